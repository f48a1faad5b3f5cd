/*
 * Lists contact strings and handles taps on each row. If text is non-empty, a tap passes text to
 * DeepLinkRouter. Otherwise it shows a WeishuoPop dialog, copies the tapped entry to the clipboard
 * and offers to launch a messaging app. One pop instance is shared by all rows, and its content,
 * button labels and listener are set again on each tap.
 */
package com.pelmevo.zgjkj.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.ui.pop.WeishuoPop
import com.pelmevo.zgjkj.utils.DeepLinkRouter
import com.pelmevo.zgjkj.utils.StringUtils

class ContactInformationAdapter(val activity: Activity, val text: String?, val items: MutableList<String>?) : RecyclerView.Adapter<ContactInformationAdapter.InformationHolder>() {
    /**
     * Created on the first tap that takes the copy path, then reused.
     */
    private var pop:WeishuoPop?= null

    override fun onBindViewHolder(holder: InformationHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): InformationHolder {
        val view = View.inflate(activity, R.layout.layout_about_information_item, null)
        return InformationHolder(view)
    }

    @SuppressLint("ServiceCast")
    private fun bindHolder(holder: InformationHolder, position: Int) {
        holder.infoView.text = items?.get(position)
        holder.itemView.setOnClickListener {

            // Every row shares the same text, so either all rows route or all rows copy.
            if (StringUtils.isNotEmpty(text)){
                DeepLinkRouter.route(activity,text)
            }else{

                if (pop == null) {
                    pop = WeishuoPop(activity)
                }
                // Tells the user the ID was copied and how to paste it into the app's search.
                pop?.setContent("已复制微信号，请打开 微信>右上角加号>添加朋友>公众号>粘贴>搜索")
                pop?.setButtomText("不了","打开微信")
                pop?.setListener(object : WeishuoPop.Listener {
                    override fun leftBtnClick(btn: Button) {
                        pop?.close()

                    }

                    // Closes the dialog, then starts the messaging app's launcher activity by
                    // explicit component, in a new task because of FLAG_ACTIVITY_NEW_TASK.
                    override fun rightBtnClick(btn: Button) {
                        pop?.close()
                        val intent = Intent()
                        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                        intent.action = Intent.ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = cmp
                        activity.startActivityForResult(intent, 0)
                    }
                })
                // The dialog is anchored to the tapped row view.
                pop?.show(it)

                // The copy runs right after show, whichever button is later pressed.
                val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                cm!!.text = items?.get(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class InformationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val infoView: TextView = itemView.findViewById(R.id.tvInformation)
    }
}
