/*
 * Renders topic rows of view type 1098, showing an HTML title, a click count, a cover, and a
 * follow button whose look tracks the topic's attention flag. Tapping either cover image opens
 * TopicDetailsActivity with the topic ID. The follow button toggles the flag on the server through
 * fetchSetManage. Only after a successful call does it update the bean and ask the shared adapter
 * to rebind the row, which redraws the button. No onClick override exists, so all tap handling
 * lives in the listeners that render installs.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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

public class SearchTopicItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    /**
     * The list's adapter, used only to rebind this row after a follow change succeeds.
     */
    private final MultipleItemRvAdapter adapter;
    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }

    public SearchTopicItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, final int position) {
        final ZixunRadioImageView coverImage = helper.getView(R.id.image_topic_cover);
        final ImageView imageCoverBottom = helper.getView(R.id.image_topic_cover_bottom);
        TextView topicTitle = helper.getView(R.id.tv_topic_title);
        TextView topicOther = helper.getView(R.id.tv_topic_desc);
        final TextView btnFellow = helper.getView(R.id.tv_follow_topic_status);
        final TopicBean topic = item.getThemeDatas();

        // With no topic data, the method returns before any view or listener is touched, so the
        // holder keeps whatever it last showed.
        if (topic == null) return;

        // The title is parsed as HTML, so markup in it renders as styling instead of showing as
        // raw tags.
        topicTitle.setText(Html.fromHtml(topic.getThemeTitle()));
        // If the click count is numeric, MessageFormat applies locale grouping, for example 12345
        // becomes "12,345" in an English locale.
        topicOther.setText(MessageFormat.format("{0}", topic.getThemeClick()));

        // Both branches set the background, text and colour together, so a recycled button never
        // mixes the followed and unfollowed looks.
        if (topic.isAttention()) {
            btnFellow.setBackgroundResource(R.drawable.shape_f5f6f8_a50_r12);
            btnFellow.setTextColor(Color.parseColor("#666666"));
            btnFellow.setText("已关注");

        } else {
            btnFellow.setBackgroundResource(R.drawable.shape_my_daka);
            btnFellow.setText("关注");
            btnFellow.setTextColor(Color.parseColor("#FFFFFF"));
        }
        com.bumptech.glide.Glide.with(coverImage.getContext())
                .load(topic.getThemeChartsUrl()).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(com.bumptech.glide.Priority.HIGH).into(coverImage);
        // Listeners are replaced on every bind and capture this bind's topic, so a recycled view
        // opens the topic it now shows.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TopicDetailsActivity.class);
                intent.putExtra("ID", topic.getId());
                activity.startActivity(intent);
            }
        });
        imageCoverBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TopicDetailsActivity.class);
                intent.putExtra("ID", topic.getId());
                activity.startActivity(intent);
            }
        });
        btnFellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The canClick gate runs first. A user who is not logged in is sent to
                // QuicklyLoginActivity, and no request is made.
                if (LoginUtils.canClick()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(activity);
                        return;
                    }
                    // The requested state is the opposite of the current flag: 1 follows and 0
                    // unfollows. For example, a followed topic sends 0.
                    final int state = topic.isAttention() ? 0 : 1;

                    ApiRepository.getInstance()
                            .fetchSetManage(state, String.valueOf(topic.getId()))
                            .subscribe(new NetGenericityObserver(activity) {
                                @Override
                                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onSuccess(Object successData, String msg) {
                                    // The local flag changes only here, after success.
                                    // notifyItemChanged uses the position captured at bind time
                                    // and re-runs render, which redraws the button from the new
                                    // flag.
                                    topic.setAttention(state == 1);
                                    ToastUtils.showToast(activity, state == 1 ? "关注成功" : "取消成功");
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onFail(@NonNull int errCode, @NonNull String msg, NetResultBean resultBean) {
                                    // On failure the flag is left unchanged, and the button keeps
                                    // its old look.
                                    ToastUtils.showToast(ErrorUtils.formatMessage(msg));
                                }
                            });

                }
            }
        });

    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1098;
    }

    @Override
    public int viewType() {
        return 1098;
    }
}
