/*
 * Binds and handles taps on a single classification tile made of a Glide-loaded image and a title.
 * convert and onClick both cast the row data to ZhikuSecondListBean and forward it to bindClassify
 * and handleClick. A tap does nothing unless LoginUtils.isClickAllowed() returns true. The tile
 * whose title equals the literal checked in handleClick needs a logged-in user. For other tiles, a
 * non-empty action string goes to DeepLinkRouter. Without an action, the classification type code
 * picks which list screen opens for the catalog id.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollgeListActivity;
import com.pelmevo.zgjkj.activitys.college.EbookClassificationListActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class ClassificationProvider extends BaseItemProvider {

    /**
     * Used both as Glide's request scope and as the context for starting screens and routing.
     */
    private final Activity activity;

    @Override
    public int viewType() {
        return 10001;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify_child;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindClassify(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public ClassificationProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindClassify(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ImageView imageView = helper.getView(R.id.zhiku_home_classify_image);
        // Glide scopes the request to the activity, so the load is tied to that activity's
        // lifecycle.
        Glide.with(activity)
                .load(item.getClassificationData().getImgUrl())
                .into(imageView);
        helper.setText(R.id.zhiku_home_classify_text, item.getClassificationData().getTitle());

    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // The base provider's click handling runs before any of the app's own checks.
        super.onClick(helper, item, position);
        // When this returns false the tap is dropped entirely: no login screen, no routing, no
        // list screen.
        if (LoginUtils.isClickAllowed()) {
            // this entry requires a logged-in user
            if ("测一测".equals(item.getClassificationData().getTitle())) {
                // Logged-out users are sent to the quick-login screen. A logged-in user with an
                // empty action gets no navigation at all.
                if (UserSession.getInstance().isLogined()) {
                    if (!TextUtils.isEmpty(item.getClassificationData().getAction())) {
                        DeepLinkRouter.route(activity, item.getClassificationData().getAction());
                    }
                } else {
                    QuicklyLoginActivity.startLogin(activity);
                }
            } else {
                // The action takes priority over the type code. A tile with a non-empty action and
                // type "2" is routed by the action and never opens the e-book list.
                if (!TextUtils.isEmpty(item.getClassificationData().getAction())) {
                    DeepLinkRouter.route(activity, item.getClassificationData().getAction());
                } else if ("1".equals(item.getClassificationData().getClassificationType())) {
                    CollgeListActivity.start(activity, item.getClassificationData().getCatelogId());
                } else if ("2".equals(item.getClassificationData().getClassificationType())) {
                    // Only the e-book list also receives the classification's source value along
                    // with the catalog id.
                    EbookClassificationListActivity.startWithSource(activity, item.getClassificationData().getCatelogId(),
                            item.getClassificationData().getSource());
                } else if ("3".equals(item.getClassificationData().getClassificationType())) {
                    FileClassificationActivity.start(activity, item.getClassificationData().getCatelogId());
                }
            }
        }
    }
}
