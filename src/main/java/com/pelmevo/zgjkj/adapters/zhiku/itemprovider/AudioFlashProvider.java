/*
 * Binds one flash-news row of item_audio_flash for view type 1019, using the time and title from
 * the item's getNewsData(). The adapter calls convert, which casts the item to ZhikuSecondListBean
 * and passes it to bindFlash.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;

public class AudioFlashProvider extends BaseItemProvider {

    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindFlash(helper, (ZhikuSecondListBean) data, position);
    }

    public AudioFlashProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindFlash(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.tv_time, item.getNewsData().getViewTime());
        helper.setText(R.id.tv_flash_content, item.getNewsData().getTitle());
        View top_line_view = helper.getView(R.id.view);
        // Only the row at position 0 shows the top line. Every other row sets it GONE so a
        // recycled view does not keep it.
        if (position == 0) {
            top_line_view.setVisibility(View.VISIBLE);
        } else {
            top_line_view.setVisibility(View.GONE);
        }
        ImageView iv_suona = helper.getView(R.id.iv_suona);
        // Each branch sets the text color and both the visibility and background of iv_suona,
        // because a recycled row may still carry the other branch's values.
        if (item.getNewsData().isIsbule()) {
            helper.setTextColor(R.id.tv_flash_content, Color.parseColor("#FF0C95FF"));
            iv_suona.setVisibility(View.VISIBLE);
            iv_suona.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            // A row not flagged by isIsbule takes the dimmed color when AppDataManager has hear
            // history for its news id, and the default color otherwise.
            if (AppDataManager.getInstance().hasHearHistoryById(item.getNewsData().getNewsid())) {
                helper.setTextColor(R.id.tv_flash_content, Color.parseColor("#8A8B8D"));
            } else {
                helper.setTextColor(R.id.tv_flash_content, Color.parseColor("#FF222222"));
            }
            iv_suona.setVisibility(View.INVISIBLE);
            iv_suona.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }


    @Override
    public int viewType() {
        return 1019;
    }

    @Override
    public int layout() {
        return R.layout.item_audio_flash;
    }

}
