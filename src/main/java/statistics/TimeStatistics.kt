package statistics

import android.os.SystemClock
import com.pelmevo.news.api.NewsService
import com.pelmevo.zhiku.api.deliver

/**
 * Reading time of news pages: a page is timed from when its screen made this (or record(newsId))
 * to end(newsId); report / reportEvent tell the server that a page (its short link) was read for
 * the given seconds.
 */
class TimeStatistics {

    private val starts = HashMap<String, Long>()
    private val created = SystemClock.elapsedRealtime()

    /** Starts (again) the time of a news page. */
    fun record(newsId: String) {
        starts[newsId] = SystemClock.elapsedRealtime()
    }

    /** Ends the time of a news page; the milliseconds it was open. */
    fun end(newsId: String): Long {
        val start = starts.remove(newsId) ?: created
        return SystemClock.elapsedRealtime() - start
    }

    fun endPage(newsId: String): Long = end(newsId)

    fun report(type: Int, seconds: Int, url: String?) {
        NewsService.get().readReport(type, seconds, url).deliver({}, {}, { _, _ -> })
    }

    fun reportEvent(type: Int, seconds: Int, url: String?) = report(type, seconds, url)
}
