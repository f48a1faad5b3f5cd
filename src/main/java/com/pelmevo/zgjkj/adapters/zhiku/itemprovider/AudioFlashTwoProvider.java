/*
 * Binds the title-only flash-news row of item_audio_flash2 for view type 1020. It sets no time and
 * has no top line, unlike the 1019 row. convert casts the item to ZhikuSecondListBean and hands it
 * to bindFlash.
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

public class AudioFlashTwoProvider extends BaseItemProvider {

    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindFlash(helper, (ZhikuSecondListBean) data, position);
    }

    public AudioFlashTwoProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindFlash(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.tv_flash_content, item.getNewsData().getTitle());
        ImageView iv_suona = helper.getView(R.id.iv_suona);
        // isIsbule wins over hear history, so a flagged row takes the highlight color and shows
        // iv_suona even if it was already heard.
        if (item.getNewsData().isIsbule()) {
            helper.setTextColor(R.id.tv_flash_content, Color.parseColor("#FF0C95FF"));
            iv_suona.setVisibility(View.VISIBLE);
            iv_suona.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            if (AppDataManager.getInstance().hasHearHistoryById(item.getNewsData().getNewsid())) {
                helper.setTextColor(R.id.tv_flash_content, Color.parseColor("#8A8B8D"));
            } else {
                helper.setTextColor(R.id.tv_flash_content, Color.parseColor("#FF222222"));
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout. The transparent
            // background resets what the flagged branch set on a recycled view.
            iv_suona.setVisibility(View.INVISIBLE);
            iv_suona.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    @Override
    public int viewType() {
        return 1020;
    }

    @Override
    public int layout() {
        return R.layout.item_audio_flash2;
    }

}
