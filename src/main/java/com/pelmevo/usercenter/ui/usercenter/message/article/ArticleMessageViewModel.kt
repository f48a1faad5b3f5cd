/*
 * Passes article-message page requests from ArticleMessageActivity to ArticleMessageModel
 * unchanged. The activity reads the DataBean<ArticleMessageBean> results from the inherited
 * liveData.
 */
package com.pelmevo.usercenter.ui.usercenter.message.article

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ArticleMessageBean
import articlemodel.ArticleMessageModel

class ArticleMessageViewModel : CommonViewModel<DataBean<ArticleMessageBean>, ArticleMessageModel>() {
    override fun getModel(): ArticleMessageModel {
        return ArticleMessageModel()
    }

    fun articleMessageData(memberCard: String?,mGetTime: Long?,pageNum:Int?){
       model.articleMessageData(memberCard, mGetTime, pageNum)
    }
}
