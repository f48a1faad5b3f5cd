/*
 * Binds bookmark items to list rows and colours each row from the reader's current colour profile.
 * The base adapter calls convert for each row, which hands off to bindView. bindView reads the
 * profile name from the FBReaderApp captured at construction, so a profile change shows only when
 * rows are bound again.
 */
package com.pelmevo.zgjkj;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.beans.EbookShuQianItemBean;

import java.util.List;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class EbookMarksAdapter extends BaseQuickAdapter<EbookShuQianItemBean, BaseViewHolder> {
    /**
     * The view and item fields hold only the row bound most recently; each bindView call
     * overwrites them.
     */
    private Context context;
    private EbookShuQianItemBean item;
    private TextView titleView;
    private TextView contentView;
    private ImageView iconView;
    private View divider;
    private FBReaderApp readerApp;

    @Override
    protected void convert(BaseViewHolder helper, EbookShuQianItemBean item) {
        bindView(helper, item);
    }

    public EbookMarksAdapter(Context context, @Nullable List<EbookShuQianItemBean> data) {
        super(R.layout.item_ebook_shuqian_child, data);
        this.context = context;
        if (this.readerApp == null) {
            // Captures the reader application singleton once; bindView reads its colour profile on
            // every call.
            this.readerApp = (FBReaderApp) FBReaderApp.Instance();
        }
    }

    protected void bindView(BaseViewHolder helper, EbookShuQianItemBean item) {
        this.titleView = (TextView) helper.getView(R.id.tv_titel);
        this.contentView = (TextView) helper.getView(R.id.tv_content);
        this.iconView = (ImageView) helper.getView(R.id.iv_left);
        this.divider = helper.getView(R.id.view);
        this.item = item;
        // 'colorbf' gets white text, the alternate icon and a dark divider; 'colorc9' and every
        // other profile name share dark text, the standard icon and a light green divider.
        String modeColor = this.readerApp.ViewOptions.ColorProfileName.getValue();
        if (modeColor.equals("colorc9")) {
            this.titleView.setTextColor(Color.parseColor("#FF222222"));
            this.contentView.setTextColor(Color.parseColor("#FF222222"));
            this.iconView.setImageResource(R.drawable.icon_dzs_hx_sq);
            this.divider.setBackgroundColor(Color.parseColor("#FFACD4B2"));
        } else if (modeColor.equals("colorbf")) {
            this.titleView.setTextColor(Color.parseColor("#FFFFFFFF"));
            this.contentView.setTextColor(Color.parseColor("#FFFFFFFF"));
            this.iconView.setImageResource(R.drawable.icon_dzs_hx_sq2);
            this.divider.setBackgroundColor(Color.parseColor("#FF323232"));
        } else {
            this.titleView.setTextColor(Color.parseColor("#FF222222"));
            this.contentView.setTextColor(Color.parseColor("#FF222222"));
            this.iconView.setImageResource(R.drawable.icon_dzs_hx_sq);
            this.divider.setBackgroundColor(Color.parseColor("#FFACD4B2"));
        }
        this.titleView.setText(item.getTitel());
        this.contentView.setText(item.getContent());
    }
}
