package com.pelmevo.zgjkj.weight.zixunitemview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;

/**
 * A recommended account: avatar, name, latest title and a follow button. The button carries the
 * account (its tag) to the OnFollowClickListener.
 */
public class ZsHaoItemView extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView titleView;
    private final TextView followButton;
    private OnFollowClickListener onFollowClickListener;

    public interface OnFollowClickListener {
        void onFollowClick(View view);
    }

    public ZsHaoItemView(Context context) {
        this(context, null);
    }

    public ZsHaoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);

        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (44 * density);
        addView(avatarView, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameView.setSingleLine(true);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(nameView);
        texts.addView(titleView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        followButton = new TextView(context);
        followButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        followButton.setGravity(Gravity.CENTER);
        followButton.setPadding(pad, pad / 3, pad, pad / 3);
        addView(followButton);
        followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowClickListener != null) onFollowClickListener.onFollowClick(v);
            }
        });
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.onFollowClickListener = listener;
    }

    public void setData(RecommZsHao.DatasBean bean) {
        followButton.setTag(bean);
        nameView.setText(bean.getMem_nickname());
        titleView.setText(bean.getRecent_title());
        Glide.with(getContext()).load(bean.getMem_head_img()).into(avatarView);
        boolean followed = bean.getFollow_stutus() != 0;
        followButton.setText(followed ? "已关注" : "+ 关注");
        followButton.setTextColor(followed ? Color.parseColor("#999999") : Color.WHITE);
        followButton.setBackgroundColor(followed ? Color.parseColor("#EEEEEE") : Color.parseColor("#3B83E1"));
    }
}
