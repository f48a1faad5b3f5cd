package com.pelmevo.zgjkj.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.weishuophoto.NineGridTestLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/**
 * The head of a post's detail list: author, time, text, pictures and the likes and comments
 * counts. The author's own post offers "删除", which asks first, deletes it on the server and tells
 * the DeleteAndReSendCallback.
 */
public class WeishuoHeaderView extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView timeView;
    private final TextView deleteView;
    private final TextView contentView;
    private final NineGridTestLayout picturesView;
    private final TextView countView;
    private View parent;
    private WeishuoDesBean desBean;
    private int commentCount;
    private DeleteAndReSendCallback callback;

    public interface DeleteAndReSendCallback {
        void onDeleted();
    }

    public WeishuoHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);

        LinearLayout authorRow = new LinearLayout(context);
        authorRow.setOrientation(HORIZONTAL);
        authorRow.setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (40 * density);
        authorRow.addView(avatarView, new LayoutParams(size, size));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        names.setPadding(pad / 2, 0, pad / 2, 0);
        nameView = text(context, "#333333", 15);
        timeView = text(context, "#999999", 12);
        names.addView(nameView);
        names.addView(timeView);
        authorRow.addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        deleteView = text(context, "#3581E8", 14);
        deleteView.setText("删除");
        deleteView.setVisibility(GONE);
        authorRow.addView(deleteView);
        addView(authorRow);

        contentView = text(context, "#333333", 16);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        addView(contentView);
        picturesView = new NineGridTestLayout(context);
        addView(picturesView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        countView = text(context, "#999999", 13);
        countView.setPadding(0, pad / 2, 0, 0);
        addView(countView);

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
    }

    private static TextView text(Context context, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** The screen's root, over which the delete question is shown. */
    public void setParent(View parent) {
        this.parent = parent;
    }

    public void setWeishuoDeleteAndReSend(DeleteAndReSendCallback callback) {
        this.callback = callback;
    }

    public void setWeiShuoDesData(WeishuoDesBean bean) {
        this.desBean = bean;
        MicroSaidBean.DatasBean post = bean == null ? null : bean.getWeishuo();
        if (post == null) return;
        nameView.setText(post.getNickname());
        timeView.setText(post.getPublishedtimestr());
        Glide.with(getContext()).load(post.getHeadimg()).into(avatarView);
        contentView.setText(post.getContent());
        contentView.setVisibility(TextUtils.isEmpty(post.getContent()) ? GONE : VISIBLE);
        List<String> pictures = post.getImgs();
        if (pictures == null || pictures.isEmpty()) {
            picturesView.setVisibility(GONE);
        } else {
            picturesView.setVisibility(VISIBLE);
            picturesView.setUrlList(pictures);
        }
        String memcard = UserSession.getInstance().getMemcard();
        deleteView.setVisibility(!TextUtils.isEmpty(memcard) && memcard.equals(post.getMemcard()) ? VISIBLE : GONE);
        setWeiShuoCommentData(bean);
    }

    /** Comments counted again from the groups of the detail. */
    public void setWeiShuoCommentData(WeishuoDesBean bean) {
        int count = 0;
        if (bean != null && bean.getDatas() != null) {
            for (List<WeishuoDesBean.DatasBean> group : bean.getDatas()) {
                count += group == null ? 0 : group.size();
            }
        }
        commentCount = count;
        showCounts();
    }

    /** removed comments were deleted. */
    public void setCommNum(int removed) {
        commentCount = Math.max(0, commentCount - removed);
        showCounts();
    }

    private void showCounts() {
        int likes = desBean == null || desBean.getWeishuo() == null ? 0 : desBean.getWeishuo().getLikenum();
        countView.setText(likes + " 赞 · " + commentCount + " 评论");
    }

    private void confirmDelete() {
        if (!(getContext() instanceof Activity) || desBean == null || desBean.getWeishuo() == null) return;
        final WeishuoPop pop = new WeishuoPop((Activity) getContext());
        pop.setContent("确定删除这条微说吗");
        pop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button btnLeft) {
                pop.close();
            }

            @Override
            public void rightBtnClick(Button btnRight) {
                pop.close();
                HttpRequester.deleteWeishuo(getContext(), new RequestCallback() {
                    @Override
                    public void setSucces(int what, Response<BaseBean> response) {
                        if (callback != null) callback.onDeleted();
                    }

                    @Override
                    public void setFaild(int what, Response<BaseBean> response, int number) {
                        ToastUtils.showToast(getContext(), "网络异常,检查网络后重试");
                    }
                }, desBean.getWeishuo().getId());
            }
        });
        pop.show(parent != null ? parent : this);
    }
}
