/*
 * Forwards each request of the audio home screen (home data, play list, collecting and liking) to
 * the inherited model, which getModel creates as an FmModel, and adds no logic of its own;
 * AudioHomeBean is the result type of the inherited base.
 */
package com.pelmevo.news.fm

import com.pelmevo.common.common.acfg.CommonViewModel
import fmdata.AudioHomeBean
import fmmodel.FmModel

class FmViewModel : CommonViewModel<AudioHomeBean, FmModel>() {

    override fun getModel(): FmModel {
        return FmModel()
    }

    fun getAudioHomeData() {
        model.getAudioHomeData()
    }

    fun fmPlayList(id: String?, columnNo: String?, collectShow: String?) {
        model.fmPlayList(id, columnNo, collectShow)
    }

    /**
     * 收藏文章
     * @param id
     * @param collect_type
     */
    fun collectNews(id: Int, collect_type: Int) {
        model.collectNews(id, collect_type)
    }

    /**
     * 点赞文章
     * @param newsId
     * @param operationType
     */
    fun phraseNews(newsId: Int, operationType: Int) {
        model.phraseNews(newsId, operationType)
    }
}
