/*
 * Shows a two-column grid of list items fetched through ApiRepository, with pull-to-refresh, paged
 * loading at the bottom and a LoadingView overlay for the loading, error and empty states.
 * onCreate builds the views and then requests the first page. loadFirstPage replaces the contents
 * of rewardList, while loadNextPage appends to it. Both send refreshState and loadMoreState to
 * fetchZhikuListByKey and update them from each response, so these two fields act as the paging
 * cursor. The adapter is given this same rewardList instance, so changing the list and calling
 * notifyDataSetChanged is what redraws the grid.
 */
package com.pelmevo.zgjkj.activitys.wenda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.githang.statusbar.StatusBarCompat
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean
import com.pelmevo.zgjkj.ui.MyTextView
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import io.reactivex.disposables.Disposable

class WedaMyRewardActivity : BaseActivity() {

    /**
     * Stays null until initViews runs, and the network handlers dereference it with !!, so
     * initViews must come before any load.
     */
    var adapter: ZhikuSecondListAdapter? = null
        private set
    private var loadingView: LoadingView? = null
    private var loadMoreFooter: BaseActivity.LoadMoreFooter? = null
    /**
     * Created on first use by findViewCached and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Passed by reference to the adapter in initViews, so it must be mutated in place rather than
     * reassigned.
     */
    private val rewardList = ArrayList<ZhikuSecondListBean>()
    /**
     * Paging cursor: loadFirstPage resets it to "0" and "" and each response overwrites it.
     */
    var refreshState = "0"
    var loadMoreState = ""

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WedaMyRewardActivity::class.java)

            // A non-Activity context has no task to start the new activity in, so NEW_TASK is
            // added only in that case.
            if (context !is Activity) {

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_f6f6f6), true)
        setContentView(R.layout.activity_wendamyreward)
        // initViews must run first because loadFirstPage's callbacks use loadingView, the adapter
        // and the cached views.
        initViews()
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Resetting the cursor makes the initial load, pull-to-refresh and the overlay's reload
        // button all fetch from the start.
        refreshState = "0"
        loadMoreState = ""
        ApiRepository.getInstance().fetchZhikuListByKey(refreshState, loadMoreState)
                .subscribe(object : NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    override fun onSubscribed(d: Disposable) {
                        // Hands the subscription to BaseActivity's addDisposable.
                        addDisposable(d)
                    }

                    override fun onSuccess(t: ZhikuHomeBaseBean<ZhikuSecondListBean>?, msg: String?) {
                        handleResult(t, msg)
                    }

                    override fun onFail(code: Int, msg: String, bean: NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>?) {
                        // On failure the overlay switches to state 2 and receives the error code,
                        // and the refresh spinner is cleared after a 500 ms delay.
                        loadingView!!.visibility = View.VISIBLE
                        loadingView!!.setLoadingViewState(2)
                        loadingView?.setTvReloadtip(code)
                        findViewCached<SwipeRefreshLayout>(R.id.refreshLayout).postDelayed(
                                {
                                    findViewCached<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                                },
                                500
                        )


                    }

                    fun handleResult(bean: ZhikuHomeBaseBean<ZhikuSecondListBean>?, msg: String?) {
                        // A loadMore value of "-1" ends paging, and the footer then shows the
                        // no-more-data text with code 400. Any other value, null included, leaves
                        // load-more enabled.
                        if ("-1" == bean?.loadMore) {
                            findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreFinish(true, false)
                            findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreError(400, "没有更多数据了")
                        } else {
                            findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreFinish(false, true)
                        }
                        // Only a non-empty result replaces the list. A null or empty result shows
                        // overlay state 3 and leaves rewardList as it was.
                        if (bean != null && bean.datas != null && bean.datas!!.size > 0) {
                            loadingView!!.visibility = View.GONE
                            rewardList.clear()
                            rewardList.addAll(bean.datas!!)
                            this@WedaMyRewardActivity.adapter!!.notifyDataSetChanged()
                        } else {
                            loadingView!!.visibility = View.VISIBLE
                            loadingView!!.setLoadingViewState(3)
                        }
                        // If the response or one of its fields is null, the previous cursor value
                        // is kept.
                        refreshState = bean?.refresh ?: refreshState
                        loadMoreState = bean?.loadMore ?: loadMoreState
                        findViewCached<SwipeRefreshLayout>(R.id.refreshLayout).postDelayed({
                            findViewCached<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                        }, 500)
                    }

                })
    }

    /**
     * Triggered by the grid's load-more listener and by the footer retry. It sends the current
     * cursor unchanged, so it must follow at least one loadFirstPage.
     */
    fun loadNextPage() {
        ApiRepository.getInstance().fetchZhikuListByKey(refreshState, loadMoreState)
                .subscribe(object : NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    override fun onSubscribed(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onSuccess(t: ZhikuHomeBaseBean<ZhikuSecondListBean>?, msg: String?) {
                        handleResult(t, msg)
                    }

                    override fun onFail(code: Int, msg: String, bean: NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>?) {
                        // Arms a one-shot retry on the footer. Tapping it clears the handler,
                        // shows the loading state and calls loadNextPage again.
                        loadMoreFooter?.let {
                            it.onWaitToLoadMore {
                                this@WedaMyRewardActivity.loadMoreFooter?.onWaitToLoadMore(null)
                                this@WedaMyRewardActivity.loadMoreFooter?.onLoading()
                                loadNextPage()
                            }
                        }
                        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreError(404, "加载失败,点击重试")
                    }

                    fun handleResult(bean: ZhikuHomeBaseBean<ZhikuSecondListBean>?, msg: String?) {
                        if ("-1" == bean?.loadMore) {
                            findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreFinish(true, false)
                            findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreError(400, "没有更多数据了")
                        } else {
                            findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).loadMoreFinish(false, true)
                        }
                        // Appends rather than replaces. A null data list adds nothing, but the
                        // adapter is still notified and the cursor is still updated. Neither the
                        // overlay nor the refresh spinner is touched here.
                        bean?.datas?.let { rewardList.addAll(it) }
                        this@WedaMyRewardActivity.adapter!!.notifyDataSetChanged()
                        refreshState = bean?.refresh ?: refreshState
                        loadMoreState = bean?.loadMore ?: loadMoreState
                    }

                })

    }


    private fun initViews() {

        findViewCached<LinearLayout>(R.id.actionbar_back).setOnClickListener { finish() }
        val actionbarTitle = findViewCached<MyTextView>(R.id.actionbar_title)
        actionbarTitle.text = "我的奖励"
        // The overlay is built in code and placed inside rlParent. Its reload callback restarts
        // from the first page.
        loadingView = LoadingView(this@WedaMyRewardActivity)
        loadingView?.setLoadingViewState(1)
        loadingView?.setLoadingListener(object : LoadingView.LoadingViewListener {

            override fun load() {
                loadFirstPage()

            }
        })
        findViewCached<RelativeLayout>(R.id.rlParent).addView(loadingView)
        findViewCached<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(resources.getColor(R.color.zixun_tab_select))
        findViewCached<SwipeRefreshLayout>(R.id.refreshLayout)
                .setOnRefreshListener {
                    loadFirstPage()
                }
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).setHasFixedSize(true) // 当人确定改变RecyclerView尺寸不受适配器内容的影响时，会提高性能。
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).setItemViewCacheSize(0)
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        // Two columns. This must match the spanCount of 2 passed to GridSpacingItemDecoration
        // below, or the column offsets will be wrong.
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(applicationContext, 2)
        adapter = ZhikuSecondListAdapter(this, rewardList)
        loadMoreFooter = BaseActivity.LoadMoreFooter(applicationContext)
        loadingView!!.setNoData(20)

        // The same footer is added as a footer view and also registered as the load-more view, so
        // onWaitToLoadMore and onLoading in loadNextPage act on what the user sees.
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).addFooterView(loadMoreFooter)
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).setLoadMoreView((loadMoreFooter!!))
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).setLoadMoreListener { loadNextPage() }
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).addItemDecoration(GridSpacingItemDecoration(12, 2))
        findViewCached<SwipeMenuRecyclerView>(R.id.recyclerView).adapter = adapter
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

    /**
     * Offsets each grid cell by column. For example, with spacing 12 and spanCount 2, position 5
     * is in column 1 and gets left 12, while position 4 is in column 0 and gets left 0. Every cell
     * gets bottom 13, and the top and right offsets stay 0.
     */
    class GridSpacingItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val column = parent.getChildAdapterPosition(view) % spanCount //计算这个child 处于第几个列

            outRect.left = column * spacing

            outRect.bottom = spacing + 1
        }

    }
}
