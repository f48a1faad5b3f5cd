/*
 * Shows a section title and a row of avatars built from a DatasBean's image URLs, cycling new
 * avatars in when there are more than four. setData chooses between hiding the avatars, showing
 * them all at once, or starting rotateTask, which reposts itself on the main-thread handler every
 * 3 seconds. The rotating flag lets onAttachedToWindow restart the cycle after a detach.
 * onDetachedFromWindow removes pending posts so the task does not run while the view is off
 * screen.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.DiscussionAvatarView.AvatarAnimationListener;
import com.pelmevo.zgjkj.weight.DiscussionAvatarView.DiscussionAvatarView;

import java.util.ArrayList;

public class HealthNumAvatarView extends RelativeLayout {

    private TextView textView;
    private ImageView imageView;
    private ArrayList<String> imageUrls;
    private DiscussionAvatarView avatarView;// 头像
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Next position in imageUrls for rotateTask; it is wrapped back to 0 whenever it reaches the
     * list size.
     */
    private int index = 0;
    private String currentUrl;
    // 刷新数据用
    final Handler handler = new Handler();

    Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            // This first check covers imageUrls having shrunk since the last run, because setData
            // can swap in a new list. Trace with 5 URLs and index 4: currentUrl becomes URL 4,
            // index becomes 5 and wraps to 0, so the next run starts again at URL 0.
            if (index >= imageUrls.size()) {
                index = 0;
            }
            if (index < imageUrls.size()) {
                currentUrl = imageUrls.get(index);
            }
            index++;
            if (index == imageUrls.size()) {
                index = 0;
            }
            avatarView.addAvatar(currentUrl, new AvatarAnimationListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onEnd() {
                }
            });
            handler.postDelayed(this, 3000);// 每隔3秒切换头像
        }
    };
    /**
     * Set to 1 once the avatars are set up. Later setData calls with a non-empty list skip the
     * setup, which keeps a second rotateTask from being posted next to the first. Reset to 0 when
     * the list comes back empty.
     */
    private int loaded = 0;
    private boolean rotating = false;

    public HealthNumAvatarView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.item_health_num, this);
        imageView = findViewById(R.id.health_num_iv);
        textView = findViewById(R.id.tv_health_num);
        avatarView = findViewById(R.id.daview);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotating) {
            handler.removeCallbacks(rotateTask);
            handler.postDelayed(rotateTask, 2000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    public void setData(NewTopBean4001.DatasBean bannerBeans) {

        if (StringUtils.isNotEmpty(bannerBeans.getTitle()))
            textView.setText(bannerBeans.getTitle());
        // Assigned before the loaded check, so a running rotateTask uses the newest list even when
        // the setup branch is skipped.
        imageUrls = bannerBeans.getImgsurl();

        if (imageUrls == null || imageUrls.size() <= 0) {
            avatarView.setVisibility(GONE);
            imageView.setVisibility(GONE);
            handler.removeCallbacks(rotateTask);
            rotating = false;
            loaded = 0;
        } else if (loaded != 1){
            // With more than four URLs, four are shown and the rest are rotated in; four or fewer
            // are all shown at once with no rotation.
            if (imageUrls.size() > 4) {
                avatarView.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
                avatarView.setAvatarUrls(imageUrls);
                avatarView.setMaxCount(4);
                handler.postDelayed(rotateTask, 2000);
                rotating = true;
            } else {
                int size = imageUrls.size();
                avatarView.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
                avatarView.setAvatarUrls(imageUrls);
                avatarView.setMaxCount(imageUrls.size());
            }
            loaded = 1;
        }
    }
}
