/*
 * Renders topic rows of view type 1101, showing an HTML title and summary, a read count, a cover,
 * and a follow button. A tap on the row goes through onClick to handleClick and opens
 * TopicDetailsActivity with the topic ID. The follow button toggles the attention flag through
 * fetchSetManage. On success it updates the bean and has the shared adapter rebind the row. The
 * follow flow matches the search topic rows, but the followed look differs, and here the whole
 * row, not only the cover, opens the details screen.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicDetailsActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.ErrorUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import io.reactivex.annotations.NonNull;

import java.text.MessageFormat;

public class TopicLikeItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    /**
     * Used only to rebind this row once a follow change has succeeded.
     */
    private final MultipleItemRvAdapter adapter;
    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }

    public TopicLikeItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }


    /**
     * The base onClick runs first. There is no canClick gate here, and a row without liked-topic
     * data ignores the tap.
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        TopicBean topic = data.getThemeLikeData();
        if (topic == null) return;
        Intent i = new Intent(activity, TopicDetailsActivity.class);
        i.putExtra("ID", topic.getId());
        activity.startActivity(i);
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, final int position) {

        final ZixunRadioImageView coverImage = helper.getView(R.id.image_topic_cover);
        TextView topicTitle = helper.getView(R.id.tv_topic_title);
        TextView topicOther = helper.getView(R.id.tv_topic_desc);
        TextView topReadNum =(TextView)helper.getView(R.id.tv_topic_read_num);
        final TextView btnFellow = helper.getView(R.id.tv_follow_topic_status);


        final TopicBean topic = item.getThemeLikeData();
        // Null data returns before the views are filled or a listener is set, so a recycled holder
        // keeps its previous content and button listener.
        if (topic == null) return;

        topicTitle.setText(Html.fromHtml(topic.getThemeTitle()));
        // The summary is parsed as HTML like the title, so markup in it renders as styling.
        topicOther.setText(Html.fromHtml(topic.getSummary()));
        // If the count is numeric, MessageFormat adds locale grouping, for example 2500 becomes
        // "2,500" in an English locale.
        topReadNum.setText(MessageFormat.format("{0}",topic.getThemeClick()));


        com.bumptech.glide.Glide.with(coverImage.getContext())
                .load(topic.getThemeChartsUrl()).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(com.bumptech.glide.Priority.HIGH).into(coverImage);

        // The followed look removes the background entirely and uses grey text. The unfollowed
        // branch restores the drawable, so both states reset all three properties on a recycled
        // view.
        if (topic.isAttention()) {
            btnFellow.setBackground(null);
            btnFellow.setTextColor(Color.parseColor("#CCCCCC"));
            btnFellow.setText("已关注");
        } else {
            btnFellow.setBackgroundResource(R.drawable.shape_my_daka);
            btnFellow.setText("关注");
            btnFellow.setTextColor(Color.parseColor("#FFFFFF"));
        }


        // A new listener is installed on every bind and captures this bind's topic and position.
        btnFellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid taps are filtered by canClick. Logged-out users are sent to the login
                // screen without any request.
                if (LoginUtils.canClick()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(activity);
                        return;
                    }
                    // Inverts the current flag: a followed topic sends 0 (unfollow), an unfollowed
                    // one sends 1.
                    final int state = topic.isAttention() ? 0 : 1;
                    ApiRepository.getInstance()
                            .fetchSetManage(state, String.valueOf(topic.getId()))
                            .subscribe(new NetGenericityObserver(activity) {
                                @Override
                                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onSuccess(Object successData, String msg) {
                                    // The bean changes only after the server confirms. Rebinding
                                    // then redraws the button from the updated flag.
                                    topic.setAttention(state == 1);
                                    ToastUtils.showToast(activity, state == 1 ? "关注成功" : "取消成功");
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onFail(@NonNull int errCode, @NonNull String msg, NetResultBean resultBean) {
                                    // A failure only shows the formatted message. The flag and
                                    // button stay as they were.
                                    ToastUtils.showToast(ErrorUtils.formatMessage(msg));
                                }
                            });

                }
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.item_topic_layout;
    }

    @Override
    public int viewType() {
        return 1101;
    }
}
