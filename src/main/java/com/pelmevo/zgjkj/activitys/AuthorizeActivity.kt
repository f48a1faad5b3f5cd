/*
 * Gates entry to Main behind a privacy-consent dialog. The stored flag hava_show_help_5000 decides
 * whether to forward straight to Main. Otherwise, one second after layout, the PERSONALPRIVACY
 * flag decides whether the dialog is shown. Agreeing clears both flags and opens Main, while
 * declining only closes this screen. The back key is swallowed so the user must answer the dialog.
 */
package com.pelmevo.zgjkj.activitys

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RelativeLayout
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.ui.pop.PersonalPrivacyDialog
import com.pelmevo.zgjkj.utils.SharedPrefs

class AuthorizeActivity : BaseActivity() {

    private var privacyDialog: PersonalPrivacyDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFloatingVisible(false)

        // The read defaults to true, so a fresh install with no stored value stays on this page;
        // only onOkClick writes false.
        val haveShowHelp = SharedPrefs.getInstance().get("hava_show_help_5000", true)
        if (!haveShowHelp) {
            val mainAct = Intent(this, Main::class.java)
            startActivity(mainAct)
            finish()
        }

        setContentView(R.layout.layout_authorize)
        val rootView = findViewById<RelativeLayout>(R.id.root_view)
        // The delay runs through the root view's message queue, and the PERSONALPRIVACY flag it
        // reads through prefs also defaults to true.
        rootView.postDelayed({
            val isfirst = prefs.get("PERSONALPRIVACY", true)
            if (isfirst) {
                showPrivacyDialog()
            }
        }, 1000)
        setPageName("授权页")
    }

    private fun showPrivacyDialog() {
        // This is set whenever the dialog is about to appear, before and regardless of the user's
        // answer.
        appData?.initialized = true

        privacyDialog = PersonalPrivacyDialog(this, R.style.Dialog_Fullscreen)

        privacyDialog?.let {
            it.setTitle("欢迎您使用云禾APP！我们将通过<hmkxemail>《隐私政策》</hmkxemail>和<hmkxemail>《软件许可协议》</hmkxemail>帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的业界领先的安全技术。")

            it.setContent("如您同意，请点击下方“同意”按钮开始接受我们的服务。")
            it.show()
            it.setupListener(object : PersonalPrivacyDialog.DialogListener {
                // Both flags are left unchanged, so the dialog shows again on the next launch.
                override fun onCancleClick() {
                    it.dismiss()
                    finish()
                }

                override fun onOkClick() {
                    it.dismiss()
                    prefs.put("PERSONALPRIVACY", false)
                    // Writing false here makes the onCreate check forward straight to Main on
                    // later launches.
                    SharedPrefs.getInstance().put("hava_show_help_5000", false)
                    val mainAct = Intent(this@AuthorizeActivity, Main::class.java)
                    startActivity(mainAct)
                    finish()
                }
            })
        }
    }

    // 授权页屏蔽返回键
    override fun onBackPressed() {}


    /**
     * Returns true for back, consuming it, and false for every other key without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
