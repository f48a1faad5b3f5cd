/*
 * Builds a full-size overlay that switches between a looping loading animation with a per-screen
 * placeholder image, a retry panel, and an empty-data panel with optional action buttons. Host
 * screens pick the placeholder with setCURRENT_DATA_MODEL, choose the visible panel with
 * setLoadingViewState, fill the empty panel with setNoData and word the retry button with
 * setTvReloadtip. Retry taps go back to the host through LoadingViewListener.load(), while the
 * empty-panel buttons open other screens or post an event themselves. setNoData stores the status
 * that the second empty-panel button reads on tap, and it reads mIsKeTai when it runs, so isKetai
 * must be called first.
 */
package com.pelmevo.zgjkj.ui.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Integral.IntegralTaskActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.eventbusclick.MyCollegeEvent;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.ypy.eventbus.EventBus;

/**
 * Hosts the views inflated from layout_wait and keeps them in step. The int constants below feed
 * three different methods, and their values overlap across groups (NO_DATA_MODEL_COMMENT and
 * RELOADING are both 2), so a constant passed to the wrong method is silently read with another
 * meaning.
 */
public class LoadingView extends LinearLayout {

	/**
	 * 正在加载中的状态
	 */
	public static final int LOADING = 1;
	/**
	 * 重新加载（点击重新加载的状态）
	 */
	public static final int RELOADING = 2;
	/**
	 * 没有数据的状态
	 */
	public static final int NODATA = 3;
	/**
	 * 重新加载无数据
	 */
	public static final int RELOADING_NODATA = 4;

	/**
	 * 默认提示
	 */
	public static final int DATA_MODEL_DEFAUL = 100;
	/**
	 * Read by setCURRENT_DATA_MODEL, which shows the college placeholder image for it.
	 */
	public static final int DATA_MODEL_COLLEGE = 102;
	/**
	 * Read by setCURRENT_DATA_MODEL, which shows the image_zw_wzxq_1wz placeholder for it.
	 */
	public static final int DATA_MODEL_WZ_VIDEO = 103;
	/**
	 * 带视频
	 */
	public static final int DATA_MODEL_WZ = 104;
	/**
	 * 围说详情
	 */
	public static final int DATA_MODEL_WEISHUO = 105;
	/**
	 * 围说列表
	 */
	public static final int DATA_MODEL_WEISHUO_LIST = 106;
	/**
	 * 视频详情
	 */
	public static final int DATA_MODEL_SHORT_VIDEO = 107;
	/**
	 * 资讯详情（图文列表）
	 */
	public static final int DATA_MODEL_LISTCONTENT = 108;
	/**
	 * 围说详情-我的
	 */
	public static final int DATA_MODEL_UCENTER_WEISHUO = 109;
	/**
	 * 众说
	 */
	public static final int DATA_MODEL_ZHONGSHUO = 110;
	/**
	 * 订阅
	 */
	public static final int DATA_MODEL_DINGYUE = 111;
	/**
	 * 快讯
	 */
	public static final int DATA_MODEL_FLASH = 112;
	/**
	 * 知库课程
	 */
	public static final int DATA_MODEL_ZHIKUN_CLASS = 113;
	/**
	 * 积分周排行
	 */
	public static final int DATA_MODEL_JIFEN_WEEK = 114;
	/**
	 * 推荐频道视频页面
	 */
	public static final int DATA_MODE_RECOMMEND = 115;
	/**
	 * 我关注的话题
	 */
	public static final int DATA_MODE_FOLLOW = 116;
	/**
	 * 正在直播课列表
	 */
	public static final int DATA_MODE_ALIVE_COURSE_LIST = 117;
	/**
	 * 话题详情页
	 */
	public static final int DATA_MODE_TOPIC_DETAIL = 118;
	/**
	 * 课程列表详情
	 */
	public static final int DATA_MODE_COURSE_LIST = 119;
	/**
	 * 团队笔记
	 */
	public static final int DATA_MODEl_TEAM_NOTE = 120;
	/**
	 * 团队主页
	 */
	public static final int DATA_MODEl_TEAM_HOME = 121;
	/**
	 * 团课列表
	 */
	public static final int DATA_MODEl_TEAM_CLASS_LIST = 122;

	/**
	 * Read by setCURRENT_DATA_MODEL, which shows the skeleton_team_class_detail placeholder for
	 * it.
	 */
	public static final int DATA_MODEl_TEAM_CLASS_DETAIL = 123;

