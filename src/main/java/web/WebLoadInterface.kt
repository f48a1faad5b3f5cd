package web

/** Told by the article's web view (NewsHeaderView) how its page loads and when its web ad closes. */
interface WebLoadInterface {
    fun onPageLoadStarted()
    fun onNewsLoaded()
    fun onWebAdClose()
}
