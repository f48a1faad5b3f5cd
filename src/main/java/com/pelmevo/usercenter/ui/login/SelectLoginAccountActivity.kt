/*
 * Shows the accounts stored in the bundled asset login_account.json and returns the tapped one to
 * the caller. initEventAndData sets up the list, reads the asset into one string, parses it
 * through AccountListTypeToken into the adapter and registers the click listener.
 * returnAccountResult then takes the adapter entry at the clicked position, sets RESULT_OK with
 * that entry's mobile and password, and finishes.
 */
package com.pelmevo.usercenter.ui.login

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.common.frame.utils.GsonUtils
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.LoginAccountBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySelectLoginAccountBinding

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList

import adapter.AccountAdapter

class SelectLoginAccountActivity : CommonExActivity<ActivitySelectLoginAccountBinding, LoginViewModel>() {

    override fun getLoadSirView(): View = binding.root



    /**
     * Built on first access, which happens when initEventAndData attaches it to the list.
     */
    private val adapter by lazy {
        AccountAdapter(this)
    }

    private fun returnAccountResult(position: Int) {
        val data = adapter.allData[position]
        val intent = Intent()
        intent.putExtra("mobile", data.mobile)
        intent.putExtra("pwd", data.password)
        // The caller gets the chosen mobile and password under the "mobile" and "pwd" keys.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initEventAndData() {
        binding.listViewAccount.layoutManager = MyLinearLayoutManager(this)
        binding.listViewAccount.addItemDecoration(DividerViewItemLine(ContextCompat.getColor(this,R.color.color_line),Utils.dip2px(0.5f,this),Utils.dip2px(15f,this),Utils.dip2px(15f,this)))
        binding.listViewAccount.adapter = adapter
        val inputStream = resources.assets.open("login_account.json")
        val content = StringBuilder()
        // use closes the reader, and with it the asset stream, even if reading throws.
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            var line: String
            var oldLine = ""
            // Lines are appended without line breaks, and the loop stops when readLine returns
            // null at end of stream.
            while (reader.readLine().also { line = it ?: "" } != null) {
                oldLine = line
                content.append(oldLine)
            }
        }
        // The token's type keeps the ArrayList<LoginAccountBean> generic argument that a plain
        // class literal would lose to erasure.
        adapter.addAll(GsonUtils.fromLocalJson<ArrayList<LoginAccountBean>>(content.toString(),AccountListTypeToken().type))

        // The listener receives the clicked position, which indexes adapter.allData.
        adapter.setOnItemClickListener {
            returnAccountResult(it)
        }

    }
}