	/**
	 * 0评论
	 */
	public static final int NO_DATA_MODEL_COMMENT = 2;
	/**
	 * 列表内容
	 */
	public static final int NO_DATA_MODEL_LISTCONTENT = 1;
	/**
	 * 问答提问
	 */
	public static final int NO_DATA_DIALOG_TIWEN = 22;
	/**
	 * 问答出题中奖查询
	 */
	public static final int NO_DATA_WENDAMYREWARD = 20;


	/**
	 * 我的收藏
	 */
	public static final int NO_DATA_MODEL_NOCOLLECTION = 3;
	/**
	 * 图书订单
	 */
	public static final int NO_DATA_MODEL_BOOK_ORDER = 4;
	/**
	 * 交易记录
	 */
	public static final int NO_DATA_MODEL_PAY = 5;
	/**
	 * 收益明细
	 */
	public static final int NO_DATA_MODEL_SHOUYI = 6;
	/**
	 * 微说我的
	 */
	public static final int NO_DATA_MODEL_UCENTER_WEISHUO = 7;
	/**
	 * 文章我的
	 */
	public static final int NO_DATA_MODEL_UCENTER_WENZHANG = 8;
	/**
	 * 浏览历史
	 */
	public static final int NO_DATA_HISTROY = 9;
	/**
	 * 我的课程，已购
	 */
	public static final int NO_DATA_MODEL_BUY_CURRICULUM = 10;
	/**
	 * 我的课程-学习课程
	 */
	public static final int NO_DATA_MODEL_STUDY_CURRICULUM = 11;
	/**
	 * 学院
	 */
	public static final int NO_DATA_COLLEGE = 12;
	/**
	 * 积分商城  - 积分明细
	 */
	public static final int NO_DATA_JIFEN = 13;
	/**
	 * 阅读记录
	 */
	public static final int NO_DATA_EBOOK_READHISTORY = 14;
	/**
	 * 我的学院 -》知库  学院
	 */
	public static final int NO_DATA_XUEYUANCLASS = 15;
	/**
	 * 我的学院 -》知库  标签文档
	 */
	public static final int NO_DATA_ZHIKULABELDOC = 16;
	/**
	 * 我 - 话题 - 没有关注的话题
	 */
	public static final int NO_DATA_FOLLOW_TOPIC = 26;
	/**
	 * 话题展示页面
	 */
	public static final int NO_DATA_TOPIC = 27;

	/**
	 * 相关话题为空
	 */
	public static final int NO_DATA_RELATIVE_TOPIC = 28;
	/**
	 * 合集
	 */
	public static final int NO_DATA_COMPILATION = 25;
	/**
	 * 我的关注
	 */
	public static final int NO_DATA_FOLLOWS = 17;
	/**
	 * 我的粉丝
	 */
	public static final int NO_DATA_FUNS = 18;
	/**
	 * 我的周排行
	 */
	public static final int NO_DATA_MODEL_WEEKLIST = 19;
	/**
	 * 子账号管理
	 */
	public static final int NO_DATA_SUBACCOUNTMANAGER = 21;
	/**
	 * 团课数据为空
	 */
	public static final int NO_DATA_TEAM_CLASS_LIST = 29;

	/**
	 * 编号:23：此文章不允许评论
	 */
	public static final int NO_DATA_MODEL_COMMENT_DISABLE = 23;

	/**
	 * 优惠券
	 */
	public static final int NO_DATA_COUPON = 24;

	/**
	 * 跳到学院首页
	 */
	public static final int GO_TO_COLEEGE_MAIN = 101;

	/**
	 * Root area of the inflated layout. Some empty-data cases recolour its background, and
	 * initView makes it clickable.
	 */
	private View parent;
	/**
	 * Holds the loading animation and the placeholder image. It is visible in LOADING and
	 * RELOADING, and tapping it starts a reload.
	 */
	private View waitLayout;
	/**
	 * Retry panel, shown in RELOADING and RELOADING_NODATA.
	 */
	private View layout_wait_refresh;
	private ImageView iv_loading;
	private ImageView iv_nodata;
	/**
	 * Message of the empty panel, written by setNoData and setContext; it is public, so callers
	 * can also change it directly.
	 */
	public TextView tv_content;
	/**
	 * Retry button. setTvReloadtip and setBottomBtnColor change its text and style.
	 */
	private Button layout_wait_refresh_btn;
	/**
	 * Empty-panel button that opens the book store URL; initView hides it, and only
	 * setNoData(NO_DATA_MODEL_BOOK_ORDER) shows it.
	 */
	private Button layout_wait_refresh_btn1;
	/**
	 * Empty-panel button whose action depends on noData_stutas (college event or points task
	 * screen).
	 */
	private Button layout_wait_refresh_btn2;
	/**
	 * Empty-panel comment button; its tap only calls listener.load().
	 */
	private Button layout_wait_refresh_btn3;

