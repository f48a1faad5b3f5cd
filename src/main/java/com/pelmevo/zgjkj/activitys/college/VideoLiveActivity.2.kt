package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.View
import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.beans.nohttp.BaseBean
import com.pelmevo.zgjkj.nohttp.ApiRequests
import com.healthcare.app.request.ResponseHandler
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment
import com.pelmevo.zgjkj.utils.NetworkUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.VideoLiveTabManager
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.weight.LiveTimerView
import com.pelmevo.zgjkj.weight.videoplayer.NiceVideoPlayerManager
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import com.yanzhenjie.nohttp.rest.Response

class VideoLiveActivity : BaseActivity(),

    TxVideoPlayerControllerToAuth.ControllerCallBack,
    TxVideoPlayerControllerToAuth.PlayerActionListener,
    TxVideoPlayerControllerToAuth.ModeChangeListener,
    TxVideoPlayerControllerToAuth.StateChangeListener {
    companion object Launcher {
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            // An empty catalog index is still put so that onCreate always finds the extra when it
            // reads it into a non-null String.
            intent.putExtra("catalogIndex", "")
            // A non-Activity context has no task to start into, so the new-task flag is required
            // or startActivity throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun startWithCatalog(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", catalogIndex)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    val brow_type: Int = 1;
    val try_type: Int = 2;
    val buy_type: Int = 3;
    val execution: Int = 4;
    val pay_type: Int = 5;
    val play_type: Int = 6;
    val collect_type: Int = 7;

    var liveTimercode: Int = 3000//直播倒计时
        private set
    var liveVideoBean: LiveVideoBean? = null;//直播数据
    var loadingView: LoadingView? = null//加载遮罩
        private set
    private var planLook = 0;
    var liveId = 0//直播id
        private set
    var controller: LiveTimerView? = null;//直播时间提示

    var detailTabType: Int = 0;//详情tab类型
    private var catalogTabType: Int = 0;//目录tab类型
    var coursewareTabType: Int = 0;//讲义tab类型
    private var pageIndex: Int = 0;
    var playState: Int = 0;
    var playProgress: Int = 0;

    var currentLessonTitle: String? = null;
    var currentLessonImage: String? = null;
    var currentLessonId: Int = 0;
    var currentLessonUrl: String? = null;

    private var catalogIndex: String = "";
    private val catalogKey: String = "catalogKey";
    private val catalogKey2: String = "catalogKey2";

    private lateinit var countdownTimer: VideoLiveTabManager
    private lateinit var fragments: List<Fragment> //fragment碎片数据

    private var currentTab: Int = 0;//当前选择tab
    var liveFragmentManager: FragmentManager? = null;//fragment管理
    var tiWenDialog: TiWenDialogFragment? = null;//提问窗口
    var isFirstLoad: Boolean = false;//是否页面初始化

    override fun onPlayRequest() {
        ApiRequests.loadShfeUrl(this,object :ResponseHandler(){
            override fun setSucces(what: Int, baseBean: Response<BaseBean>?) {
                super.setSucces(what, baseBean);
                baseBean?.run {
                    if (headers != null && headers.responseCode == 200){
                        val collegeGetShfeUrlBean = baseBean!!.get() as CollegeGetShfeUrlBean;
                        if(collegeGetShfeUrlBean.code == 0){
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!
                                .setLiveChangeDatas(collegeGetShfeUrlBean.data.urls);
                            // The player is released after receiving the url list and before setUp
                            // gives it the new url.
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.onRelease()
                            ApplicationData.instance.sharedPrefs.put("lessonKey",collegeGetShfeUrlBean.data.key);
                            if(collegeGetShfeUrlBean.data.urls != null){
                                // setUp runs for every entry marked selected, not just the first
                                // one.
                                for(value in collegeGetShfeUrlBean.data.urls) {
                                    if(value.isSelected){
                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!
                                            .setUp(value.url)
                                        if(collegeGetShfeUrlBean.data.length > 0 ){
                                            // The length is in seconds and the player takes
                                            // milliseconds, so 90 becomes 90000.
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setDuration(collegeGetShfeUrlBean.data.length.toLong() * 1000)
                                        }else if(UserSession.getInstance().vip > 0 && UserSession.getInstance().vip != 21){
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                        }else{
                                            if(collegeGetShfeUrlBean.data.tryLength > 0){
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setTryLength(collegeGetShfeUrlBean.data.tryLength)
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setPayInfo(6,0);
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                            }else{
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                            }
                                        }
                                    }
                                }
                            }else{
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!
                                    .setUp(collegeGetShfeUrlBean.data.url);
                                if(collegeGetShfeUrlBean.data.length > 0 ){
                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setDuration(collegeGetShfeUrlBean.data.length.toLong() * 1000)
                                }else if(liveVideoBean!!.playbackRestrictions == 1){
                                    if(UserSession.getInstance().vip > 0){
                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                    }else{
                                        // When tryLength is 0 here, no prompt is shown and the
                                        // player keeps only the url.
                                        if(collegeGetShfeUrlBean.data.tryLength > 0){
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setTryLength(collegeGetShfeUrlBean.data.tryLength)
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setPayInfo(6,0);
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                        }
                                    }
                                }else{
                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                }
                            }
                            // The countdown hint is hidden once a code 0 answer has set up the
                            // player.
                            controller?.apply {
                                visibility = View.GONE;
                            }
                        }else if(NetworkUtils.isAvailable()){
                            ToastUtils.showToast(this@VideoLiveActivity,collegeGetShfeUrlBean.errorMsg);
                        }
                    }
                }
            }

            // Failed requests are ignored and leave the player as it was.
            override fun setFaild(what: Int, response: Response<BaseBean>?, responseCode: Int) {

            }
        },0,currentLessonId);
    }

    override fun onBackClick() {
        finish();
    }

    override fun onResume() {
        super.onResume()
        // The player comes from the shared manager, so only one that this activity paused is
        // resumed.
        if (NiceVideoPlayerManager.instance().currentNiceVideoPlayer != null && NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.isPaused) {
            NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a playing player is paused, so the pause/resume pair never starts a player that was
        // stopped.
        if (NiceVideoPlayerManager.instance().currentNiceVideoPlayer != null && NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.isPlaying) {
            NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.pause()
        }
    }
    private  var savedState: Bundle? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so that onNewIntent can rebuild the views with the same saved bundle.
        savedState = savedInstanceState;
        setContentView(R.layout.activity_video_live)

        // Neither launcher puts catalogKey2, so when started through them the first tab is always
        // 0.
        currentTab = intent.getIntExtra(catalogKey2, 0);
        liveId = intent.getIntExtra("liveId", 0);
        // getStringExtra returns null when the extra is absent, and this non-null field then
        // throws, so every launch must put "catalogIndex".
        catalogIndex = intent.getStringExtra("catalogIndex");
        EventBusHelper.register(this);
        setupViews(savedInstanceState);
        loadLiveDetail();
    }

    /**
     * Only liveId and catalogIndex are refreshed, and the activity's intent property keeps the old
     * extras. A missing liveId becomes 0 and a missing catalogIndex throws.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            liveId = this.getIntExtra("liveId", 0);
            catalogIndex = this.getStringExtra("catalogIndex");
        }
        // Views are rebuilt and details reloaded for the new liveId on the existing instance.
        setupViews(savedState);
        loadLiveDetail();
    }

}
