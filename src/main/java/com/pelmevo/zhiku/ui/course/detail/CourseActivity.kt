package com.pelmevo.zhiku.ui.course.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.source.UrlSource
import com.common.cmnpop.XPopup
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.zhiku.databinding.ActivityCourseBinding
import indicator.CollectIndicatorAdapter
import keyboard.KeyboardHeightHelper
import listener.CoverClickListener
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.CollectPagerAdapter
import resource.BookResource
import user.UserManager

/**
 * 课程详情: a course's player with its cover (what the viewer may do: play, try, reserve, sign up,
 * certify ...), its tabs (introduction, lessons, interaction, welfare, recommendations,
 * highlights), the buy/VIP bar and the comment box. Opened with courseId.
 */
@Route(path = "/zhi_ku/course_detail", name = "课程详情")
class CourseActivity : AppCompatActivity(), CoverClickListener {

    var binding: ActivityCourseBinding? = null
    lateinit var viewModel: CourseViewModel

    /** The negative keyboard offset last reported, added to the next positive height. */
    var playerState = 0

    /** The height of the comment input area while the keyboard is up. */
    var commentState = 0

    var screenHelper: ScreenRotateHelper? = null

    /** Turns the player to full screen with the device and back. */
    val playerStateListener = object : ScreenRotateHelper.OnRotateListener {
        override fun onLandscape(reverse: Boolean) {
            binding?.videoPlayerView?.let { if (reverse) it.changedToLandReverseScape(false) else it.changedToLandForwardScape(false) }
        }

        override fun onPortrait() {
            binding?.videoPlayerView?.changedToPortrait(false)
        }
    }

    private var courseId = 0
    private var detail: CourseDetailBean? = null
    private var resource: BookResource? = null
    private var keyboardHelper: KeyboardHeightHelper? = null
    private val keyboardListener by lazy { KeyboardListener(this) }
    private var statisticsStart = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCourseBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        courseId = intent.getIntExtra("courseId", 0)
        viewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        viewModel.liveDataFragmentManager.value = supportFragmentManager
        screenHelper = ScreenRotateHelper(this)
        keyboardHelper = KeyboardHeightHelper(this).apply { addListener(keyboardListener) }
        binding.widgetTopCover.onCoverClickListener = this
        binding.tvCommentCommit.setOnClickListener { sendComment() }
        binding.imageShareAction.setOnClickListener { onShareClick() }
        viewModel.liveData.observe(this) { result ->
            if (!result.isSuccess) return@observe
            val bean = result.bean ?: return@observe
            when (result.apiType) {
                CourseDetailModel.API_DETAIL -> bean.courseDetail?.let { bindDetail(it) }
                CourseDetailModel.API_SAFE_URL -> bean.safeUrl?.url?.takeIf { it.isNotEmpty() }?.let { play(it) }
            }
        }
        viewModel.liveDataCatalogIndex.observe(this) { index -> playLesson(index) }
        viewModel.getCourseData(courseId, 1, 0, 0)
    }

    private fun bindDetail(bean: CourseDetailBean) {
        val binding = binding ?: return
        detail = bean
        val type = viewModel.getCourseType(bean.courseType)
        val resource = viewModel.createResourceData(type, bean)
        this.resource = resource
        binding.widgetTopCover.updateCover(bean, viewModel.getCoverViewType(bean, resource))
        binding.courseBottomStateView.setData(resource)
        val tabs = viewModel.initTab(bean, resource).entries.firstOrNull() ?: return
        val titles = tabs.key.map { it.title ?: "" }
        binding.courseViewpager.adapter = CollectPagerAdapter(this, tabs.value)
        val navigator = CommonNavigator(this)
        navigator.adapter = CollectIndicatorAdapter(titles, object : NavigatorClickListener<Int> {
            override fun onItemClick(index: Int) {
                binding.courseViewpager.setCurrentItem(index, false)
                binding.indicatorContainer.onPageSelected(index)
            }
        })
        binding.indicatorContainer.navigator = navigator
    }

    private fun playLesson(index: Int) {
        val lesson = detail?.catalog?.getOrNull(index) ?: return
        viewModel.requestSafeUrl(lesson.lessonId, 1, detail)
    }

    private fun play(url: String) {
        val binding = binding ?: return
        binding.widgetTopCover.setCoverVisible(false)
        binding.videoPlayerView.setUrlSource(UrlSource().apply { uri = url })
        binding.videoPlayerView.start()
        reportStatistics(true)
    }

    /** Starts (true) or ends the timing of the current watch session. */
    fun reportStatistics(start: Boolean) {
        statisticsStart = if (start) System.currentTimeMillis() else 0L
    }

    private fun sendComment() {
        val binding = binding ?: return
        val text = binding.editComment.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        if (!UserManager.instance.isLoggedIn()) {
            showKeyboardCoroutine(this)
            return
        }
        val user = UserManager.getInstance().getUserInfo()
        viewModel.sendComment(CommentCommitBody().apply {
            articleId = courseId
            content = text
            userid = user.userid
            nickName = user.nickname
            photoImg = user.photo
        })
        binding.editComment.setText("")
    }

    override fun onPlayClick() {
        val bean = detail ?: return
        playLesson(viewModel.getSelectCatalogIndex(bean))
    }

    override fun onBackClick() {
        finish()
    }

    override fun onServiceClick() {}

    override fun onCollectClick() {
        val bean = detail ?: return
        viewModel.collect(bean.courseId, bean.iscollection)
        bean.iscollection = if (bean.iscollection == 1) 0 else 1
    }

    override fun onShareClick() {
        val bean = detail ?: return
        XPopup.Builder(this).asCustom(SharePopView(this).apply {
            setShareInfo(ShareInfoBean().apply {
                shareTitle = bean.shareTitle ?: bean.courseName
                shareContent = bean.shareDesc ?: bean.summary
                shareImage = bean.imgurl
                shareUrl = bean.shareUrl
                newsId = bean.courseId
                shareObjType = 2
            })
        }).show()
    }

    override fun onResume() {
        super.onResume()
        keyboardHelper?.onResume()
        applyPlaybackCoroutine(true, this)
    }

    override fun onPause() {
        super.onPause()
        keyboardHelper?.onPause()
        applyPlaybackCoroutine(false, this)
        binding?.videoPlayerView?.pause(false)
    }

    override fun onDestroy() {
        keyboardHelper?.removeListener(keyboardListener)
        binding?.videoPlayerView?.onDestroy()
        binding = null
        super.onDestroy()
    }
}