	/**
	 * Stays null until setLoadingListener is called. Every handler checks it, so without a
	 * listener retry taps do nothing at all.
	 */
	private LoadingViewListener listener;
	private View rootView;
	private ImageView progress_loading;

	/**
	 * Frame animation drawn as the background of progress_loading, built and started once in
	 * initView.
	 */
	private AnimationDrawable mAnimation;// 动画对象

	private View nodata;
	/**
	 * Last status passed to setNoData, including values the switch does not handle. The
	 * layout_wait_refresh_btn2 click handler reads it.
	 */
	private int noData_stutas;
	/**
	 * Read only when setNoData receives NO_DATA_MODEL_UCENTER_WEISHUO, where it picks between two
	 * messages.
	 */
	private boolean mIsKeTai;
	/**
	 * When set, it is handed to IntegralTaskActivity.start by the points button. Otherwise the
	 * no-bundle overload is used.
	 */
	private Bundle bundle;
	/**
	 * Fetched again on every tap of the book store button.
	 */
	private SharedPrefs sharePrefUtils;

	/**
	 * Each listed model shows progress_loading and sets iv_loading's background to that screen's
	 * placeholder. DATA_MODEL_DEFAUL hides the image instead, and an unlisted value leaves both
	 * views as they were.
	 */
	public void setCURRENT_DATA_MODEL(int data_model) {
		switch (data_model) {
			// Default mode shows only the spinner animation, with no placeholder image.
			case DATA_MODEL_DEFAUL:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(GONE);

				break;
			case DATA_MODEL_COLLEGE:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_xueyuan);
				break;
			case DATA_MODEL_WZ_VIDEO:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_wzxq_1wz);
				break;
			case DATA_MODEL_WZ:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_wzxq_2sp);
				break;
			case DATA_MODEL_WEISHUO:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_weishuoxq);
				break;
			case DATA_MODEL_WEISHUO_LIST:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_weishuo);
				break;
			case DATA_MODEL_SHORT_VIDEO:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_spxq);
				break;
			case DATA_MODEL_LISTCONTENT:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_zixun);
				break;
			case DATA_MODEL_UCENTER_WEISHUO:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_wd_weishuo);
				break;
			case DATA_MODEL_ZHONGSHUO:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_zhongshuo);
				break;

			case DATA_MODEL_DINGYUE:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_dingyue);
				break;

			case DATA_MODEL_FLASH:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_flash);
				break;

			case DATA_MODEL_ZHIKUN_CLASS:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.image_zw_zhiku_class);
				break;
			case DATA_MODEL_JIFEN_WEEK:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.qd_yujiazai);
				break;
			case DATA_MODE_RECOMMEND:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.icon_video_list);
				break;
			case DATA_MODE_FOLLOW:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				// Login state is read at call time. A later login does not swap the image until
				// this method runs again.
				if (UserSession.getInstance().isLogined()) {
					iv_loading.setBackgroundResource(R.drawable.icon_video_follow_list);
				} else {
					iv_loading.setBackgroundResource(R.drawable.icon_follow_list_un_login);
				}
				break;
			case DATA_MODE_ALIVE_COURSE_LIST:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.icon_course_list);
				break;
			case DATA_MODE_TOPIC_DETAIL:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.skeleton_topic_detail);
				break;
			case DATA_MODE_COURSE_LIST:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.icon_course_default);
				break;
			case DATA_MODEl_TEAM_NOTE:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.skeleton_team_note);
				break;
			case DATA_MODEl_TEAM_HOME:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.skeleton_team_home);
				break;
			case DATA_MODEl_TEAM_CLASS_LIST:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.skeleton_team_class_list);
				break;
			case DATA_MODEl_TEAM_CLASS_DETAIL:
				progress_loading.setVisibility(View.VISIBLE);
				iv_loading.setVisibility(VISIBLE);
				iv_loading.setBackgroundResource(R.drawable.skeleton_team_class_detail);
				break;
			// Unknown models change nothing, so the previous placeholder stays.
			default:
				break;
		}
	}


	/**
	 * Sets the empty panel's image and text, and for some cases a button or background colour.
	 * Nothing here resets a button that an earlier call made visible, so visibility carries over
	 * between calls. COMMENT_DISABLE is the only case that hides one.
	 */
	public void setNoData(final int noData_stutas) {
		// Stored before the switch, so the btn2 handler sees the status even when no case matches.
		this.noData_stutas = noData_stutas;
		switch (noData_stutas) {
			case NO_DATA_MODEL_NOCOLLECTION:
				iv_nodata.setImageResource(R.drawable.image_4no_collection);
				tv_content.setText("您还没有任何收藏哦～");
				break;
			case NO_DATA_MODEL_BOOK_ORDER:
				iv_nodata.setImageResource(R.drawable.image_5no_order);
				tv_content.setText("暂无图书订单，请前往图书商城选购");
				// Overrides the GONE that initView set on this button.
				layout_wait_refresh_btn1.setVisibility(VISIBLE);
				layout_wait_refresh_btn1.setText("立即前往");
				break;
			case NO_DATA_MODEL_PAY:
				iv_nodata.setImageResource(R.drawable.image_6no_record);
				tv_content.setText("暂无交易记录");
				break;
			case NO_DATA_MODEL_SHOUYI:
				iv_nodata.setImageResource(R.drawable.image_7no_record);
				tv_content.setText("暂无收益明细");
				break;
			case NO_DATA_MODEL_UCENTER_WEISHUO:
				iv_nodata.setImageResource(R.drawable.image_3no_weishuo);
				// Depends on isKetai having been called before this method.
				if (mIsKeTai) {
					tv_content.setText("这个人有点懒，还没有发微说");
				} else {
					tv_content.setText("您还没有发布微说");
				}
				break;
			case NO_DATA_MODEL_UCENTER_WENZHANG:
			// Both statuses fall through to the same image and text.
			case NO_DATA_MODEL_LISTCONTENT:
				iv_nodata.setImageResource(R.drawable.image_3no_content);
				tv_content.setText("没有准备好噢~稍安勿躁~");
				break;
			case NO_DATA_MODEL_COMMENT:
				iv_nodata.setImageResource(R.drawable.image_2no_comment);
				tv_content.setText("暂无评论\n写评论赢积分");
				// Comment button appears. Its tap calls listener.load() without changing the panel
				// state.
				layout_wait_refresh_btn3.setVisibility(VISIBLE);
				layout_wait_refresh_btn3.setText("马上评论");
				break;
			case NO_DATA_HISTROY:
				iv_nodata.setImageResource(R.drawable.image_3no_content);
				tv_content.setText("您还没有任何浏览记录，快去阅读吧～");
				break;

			case NO_DATA_MODEL_BUY_CURRICULUM:
				iv_nodata.setImageResource(R.drawable.image_8no_kechen);
				tv_content.setText("暂无已购买的课程");
				// An eight-digit colour string is parsed as ARGB, so the leading ff makes it fully
				// opaque.
				parent.setBackgroundColor(Color.parseColor("#fff5f6f8"));
				layout_wait_refresh_btn2.setVisibility(VISIBLE);
				layout_wait_refresh_btn2.setText("去学院看看");
				break;
			case NO_DATA_MODEL_STUDY_CURRICULUM:
				iv_nodata.setImageResource(R.drawable.image_8no_xuexi);
				tv_content.setText("暂无最近学习的课程");
				parent.setBackgroundColor(Color.parseColor("#fff5f6f8"));
				layout_wait_refresh_btn2.setVisibility(VISIBLE);
				layout_wait_refresh_btn2.setText("去学院看看");
				break;
			case NO_DATA_COLLEGE:
				iv_nodata.setImageResource(R.drawable.image_8no_kechen);
				tv_content.setText("暂无数据");
				break;
			case NO_DATA_JIFEN:
				iv_nodata.setImageResource(R.drawable.image_9jifen);
				parent.setBackgroundColor(Color.parseColor("#ffffff"));
				// No text is set here, so tv_content keeps whatever it showed before.
				layout_wait_refresh_btn2.setVisibility(VISIBLE);
				layout_wait_refresh_btn2.setText("去赚积分");
				break;
			case NO_DATA_EBOOK_READHISTORY:
				iv_nodata.setImageResource(R.drawable.image_4no_collection);
				parent.setBackgroundColor(Color.parseColor("#ffffff"));
				tv_content.setText("暂无阅读记录");
				break;

			case NO_DATA_XUEYUANCLASS:
			case NO_DATA_ZHIKULABELDOC:
				iv_nodata.setImageResource(R.drawable.image_3no_content);
				tv_content.setText("暂无相关内容");
				break;
			case NO_DATA_FOLLOWS:
				iv_nodata.setImageResource(R.drawable.image_3no_content);
				tv_content.setText("还未关注任何健康号～");
				break;

			case NO_DATA_FUNS:
				iv_nodata.setImageResource(R.drawable.image_3no_content);
				tv_content.setText("还没有粉丝，快去发表一些内容吧～");
				break;

			// Image only. The message text is left unchanged.
			case NO_DATA_MODEL_WEEKLIST:
				iv_nodata.setImageResource(R.drawable.icon_wupaiming);
				break;

			case NO_DATA_WENDAMYREWARD:
				iv_nodata.setImageResource(R.drawable.icon_ji_zanwu);
				tv_content.setText("暂无奖励");
				break;
			case NO_DATA_SUBACCOUNTMANAGER:
				iv_nodata.setImageResource(R.drawable.icon_shenpi);
				tv_content.setText("暂无数据");
				break;
			case NO_DATA_DIALOG_TIWEN:
				iv_nodata.setImageResource(R.drawable.xueyuan_qs_zb_zwtw);
				tv_content.setText("暂时还没有人提问");
				break;
			case NO_DATA_MODEL_COMMENT_DISABLE:
				iv_nodata.setImageResource(R.drawable.image_2no_comment);
				tv_content.setText("此文章设置了不允许评论");
				// Hides the comment button that NO_DATA_MODEL_COMMENT may have shown earlier.
				layout_wait_refresh_btn3.setVisibility(GONE);
				layout_wait_refresh_btn3.setText("马上评论");
				break;
			case NO_DATA_COUPON:
				iv_nodata.setImageResource(R.drawable.image_7no_record);
				tv_content.setText("暂无优惠券可用");
				break;
			case NO_DATA_COMPILATION:
				iv_nodata.setImageResource(R.drawable.image_icon_meiyouheji);
				tv_content.setText("您还没有创建合集哦~");
				break;
			case NO_DATA_FOLLOW_TOPIC:
				iv_nodata.setImageResource(R.drawable.icon_no_topic);
				tv_content.setText("没有关注的主题");
				break;
			case NO_DATA_TOPIC:
				iv_nodata.setImageResource(R.drawable.icon_no_topic);
				tv_content.setText("没有主题");
				break;
			case NO_DATA_RELATIVE_TOPIC:
				iv_nodata.setImageResource(R.drawable.icon_no_topic);
				tv_content.setText("没有相关主题");
				break;
			case NO_DATA_TEAM_CLASS_LIST:
				// Background colour is parsed as six-digit RGB, which gives full opacity.
				parent.setBackgroundColor(Color.parseColor("#F7F7FB"));
				iv_nodata.setImageResource(R.drawable.icon_no_topic);
				tv_content.setText("暂无相关内容");
				break;

		}
	}

	/**
	 * Stored for the points button, which reads it at tap time, so calling this after setNoData
	 * still works.
	 */
	public void setBundle(Bundle bundle) {

		this.bundle = bundle;
	}

	/**
	 * Must precede setNoData to affect the weishuo message.
	 */
	public void isKetai(boolean isKetai) {

		mIsKeTai = isKetai;
	}


	/**
	 * Used when inflated from XML. Every constructor funnels into init, so all creation paths get
	 * the same children and handlers.
	 */
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadingView(Context context) {
		super(context);

		init(context);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private void init(Context context) {
		// With attachToRoot true, the layout's children are added to this LinearLayout and inflate
		// returns this view. rootView.findViewById and findViewById therefore search the same
		// tree.
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_wait, this, true);
		// Requests full width and height in RelativeLayout terms.
		setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		initView();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initView() {
		progress_loading = (ImageView) findViewById(R.id.progress_loading);
		// 实例化分帧动画对象
		mAnimation = new AnimationDrawable();
		// 增加每一帧：左边为每一帧添加的资源，右侧为显示时间
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading1), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading2), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading3), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading4), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading5), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading6), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading7), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading8), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading9), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading10), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading11), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading12), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading13), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading14), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading15), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading16), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading17), 55);
		mAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.icon_loading18), 55);
		// 设置是否只播放一次，false表示无限循环
		mAnimation.setOneShot(false);

		// Animation is set as the background, not the image, so progress_loading's own src is left
		// alone.
		progress_loading.setBackground(mAnimation);
		if (null != mAnimation && !mAnimation.isRunning()) {

			mAnimation.start();
		}

		parent = rootView.findViewById(R.id.parent);
		// setOnClickListener marks a view clickable even with a null listener, so the root absorbs
		// taps instead of letting them reach views underneath. Hosts that are a UserCenterActivity
		// skip this.
		if (!(getContext() instanceof UserCenterActivity)) {
			parent.setOnClickListener(null);
		}
		waitLayout = rootView.findViewById(R.id.layout_wait_rl);
		layout_wait_refresh = rootView.findViewById(R.id.layout_wait_refresh);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		iv_nodata = (ImageView) findViewById(R.id.iv_nodata);

		// Retry button asks the host to reload and switches straight to LOADING.
		rootView.findViewById(R.id.layout_wait_refresh_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.load();
					// Made visible explicitly because RELOADING hides progress_loading and LOADING
					// does not restore it.
					progress_loading.setVisibility(View.VISIBLE);
					setLoadingViewState(LOADING);
				}
			}
		});
		// Same reload path as the retry button, triggered by tapping the loading area.
		waitLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.load();
					progress_loading.setVisibility(View.VISIBLE);
					setLoadingViewState(LOADING);
				}
			}
		});
		nodata = rootView.findViewById(R.id.layout_wait_nodata);
		layout_wait_refresh_btn1 = (Button) rootView.findViewById(R.id.layout_wait_refresh_btn1);
		// Reports a click event, then resolves which store URL to open.
		layout_wait_refresh_btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//点击（【首页】-【我的】-【图书商城】）
				EventReporter.reportEvent(getContext(), "person_click", "我的_图书商城");

				//跳转当前力荐图书
				sharePrefUtils = SharedPrefs.getInstance(getContext(), "zgjkj_sharepref",
						Context.MODE_PRIVATE);
				String bookSalesUrl = sharePrefUtils.getString("bookSalesUrl", "");
				// Falls back to a fixed web address when no URL is stored in preferences.
				if (StringUtils.isBlank(bookSalesUrl)){
					bookSalesUrl = "http://bookstore.example/index.html";
				}
				// Stored mini-program URL replaces the web URL only when the install check passes
				// and its userName query parameter is non-empty; otherwise the web URL is kept.
				if (WxMiniProgramUtils.isWeChatInstalled()) {
					String bookSalesMiniProgramUrl = sharePrefUtils.getString("bookSalesMiniProgramUrl", "");
					if (!StringUtils.isBlank(bookSalesMiniProgramUrl)) {
						Uri uri = Uri.parse(bookSalesMiniProgramUrl);
						String userName1 = uri.getQueryParameter("userName");
						if (!TextUtils.isEmpty(userName1)) {//表示是一个有效的小程序url
							bookSalesUrl = bookSalesMiniProgramUrl;
						}
					}
				}
				// Resolved URL is handed off with mode argument 1.
				DeviceInfo.handleUrl(getContext(),bookSalesUrl,1);
			}
		});
		layout_wait_refresh_btn = (Button) rootView.findViewById(R.id.layout_wait_refresh_btn);

		// 去学院看看 / 去赚积分
		layout_wait_refresh_btn2 = (Button) rootView.findViewById(R.id.layout_wait_refresh_btn2);
		// Action depends on the status last given to setNoData. Other statuses make the tap do
		// nothing.
		layout_wait_refresh_btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (noData_stutas == NO_DATA_MODEL_STUDY_CURRICULUM || noData_stutas == NO_DATA_MODEL_BUY_CURRICULUM) {
					// Posts on the default EventBus, so a subscriber elsewhere decides how to open
					// the college home.
					EventBus.getDefault().post( new MyCollegeEvent(GO_TO_COLEEGE_MAIN));

				} else if (noData_stutas == NO_DATA_JIFEN) {

					// Without a score center URL the tap does nothing.
					if (!StringUtils.isNotBlank(UserSession.getInstance().getScoreCenterUrl())) {
						return;
					}


					if (null != bundle) {
						IntegralTaskActivity.start(getContext(), bundle);

					} else {
						IntegralTaskActivity.start(getContext());
					}
				}
			}
		});
		// 评论
		layout_wait_refresh_btn3 = (Button) rootView.findViewById(R.id.layout_wait_refresh_btn3);
		// Only asks the host to load. The panel state stays as it is.
		layout_wait_refresh_btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.load();
				}
			}
		});
		// 商城隐藏
		layout_wait_refresh_btn1.setVisibility(GONE);
		tv_content = (TextView) findViewById(R.id.tv_content);
	}

	/**
	 * Same as the two-argument form with an empty title, so only network state and openMode decide
	 * the text.
	 */
	public void setTvReloadtip(int openMode) {
		setTvReloadtip(openMode, "");
	}

	/**
	 * drawable and color are resource ids. The colour is resolved against the current context.
	 */
	public void setBottomBtnColor(int drawable, int color, String text) {
		layout_wait_refresh_btn.setBackgroundResource(drawable);
		layout_wait_refresh_btn.setTextColor(ContextCompat.getColor(getContext(), color));
		layout_wait_refresh_btn.setText(text);
	}

	/**
	 * Picks the retry text by precedence: no network wins, then a non-empty title, then openMode.
	 * For example, with the network up, an empty title and openMode -1, the button shows
	 * R.string.requesterror. Any openMode other than -1, -2 or -3 leaves the current text.
	 */
	public void setTvReloadtip(int openMode, String title) {
		if (!isNetworkConnected(getContext())) {
			layout_wait_refresh_btn.setText(getResources().getString(R.string.reloadtip));
		} else if (!TextUtils.isEmpty(title)) {
			layout_wait_refresh_btn.setText(title);
		} else if (-2 == openMode) {
			layout_wait_refresh_btn.setText(getResources().getString(R.string.reloadtip));
		} else if (-1 == openMode) {
			layout_wait_refresh_btn.setText(getResources().getString(R.string.requesterror));
		} else if (-3 == openMode) {
			layout_wait_refresh_btn.setText(getResources().getString(R.string.reloadtiperror));
		}

	}

	/**
	 * Null or empty content is ignored, so the previous message stays.
	 */
	public void setContext(String content) {
		if (!TextUtils.isEmpty(content)) {

			tv_content.setText(content);
		}

	}

	/**
	 * Switches which of the loading area, retry panel and empty panel is visible. Values outside
	 * the four states do nothing.
	 */
	public void setLoadingViewState(int state) {
		switch (state) {
			// Does not touch progress_loading, so callers that come from a RELOADING state must
			// make it visible themselves.
			case LOADING:
				waitLayout.setVisibility(View.VISIBLE);
				layout_wait_refresh.setVisibility(View.GONE);
				nodata.setVisibility(View.GONE);

				break;
			// Retry panel shows over the loading area with the animation hidden.
			case RELOADING:
				waitLayout.setVisibility(View.VISIBLE);
				layout_wait_refresh.setVisibility(View.VISIBLE);
				layout_wait_refresh_btn.setVisibility(View.VISIBLE);
				nodata.setVisibility(View.GONE);
				progress_loading.setVisibility(View.GONE);

				break;
			// Leaves progress_loading as it is; it is not seen anyway, since waitLayout is hidden.
			case NODATA:
				waitLayout.setVisibility(View.GONE);
				layout_wait_refresh.setVisibility(View.GONE);
				nodata.setVisibility(View.VISIBLE);
				break;
			// Retry panel shows without its button or the loading area, for example as a plain
			// message.
			case RELOADING_NODATA:
				waitLayout.setVisibility(View.GONE);
				layout_wait_refresh.setVisibility(View.VISIBLE);
				nodata.setVisibility(View.GONE);
				layout_wait_refresh_btn.setVisibility(View.GONE);
				progress_loading.setVisibility(View.GONE);
				break;
			default:
				break;

		}

	}

	/**
	 * One listener at a time; a new call replaces the old one, and passing null turns reload taps
	 * off.
	 */
	public void setLoadingListener(LoadingViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Single callback run on retry, loading-area and comment-button taps.
	 */
	public interface LoadingViewListener {
		void load();
	}

	/**
	 * 判断网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		// Returns false when there is no active network.
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
		// A network that is still connecting counts as connected.
		return null != activeNetwork && activeNetwork.isConnectedOrConnecting();
	}

}
