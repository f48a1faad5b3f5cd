package meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.zhiku.databinding.ItemMeetingLiveLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A page of the meetings screen: a list of meetings or meeting lives (cover, title, state), the
 * next page asked at the end of the list; a row opens the conference or the live.
 */
abstract class MeetingRowsFragment : Fragment() {

    private val rows = ArrayList<CourseDataBean>()
    private var loading = false
    private var finished = false
    protected var page = 1
    private val adapter = RowAdapter()
    private var disposable: Disposable? = null

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    /** The request of a page (page counts from 1). */
    protected abstract fun request(page: Int): Observable<DataBean<CourseDataBean>>

    /** Opens what a row stands for. */
    protected abstract fun open(row: CourseDataBean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(inflater.context)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && !finished && !recyclerView.canScrollVertically(1)) load()
            }
        })
        load()
    }

    private fun load() {
        loading = true
        disposable = request(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ data ->
            loading = false
            val more = data?.datas ?: emptyList()
            if (more.isEmpty()) finished = true
            rows.addAll(more)
            page++
            adapter.notifyDataSetChanged()
        }, { loading = false })
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {
        inner class Holder(val item: ItemMeetingLiveLayoutBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(ItemMeetingLiveLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.item.tvLiveTitle.text = row.courseName ?: ""
            if (!row.imgurl.isNullOrEmpty()) holder.item.imageLiveCover.setImageURI(row.imgurl)
            holder.item.llLiveStatus.visibility = if (row.status == 1) View.VISIBLE else View.GONE
            holder.item.imageSoonLive.visibility = if (row.status == 0) View.VISIBLE else View.GONE
            holder.item.tvLiveStatus.text = when (row.status) {
                0 -> row.startTime ?: "即将开始"
                1 -> "直播中"
                else -> "已结束"
            }
            holder.item.root.setOnClickListener { open(row) }
        }
    }
}

/** 会议列表: the meetings (conferences); a row opens the conference. */
class MeetingListFragment : MeetingRowsFragment() {
    override fun request(page: Int) = com.pelmevo.zhiku.api.ZhikuService.get().meetingList(0, page)

    override fun open(row: CourseDataBean) {
        ARouter.getInstance().build("/zhi_ku/conference_detail").withInt("confId", row.conferenceId).navigation()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MeetingListFragment()
    }
}

/** 会议直播列表: the meetings' lives; a row opens the live. */
class CoursePermission : MeetingRowsFragment() {
    override fun request(page: Int) =
            com.pelmevo.zhiku.api.ZhikuService.get().meetingLiveList(0, "", 0, "", 0, page.toString())

    override fun open(row: CourseDataBean) {
        ARouter.getInstance().build("/zhi_ku/meeting_live_details").withInt("liveId", row.courseId).navigation()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CoursePermission()
    }
}
