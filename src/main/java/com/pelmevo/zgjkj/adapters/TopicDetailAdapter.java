/*
 * Binds each post in the list into one item_weishuo row and wires every click on that row. A row
 * shows either an image grid or a forwarded news card, plus the author header, send state, text
 * with an optional clickable topic prefix, and counters. convert casts each item and hands it to
 * bindWeishuoItem, which uses bindPublishInfo, bindHeader, setSendingState and setFollowListener.
 * Follow requests and share choices come back as messages to messageHandler, which syncs follow
 * state across every post by the same author and redraws the list. Deleting removes the bean from
 * dataList, the same list reference given to the superclass.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.activitys.zs.weishuo.TopicDetailActivity;
import com.pelmevo.zgjkj.activitys.zs.weishuo.WeishuoDescriptionActivity;
import com.pelmevo.zgjkj.beans.MicroSaidServiceBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.data.MicroSaidDataStore;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.services.SendFriendsService;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.ui.views.WeiShuoGoodView;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.CommonUtils;
import com.pelmevo.zgjkj.utils.ContentTextUtils;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ShareHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import user.UserManager;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.LinkMovementHelper;
import com.pelmevo.zgjkj.weight.weishuophoto.NineGridTestLayout;
import com.pelmevo.zgjkj.weight.weishuophoto.WeishuoContentTextView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends BaseQuickAdapter {
    /**
     * Kept for starting activities, toasts and popups; the constructor casts it to Activity, so
     * the adapter must be built with an Activity.
     */
    private Context context;
    /**
     * Same reference as the list passed to super, so removing from it and calling
     * notifyDataSetChanged drops the row on screen; messageHandler also scans it to copy follow
     * state onto every post by the same author.
     */
    private List<MicroSaidBean.DatasBean> dataList;
    /**
     * Warning icon placed before the resend text of failed posts; its bounds are set once in the
     * constructor because setCompoundDrawables draws with the drawable's own bounds.
     */
    Drawable alertIcon;
    /**
     * Read when choosing follow button visibility; while false, the button shows for non-anonymous
     * posts by other users.
     */
    private boolean hideFollowButton;
    /**
     * One confirmation popup shared by all rows; each delete click gives it a new listener bound
     * to that row's bean before showing it.
     */
    private WeishuoPop deletePop;
    /**
     * Created on the first share click and reused after that; it reports share choices through
     * messageHandler.
     */
    private ShareMenuPop sharePop;
    private ShareHelper shareHelper;
    /**
     * Bean of the most recent share click; case 2 of messageHandler reads it to send the post id
     * and to add one to its share count on success.
     */
    private MicroSaidBean.DatasBean shareBean;
    /**
     * When true, a topic title is put in front of the text as a blue clickable link; when false,
     * only the formatted content is shown and the topic title is left out.
     */
    private boolean topicLinkEnabled = true;

    /**
     * Configures the shared delete popup and prepares the warning icon once, so binding a row
     * creates neither.
     */
    public TopicDetailAdapter(Context context, @Nullable List<MicroSaidBean.DatasBean> data) {
        super(R.layout.item_weishuo, data);
        this.context = context;
        this.dataList = data;
        deletePop = new WeishuoPop((Activity) context);
        deletePop.setContent("确定删除这条微说吗");
        deletePop.setthem();
        alertIcon = context.getResources().getDrawable(R.drawable.icon_gantanhao);
        // Without bounds the icon would draw with zero size in setCompoundDrawables.
        alertIcon.setBounds(0, 0, alertIcon.getMinimumWidth(), alertIcon.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindWeishuoItem(helper, (MicroSaidBean.DatasBean) item);
    }

    /**
     * Only rows bound after the call see the new value; the adapter is not refreshed here.
     */
    public void setTopicLinkEnabled(boolean topicLinkEnabled) {
        this.topicLinkEnabled = topicLinkEnabled;
    }

    /**
     * Rows are recycled, so each state below sets both the shown and the hidden form of its views
     * rather than relying on layout defaults. Send status picks the footer: 1 is a failed post
     * with a resend action, 0 a published post with its time, and 2 a post still being sent with a
     * progress bar. Statuses 1 and 2 are handled only while a user is logged in.
     */
    protected void bindWeishuoItem(BaseViewHolder viewHolder, final MicroSaidBean.DatasBean bean) {
        LinearLayout llForWard = viewHolder.getView(R.id.ll_weishuo_forward);
        ImageView sinleTextImg = viewHolder.getView(R.id.single_text_img);//背景图
        TextView singleTextTitle = viewHolder.getView(R.id.weishuo_item_titel);//背景文字
        ImageView play = viewHolder.getView(R.id.play_flag);//新闻类型标识
        CustomGuanzhuView guanzhuView = viewHolder.getView(R.id.cgvlayout_fs_item_btn_setting);
        CustomHeader customHeader = viewHolder.getView(R.id.customheader);
        TextView tvDanWei = viewHolder.getView(R.id.tv_danwei);
        LinearLayout llParent = viewHolder.getView(R.id.ll_parent);
        TextView tvNick = viewHolder.getView(R.id.tv_nick_name);
        TextView userType = viewHolder.getView(R.id.user_type);
        WeishuoContentTextView tvContent = viewHolder.getView(R.id.tv_content);
        NineGridTestLayout nineGridImage = viewHolder.getView(R.id.npl_item_moment_photos);
        TextView tvSendTime = viewHolder.getView(R.id.tv_send_time);
        TextView tvDelete = viewHolder.getView(R.id.tv_delete);
        WeiShuoGoodView goodView = viewHolder.getView(R.id.gv_ws);
        TextView tvComment = viewHolder.getView(R.id.tv_comment);
        LinearLayout llUserInfo = viewHolder.getView(R.id.ll_user_info);
        TextView tvQuanWen = viewHolder.getView(R.id.tv_quanwen);
        final ProgressBar pbSending = viewHolder.getView(R.id.pb_sending);
        ImageView ivHot = viewHolder.getView(R.id.weishuo_details_hot);
        TextView tvShareNum = viewHolder.getView(R.id.tv_share_num);
        LinearLayout llShareNum = viewHolder.getView(R.id.ll_share_num);
        LinearLayout llComment = viewHolder.getView(R.id.ll_comment);
        // Set on every row, but the forward card is only visible for type 1, so image posts never
        // reach it.
        llForWard.setOnClickListener(new NewsClickListener(bean));
        // Type 0 shows the image grid; thumbnails are used when present and non-empty, otherwise
        // the full image list is used.
        if (bean.getType() == 0) {  //   无论是图片还是图片+文字获取缩略图进行适配
            nineGridImage.setVisibility(View.VISIBLE);
            llForWard.setVisibility(View.GONE);
            if (bean.getThumimgs() != null && bean.getThumimgs().size() != 0) {
                nineGridImage.setUrlList(bean.getThumimgs());
            } else {
                nineGridImage.setUrlList(bean.getImgs());
            }
        } else if (bean.getType() == 1) {
            nineGridImage.setVisibility(View.GONE);
            llForWard.setVisibility(View.VISIBLE);
            if (bean.getNews() != null) {
                singleTextTitle.setText(bean.getNews().getTitle());
                Glide.with(context).load(bean.getNews().getImgurl()).dontAnimate().placeholder(new ColorDrawable(Color.parseColor("#F3F3F3"))).into(sinleTextImg);//加载图片
            }
            // The badge follows newstype: 7, 8 and 3 use the player icon, 4 and 2 each have their
            // own icon, and no news or any other type hides it.
            if (bean.getNews() == null) {
                play.setVisibility(View.GONE);
            } else if (bean.getNews().getNewstype() == 7 || bean.getNews().getNewstype() == 8) {
                play.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.player);
            } else if (bean.getNews().getNewstype() == 4) {
                play.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.icon_ws_yp);
            } else if (bean.getNews().getNewstype() == 2) {
                play.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.icon_ws_tp);
            } else if (bean.getNews().getNewstype() == 3) {
                play.setVisibility(View.VISIBLE);
                play.setImageResource(R.drawable.player);
            } else {
                play.setVisibility(View.GONE);
            }
        }
        // The follow button is hidden for anonymous posts, for the current user's own posts and
        // when hideFollowButton is set; otherwise it shows.
        if (bean.getAnonymous() == 1) {
            guanzhuView.setVisibility(View.GONE);
        } else {
            if (isSelf(bean)) {
                guanzhuView.setVisibility(View.GONE);
            } else if (hideFollowButton) {
                guanzhuView.setVisibility(View.GONE);
            } else {
                guanzhuView.setVisibility(View.VISIBLE);
            }
        }
        //机构属性和时间
        bindPublishInfo(tvDanWei, bean);
        bindHeader(customHeader, tvNick, userType, bean);
        // Status 0 is handled whether or not anyone is logged in. Any other status, or status 1 or
        // 2 while logged out, leaves the footer as the recycled row last showed it.
        if (UserManager.getInstance().isLogin() && bean.getSendstatus() == 1) {
            //发送失败
            ivHot.setVisibility(View.GONE);
            setSendingState(goodView, llComment, llShareNum, true);
            tvSendTime.setVisibility(View.VISIBLE);
            tvSendTime.setText("重发");
            tvSendTime.setTextColor(Color.parseColor("#ff0000"));
            tvSendTime.setCompoundDrawables(alertIcon, null, null, null);
            tvSendTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resending rebuilds the send from the bean: picture posts restart the upload
                    // with the classify id, anonymity and the topic taken from getTopicDb;
                    // forwards resend the news id, image and title. pubtime is passed in both
                    // cases.
                    if (ClickUtils.isNotFastClick()) {
                        String trim = "";
                        if (!TextUtils.isEmpty(bean.getContent())) {
                            trim = ContentTextUtils.formatContent(bean.getContent());
                        }
                        if (bean.getType() == 0) {
                            //图片
                            MicroSaidBean.DatasBean.Topic topic1 = bean.getTopicDb();
                            MicroSaidServiceBean serviceBean = new MicroSaidServiceBean(bean.getClassifyId(), topic1.getId(), bean.getAnonymous(), topic1.getTitle());
                            // The cast requires getImgs to hold an ArrayList at runtime.
                            SendFriendsService.startWithPictures(context, (ArrayList<String>) bean.getImgs(), trim, bean.getPubtime(), 1, serviceBean);
                        } else if (bean.getType() == 1) {
                            //转推
                            SendFriendsService.startFromPop(context, bean.getPubtime(), bean.getNews().getId(), trim, bean.getNews().getImgurl(), bean.getNews().getTitle(), 0, "");
                        }
                    }
                }
            });
            // The row and grid listeners are cleared here, but they are set again further down for
            // every status; openDetail's own status check is what keeps failed posts closed.
            pbSending.setVisibility(View.GONE);
            llParent.setOnClickListener(null);
            nineGridImage.setOnClickListener(null);
        } else if (bean.getSendstatus() == 0) {
            //发送成功
            setSendingState(goodView, llComment, llShareNum, false);
            tvSendTime.setVisibility(View.GONE);
            tvSendTime.setOnClickListener(null);
            tvSendTime.setTextColor(Color.parseColor("#999999"));
            // A server time string wins; without one, the relative time is built from pubtime, and
            // nothing is written when pubtime is null.
            if (StringUtils.isEmpty(bean.getPublishedtimestr())) {
                if (bean.getPubtime() != null) {
                    tvSendTime.setText(DateUtils.formatRelativeTime(bean.getPubtime()));
                }
            } else {
                tvSendTime.setText(bean.getPublishedtimestr());
            }
            tvSendTime.setCompoundDrawables(null, null, null, null);
            // Any non-zero hot value shows the hot badge.
            if (bean.getHot() != 0) {
                ivHot.setVisibility(View.VISIBLE);
            } else {
                ivHot.setVisibility(View.GONE);
            }
            pbSending.setVisibility(View.GONE);
            nineGridImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isNotFastClick()) {
                        openDetail(bean);
                    }
                }
            });
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isNotFastClick()) {
                        openDetail(bean);
                    }
                }
            });
        } else if (UserManager.getInstance().isLogin() && bean.getSendstatus() == 2) {
            //正在发送
            setSendingState(goodView, llComment, llShareNum, true);
            ivHot.setVisibility(View.GONE);
            tvSendTime.setVisibility(View.VISIBLE);
            tvSendTime.setOnClickListener(null);
            tvSendTime.setTextColor(Color.parseColor("#999999"));
            tvSendTime.setText("发布中...");
            tvSendTime.setCompoundDrawables(null, null, null, null);
            tvSendTime.setVisibility(View.VISIBLE);
            pbSending.setVisibility(View.VISIBLE);
            nineGridImage.setOnClickListener(null);
            llParent.setOnClickListener(null);
        }
        //关注
        guanzhuView.setData(bean.getIsfollow());
        // The layout position at bind time is sent with the follow result so the handler message
        // carries the row index.
        setFollowListener(guanzhuView, bean, viewHolder.getLayoutPosition());
        //详情文字
        String trim = bean.getContent();
        // The text view is hidden only when the content is empty and there is no topic title
        // either.
        if (StringUtils.isEmpty(trim) && (bean.getTopic() == null || TextUtils.isEmpty(bean.getTopic().getTitle()))) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            MicroSaidBean.DatasBean.Topic topic = null;
            // The topic wins over topicDb, and either one counts only with an id above 0; with
            // neither, the text shows without a topic prefix.
            if (bean.getTopic() != null && bean.getTopic().getId() > 0) {
                topic = bean.getTopic();
            } else if (bean.getTopicDb() != null && bean.getTopicDb().getId() > 0) {
                topic = bean.getTopicDb();
            }
            String content = "";
            // If formatting throws, content stays empty, so the row shows only the topic link, or
            // nothing when there is no topic.
            try {
                content = ContentTextUtils.formatContent(trim);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (topic != null && topicLinkEnabled) {
                String topicTitle = topic.getTitle();
                // The span covers the title alone, because content is appended after it. For
                // example, a three-character title gets a span from 0 to 3, and the content that
                // follows opens the detail screen through tvContent's click listener instead.
                SpannableStringBuilder builder = new SpannableStringBuilder(topicTitle);
                final MicroSaidBean.DatasBean.Topic finalTopic = topic;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the topic screen for the id of the topic captured when this row
                        // was bound.
                        TopicDetailActivity.start(mContext, finalTopic.getId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3581E8"));
                        ds.setUnderlineText(false);
                    }
                }, 0, topicTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(content);
                tvContent.setText(builder);
                // Needed for the ClickableSpan to receive touches in the text view.
                tvContent.setMovementMethod(LinkMovementHelper.getInstance());
            } else {
                tvContent.setText(content);
            }
        }
        // For a bean marked successful that is not still sending, the footer is rewritten into the
        // published form. For example, a bean with status 1 and isSuccess true loses its red
        // resend text, warning icon and click handler, and shows grey time text; tvSendTime keeps
        // the visibility set above.
        if (bean.isSuccess()) {
            if (bean.getSendstatus() != 2) {
                //发送成功
                tvSendTime.setOnClickListener(null);
                tvSendTime.setTextColor(Color.parseColor("#999999"));
                tvSendTime.setCompoundDrawables(null, null, null, null);
                if (StringUtils.isEmpty(bean.getPublishedtimestr())) {
                    tvSendTime.setText(DateUtils.formatRelativeTime(bean.getPubtime()));
                } else {
                    tvSendTime.setText(bean.getPublishedtimestr());
                }
                pbSending.setVisibility(View.GONE);
            }
        }
        // The delete action shows only when a user is logged in, the post's memcard equals that
        // user's, and the post is not still being sent.
        if (!TextUtils.isEmpty(UserManager.getInstance().getMemCard())) {
            if (bean.getMemcard().equals(UserManager.getInstance().getMemCard())) {
                if (bean.getSendstatus() != 2) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setClickable(true);
                } else {
                    tvDelete.setVisibility(View.GONE);
                    tvDelete.setClickable(false);
                }
            } else {
                tvDelete.setVisibility(View.GONE);
                tvDelete.setClickable(false);
            }
        } else {
            tvDelete.setVisibility(View.GONE);
            tvDelete.setClickable(false);
        }
        if (bean.getPostnum() == 0) {
            tvComment.setTextSize(12);
            tvComment.setText("评论");
        } else {
            tvComment.setTextSize(13);
            tvComment.setText(CommonUtils.formatCount(bean.getPostnum()));
        }
        if (bean.getSharenum() == 0) {
            tvShareNum.setTextSize(12);
            tvShareNum.setText("分享");
        } else {
            tvShareNum.setTextSize(13);
            tvShareNum.setText(CommonUtils.formatCount(bean.getSharenum()));
        }
        goodView.setData(bean);
        // The read-more link appears only when the text overflows its line limit and there is
        // content or a topic title to expand.
        tvContent.setOnOverLineChangedListener(new WeishuoContentTextView.OnOverLineChangedListener() {
            @Override
            public void onOverLineChanged(boolean isOverLine) {
                if (isOverLine) {
                    tvQuanWen.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(bean.getContent()) && (bean.getTopic() == null || TextUtils.isEmpty(bean.getTopic().getTitle()))) {
                        tvQuanWen.setVisibility(View.GONE);
                    }
                } else {
                    tvQuanWen.setVisibility(View.GONE);
                }
            }
        });
        // These listeners replace the nulls set for failed and sending posts, so every status gets
        // them; openDetail returns early for status 1 and 2, so those rows still open nothing.
        nineGridImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isNotFastClick()) {
                    openDetail(bean);
                }
            }
        });
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isNotFastClick()) {
                    openDetail(bean);
                }
            }
        });
        // The avatar and the name block both open the author's profile, which openUserCenter skips
        // for anonymous posts.
        customHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isNotFastClick()) {
                    openUserCenter(bean);
                }
            }
        });
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isNotFastClick()) {
                    openUserCenter(bean);
                }
            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isNotFastClick()) {
                    openDetail(bean);
                }
            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isNotFastClick()) {
                    openDetail(bean);
                }
            }
        });
        tvQuanWen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isNotFastClick()) {
                    openDetail(bean);
                }
            }
        });
        // A post with status 1 is deleted from the local store; any other post is deleted on the
        // server.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (ClickUtils.isNotFastClick()) {
                    // The popup is shared, so its listener is replaced on every click to target
                    // this row's bean.
                    deletePop.setListener(new WeishuoPop.Listener() {
                        @Override
                        public void leftBtnClick(Button leftBtn) {
                            deletePop.close();
                        }

                        @Override
                        public void rightBtnClick(Button rightBtn) {
                            deletePop.close();
                            // The local delete matches on pubtime, and the event is posted only
                            // when exactly one stored row was removed; the list itself is not
                            // changed here.
                            if (bean.getSendstatus() == 1) {
                                //失败
                                if (MicroSaidDataStore.getInstance().deleteByPubtime(bean.getPubtime()) == 1) {
                                    EventBus.getDefault().post(new CommentEvent(65538, bean.getPubtime()));
                                }
                            } else {
                                // On success the event is posted, the bean is removed from
                                // dataList and the list is redrawn, then deleteAction is posted on
                                // the EventBus. On failure only a network toast is shown, and the
                                // row stays.
                                HttpRequester.deleteWeishuo(context, new RequestCallback() {
                                    @Override
                                    public void setSucces(int what, Response<BaseBean> response) {
                                        EventBus.getDefault().post(new CommentEvent(65538, bean.getPubtime()));
                                        dataList.remove(bean);
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(TopicDetailActivity.deleteAction);
                                    }

                                    @Override
                                    public void setFaild(int what, Response<BaseBean> response, int number) {
                                        ToastUtils.showToast(context, "网络异常,检查网络后重试");
                                    }
                                }, bean.getId());
                            }
                        }
                    });
                    deletePop.show(v);
                }
            }
        });
        //分享
        llShareNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is offered only when the post has both a share URL and a share title;
                // otherwise the click does nothing.
                if (!TextUtils.isEmpty(bean.getShareUrl()) && !TextUtils.isEmpty(bean.getShareTitle())) {
                    if (sharePop == null) {
                        sharePop = new ShareMenuPop((Activity) mContext, messageHandler);
                        sharePop.setDownloadVisible(false);
                        sharePop.setTextSizeVisible(false);
                        sharePop.setHaiBaoShare(false);
                        sharePop.setShareType(0);
                    }
                    // Recorded before showing the menu so the handler's share case acts on this
                    // post, even though sharePop is shared by all rows.
                    shareBean = bean;
                    sharePop.setShowButtom(false);
                    sharePop.setShareParams(bean.getShareTitle(), bean.getShareImg(), bean.getShareDesc(), bean.getShareUrl());
                    // The menu is anchored to the activity's decor view instead of the row.
                    sharePop.show(((Activity) mContext).getWindow().getDecorView());
                }
            }
        });
    }

    /**
     * Failed or sending posts get comment and share dimmed to half opacity and made unclickable,
     * and the like view is told its state; published posts get full opacity and clicks back.
     */
    private void setSendingState(WeiShuoGoodView goodView, LinearLayout llComment, LinearLayout llShareNum, boolean isFailOrSending) {
        goodView.setOnlineState(isFailOrSending);
        if (isFailOrSending) {
            llComment.setClickable(false);
            llComment.setAlpha(0.5f);
            llShareNum.setClickable(false);
            llShareNum.setAlpha(0.5f);
        } else {
            llComment.setAlpha(1);
            llComment.setClickable(true);
            llShareNum.setAlpha(1);
            llShareNum.setClickable(true);
        }
    }

    /**
     * For the current user's own post, missing avatar, nickname or org property fall back to the
     * logged-in user's profile values. The org property label is hidden for anonymous posts and
     * whenever no value is found.
     */
    private void bindHeader(CustomHeader customHeader, TextView tvNick, TextView userType, MicroSaidBean.DatasBean bean) {
        //头像
        String headimg = bean.getHeadimg();
        //呢称
        String nickName = bean.getNickname();
        //机构属性
        String orgPorperty = bean.getOrgPropty();
        //认证图标
        String authIcon = bean.getAuthIcon();
        //头像
        customHeader.loadImages(TextUtils.isEmpty(headimg) && isSelf(bean) ? UserManager.getInstance().getHeadImg() : headimg, authIcon);
        //呢称
        tvNick.setText(TextUtils.isEmpty(nickName) && isSelf(bean) ? UserManager.getInstance().getNickName() : nickName);
        //机构属性
        orgPorperty = TextUtils.isEmpty(orgPorperty) && isSelf(bean) ? UserManager.getInstance().getOrgPropty() : orgPorperty;
        if (bean.getAnonymous() == 1) {
            userType.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(orgPorperty)) {
            userType.setVisibility(View.GONE);
        } else {
            userType.setVisibility(View.VISIBLE);
            userType.setText(orgPorperty);
        }
    }

    private boolean isSelf(MicroSaidBean.DatasBean bean) {
        // True when the logged-in user's memcard equals the post's memcard; the manager's value is
        // the receiver of equals.
        return UserManager.getInstance().getMemCard().equals(bean.getMemcard());
    }

    /**
     * The line is the time followed by unit and title, each null replaced by an empty string. For
     * example, time "2h", no unit and title "T" gives "2h  T" with two spaces; an anonymous post
     * shows only "2h". A missing unit or title is taken from the logged-in user only for their own
     * posts.
     */
    private void bindPublishInfo(TextView view, MicroSaidBean.DatasBean bean) {
        String publishedTime = bean.getPublishedtimestr();
        if (TextUtils.isEmpty(publishedTime)) {
            publishedTime = DateUtils.formatRelativeTime(bean.getPubtime());
        }
        String p_unit = bean.getP_unit();
        if (TextUtils.isEmpty(p_unit)) {
            if (UserManager.getInstance().isLogin() && isSelf(bean)) {
                p_unit = UserManager.getInstance().getPUnit();
            }
        }
        String p_title = bean.getP_title();
        if (TextUtils.isEmpty(p_title)) {
            if (UserManager.getInstance().isLogin() && isSelf(bean)) {
                p_title = UserManager.getInstance().getPTitle();
            }
        }
        if (bean.getAnonymous() == 1) {
            view.setText(publishedTime == null ? "" : publishedTime);
        } else {
            view.setText(String.format("%s %s %s", publishedTime, p_unit == null ? "" : p_unit, p_title == null ? "" : p_title));
        }
    }

    /**
     * A click on an already followed author, where isfollow is non-zero, opens that author's
     * profile. Otherwise a login is required, and the follow request is sent. In that branch
     * isfollow is 0, so flag is 1 and the button is set to followed straight away. The result
     * reaches messageHandler as what 7 on code 0, carrying followStatus in arg2, or as what 5 on a
     * non-zero code or an error.
     */
    private void setFollowListener(final CustomGuanzhuView guanzhuView, final MicroSaidBean.DatasBean bean, final int position) {
        guanzhuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isNotFastClick()) {
                    if (bean.getIsfollow() != 0) {
                        UserCenterActivity.start4(mContext, bean.getMemcard());
                    } else {
                        if (UserManager.getInstance().isLogin()) {
                            int flag;
                            if (bean.getIsfollow() == 0) {
                                flag = 1;
                                guanzhuView.setData(1);
                            } else {
                                flag = 2;
                                guanzhuView.setData(0);
                            }
                            // A reply with a non-zero code is sent to the handler as what 5, which
                            // toasts the failure and redraws the row from the bean. The bean still
                            // holds its old isfollow, so the button set to followed straight away
                            // is undone.
                            ApiRequests.followUser(context, new RequestCallback(context, messageHandler) {
                                @Override
                                public void setError(String errorMessage) {
                                    setNetError(errorMessage);
                                }

                                @Override
                                public void setNetError(String errorMessage) {
                                    Message message = new Message();
                                    message.what = 5;
                                    message.obj = bean;
                                    message.arg1 = position;
                                    messageHandler.sendMessage(message);
                                }

                                @Override
                                public void setData(Message message) {
                                    int code = message.getData().getInt("code");
                                    if (code != 0) {
                                        message.what = 5;
                                        message.obj = bean;
                                        message.arg1 = position;
                                    } else {
                                        message.what = 7;
                                        message.obj = bean;
                                        message.arg1 = position;
                                        int followStatus = message.getData().getInt("followStatus");
                                        message.arg2 = followStatus;
                                    }
                                    messageHandler.sendMessage(message);
                                }

                                // Left empty, so this path sends no message and the button keeps
                                // the followed state it was given straight away.
                                @Override
                                public void setFaild(int what, Response<BaseBean> response, int number) {

                                }
                            }, bean.getMemcard(), flag);
                        } else {
                            // A logged-out user is sent to the login screen, and no request is
                            // made.
                            QuicklyLoginActivity.startLogin(context);
                        }
                    }
                }
            }
        });
    }

    /**
     * Created with no Looper, so it handles messages on the thread that built the adapter; 7 is a
     * follow success, 5 a follow failure and 2 a share choice from the share menu.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int count = 0;
            switch (msg.what) {
                case 7://关注用户成功
                    MicroSaidBean.DatasBean bean = (MicroSaidBean.DatasBean) msg.obj;
                    int position = msg.arg1;

                    // Read before any update, so the toast below depends on the bean's state
                    // before the reply, while arg2 holds the state the server returned.
                    int followStatus = bean.getIsfollow();
                    int afterType = msg.arg2;
                    //绑定数据，关注或者取消关注
                    for (int i = 0; i < dataList.size(); i++) {
                        MicroSaidBean.DatasBean saidBean = dataList.get(i);
                        if (saidBean.getMemcard().equals(bean.getMemcard())) {
                            saidBean.setIsfollow(followStatus);
                        }

                    }

                    notifyDataSetChanged();


                    // A prior state other than 1 or 2 counts as a new follow: it shows the success
                    // toast, posts a ZhongshuohaoEvent, may show an award dialog and records the
                    // follow. Prior state 1 or 2 counts as an unfollow.
                    if (!(followStatus == 1 || followStatus == 2)) {
                        String msgStr = msg.getData().getString("errorMsg");
                        ToastUtils.showToast(context, "关注成功");
                        ZhongshuohaoEvent followEvent = new ZhongshuohaoEvent(1);
                        EventBus.getDefault().post(followEvent);
                        // The award values come from the reply bundle, with iscoreChange and
                        // UIType defaulting to -1 when absent.
                        int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                        String scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType = msg.getData().getInt("UIType", -1);
                        // The award dialog needs a fragment manager, so it is shown only when the
                        // context is an AppCompatActivity.
                        if (context instanceof AppCompatActivity) {
                            IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        }
                        //缓存关注
                        PushAliasManager.getInstance().updateFollow(UserManager.getInstance().getMemCard(), String.valueOf(bean.getMemcard()), true);
                    } else {
                        ToastUtils.showToast(context.getApplicationContext(), "取消关注");
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                        //缓存关注
                        PushAliasManager.getInstance().updateFollow(UserManager.getInstance().getMemCard(), String.valueOf(bean.getMemcard()), false);
                    }
                    while (count < dataList.size()) {
                        if (dataList.get(count).getMemcard().equals(bean.getMemcard())) {
                            dataList.get(count).setIsfollow(afterType);
                        }
                        count++;
                    }
                    notifyDataSetChanged();
                    break;
                case 5://关注用户失败
                    // The bean's isfollow was never changed by the click, so the toast reflects
                    // the attempted action, and the redraw returns the button to the bean's state.
                    bean = (MicroSaidBean.DatasBean) msg.obj;
                    if (bean != null) {
                        if (bean.getIsfollow() == 0)
                            ToastUtils.showToast(context, "关注失败");
                        else
                            ToastUtils.showToast(context, "取消失败");
                    }
                    notifyDataSetChanged();
                    break;
                case 2://分享
                    // The share helper is created on first use; its callback is replaced on every
                    // share so the count goes to the current shareBean.
                    if (null == shareHelper) {
                        shareHelper = new ShareHelper(mContext);
                    }
                    shareHelper.setShareCallback(new ShareHelper.ShareCallback() {
                        @Override
                        public void onShareSuccess() {
                            // A completed share adds one to the post's share count locally and
                            // redraws; nothing is changed on cancel.
                            shareBean.setSharenum(shareBean.getSharenum() + 1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onShareCancel() {

                        }
                    });
                    shareHelper.share(msg, shareBean.getId(), 2);
                    break;


            }
        }
    };

    /**
     * Failed (1) and sending (2) posts have no detail screen, so clicks on them are ignored here.
     */
    private void openDetail(MicroSaidBean.DatasBean bean) {
        if (bean.getSendstatus() == 1
                || bean.getSendstatus() == 2)
            return;
        Intent intent = new Intent(context, WeishuoDescriptionActivity.class);
        // NEW_TASK lets the start succeed even if the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("weishuoID", bean.getId());
        context.startActivity(intent);
    }

    private void openUserCenter(MicroSaidBean.DatasBean bean) {
        // Only anonymous value 0 opens a profile; any other value blocks it.
        if (bean.getAnonymous() != 0)
            return;
        Intent intent;
        intent = new Intent(context, UserCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("memCard", bean.getMemcard());
        context.startActivity(intent);
    }

    //转推点击进入详情
    class NewsClickListener implements View.OnClickListener {
        /**
         * A new listener is created on each bind, so it always refers to the bean the row
         * currently shows; onClick reads getNews and expects it to be set.
         */
        private MicroSaidBean.DatasBean bean;

        public NewsClickListener(MicroSaidBean.DatasBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtils.isNotFastClick()) {
                // newstype picks the screen: 7 and 8 open the short video screen, 2 the photo
                // screen, 9 ZhuanTiActivity, and any other type the news detail page. Only 3 and 4
                // also pass newType.
                if (bean.getNews().getNewstype() == 8 || bean.getNews().getNewstype() == 7) {
                    // These starts carry no NEW_TASK flag and rely on context being an Activity,
                    // which the constructor's cast requires.
                    Intent videoIntent = new Intent(context, ShortVideoDetailsActivity.class);
                    videoIntent.putExtra("newsId", bean.getNews().getId());
                    context.startActivity(videoIntent);
                } else if (bean.getNews().getNewstype() == 2) {
                    //图片
                    Intent photoDetail = new Intent(context, NewsPhotosDetailActivity.class);
                    photoDetail.putExtra("newsId", bean.getNews().getId());
                    context.startActivity(photoDetail);
                } else if (bean.getNews().getNewstype() == 4) {
                    //音频
                    Intent audioIntent = new Intent(context, NewsDetailActivity.class);
                    audioIntent.putExtra("newType", bean.getNews().getNewstype());
                    audioIntent.putExtra("newsId", bean.getNews().getId());
                    context.startActivity(audioIntent);
                } else if (bean.getNews().getNewstype() == 3) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", bean.getNews().getId());
                    intent.putExtra("newType", bean.getNews().getNewstype());
                    context.startActivity(intent);
                } else if (bean.getNews().getNewstype() == 9) {
                    Intent intent = new Intent(context, ZhuanTiActivity.class);
                    intent.putExtra("newsId", bean.getNews().getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", bean.getNews().getId());
                    context.startActivity(intent);
                }
            }
        }
    }
}
