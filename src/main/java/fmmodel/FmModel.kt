package fmmodel

import com.common.frame.model.BaseModel
import com.pelmevo.news.api.NewsService
import com.pelmevo.zhiku.api.deliver
import fmdata.AudioHomeBean

/** FM: the home page's columns (apiType 0), a play list (1), collecting (2) and liking (3) a programme. */
class FmModel : BaseModel<AudioHomeBean>() {

    fun getAudioHomeData() {
        NewsService.get().audioHomePage()
                .deliver({ addDisposable(it) },
                        { loadSuccess(AudioHomeBean(tabData = it), API_HOME) },
                        { msg, code -> loadFail(msg, code, API_HOME) })
    }

    fun fmPlayList(id: String?, columnNo: String?, collectShow: String?) {
        NewsService.get().fmPlayList(id, columnNo, collectShow)
                .deliver({ addDisposable(it) },
                        { loadSuccess(AudioHomeBean(playList = it), API_PLAY_LIST) },
                        { msg, code -> loadFail(msg, code, API_PLAY_LIST) })
    }

    fun collectNews(id: Int, collectType: Int) {
        NewsService.get().collectNews(id, collectType)
                .deliver({ addDisposable(it) },
                        { loadSuccess(AudioHomeBean(), API_COLLECT) },
                        { msg, code -> loadFail(msg, code, API_COLLECT) })
    }

    fun phraseNews(newsId: Int, operationType: Int) {
        NewsService.get().phraseNews(newsId, operationType)
                .deliver({ addDisposable(it) },
                        { loadSuccess(AudioHomeBean(), API_PHRASE) },
                        { msg, code -> loadFail(msg, code, API_PHRASE) })
    }

    companion object {
        const val API_HOME = 0
        const val API_PLAY_LIST = 1
        const val API_COLLECT = 2
        const val API_PHRASE = 3
    }
}
