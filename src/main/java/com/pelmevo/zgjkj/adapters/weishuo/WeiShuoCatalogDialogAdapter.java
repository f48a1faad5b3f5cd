/*
 * Binds each carousel entry into a catalog grid cell and turns touches on that cell into a press
 * animation plus a click callback. The adapter fills in the title and image, tags the scaling
 * layout with its entry and attaches one shared touch listener to every cell. On press, that
 * listener records the cell's screen rectangle and shrinks the cell. It scales the cell back on
 * release, on cancel, or once the finger leaves the rectangle. A release inside the rectangle
 * passes the tagged entry to the CustomClickListener given to the constructor.
 */
package com.pelmevo.zgjkj.adapters.weishuo;

import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.WeishuoColumBean;
import com.pelmevo.zgjkj.ui.dialog.weishuo.WeiShuoCategoryDialog;

import java.util.List;

public class WeiShuoCatalogDialogAdapter extends BaseQuickAdapter<WeishuoColumBean.CarouselBean, BaseViewHolder> {
    private CustomClickListener listener;
    /**
     * A single instance serves every row; its per-gesture state (bounds, cancelled) is reset on
     * each ACTION_DOWN, so sharing it across rows works one gesture at a time.
     */
    private final CatalogTouchListener touchListener;

    @Override
    protected void convert(BaseViewHolder helper, WeishuoColumBean.CarouselBean item) {
        fillItem(helper, item);
    }


    public WeiShuoCatalogDialogAdapter(@Nullable List<WeishuoColumBean.CarouselBean> data, CustomClickListener listener) {
        super(R.layout.item_weishuo_catalog, data);
        this.listener = listener;
        // Created after the listener field is set so it gets the same callback, which may be null;
        // onTouch checks for null before calling it.
        touchListener = new CatalogTouchListener(this.listener);
    }

    protected void fillItem(BaseViewHolder helper, WeishuoColumBean.CarouselBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        LinearLayout linear = (LinearLayout) helper.getView(R.id.ll_scale);
        // The tag is how onTouch finds the entry for the touched row; when a row is recycled,
        // rebinding overwrites the tag, so a click reports the entry now on screen.
        linear.setTag(item);
        linear.setOnTouchListener(touchListener);
        ImageView ivCatalog = (ImageView) helper.getView(R.id.iv_catalog);
        // Loads with the item view's context; default_bg shows until the image arrives.
        Glide.with(helper.itemView.getContext())
                .load(item.getImage())
                .placeholder(R.drawable.default_bg)
                .into(ivCatalog);


    }

    public interface CustomClickListener {
        void onCustomCLick(View view, WeishuoColumBean.CarouselBean bean);

    }


    public static class CatalogTouchListener implements View.OnTouchListener {

        public CatalogTouchListener(CustomClickListener listener) {
            this.listener = listener;
        }

        /**
         * Screen-space rectangle captured at ACTION_DOWN; it is compared with raw screen
         * coordinates later, so both sides use the same frame.
         */
        private RectF bounds;
        /**
         * Makes the scale-back on leaving the bounds run at most once per gesture, however many
         * MOVE events follow.
         */
        private boolean cancelled;
        private CustomClickListener listener;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelled = false;
                    bounds = getScreenRect(v);
                    WeiShuoCategoryDialog.AnimatorHelper.scaleAnimator(v, true);
                    break;
                case MotionEvent.ACTION_UP:
                    WeiShuoCategoryDialog.AnimatorHelper.scaleAnimator(v, false);
                    float x = event.getRawX();
                    float y = event.getRawY();
                    // The click depends only on where the finger lifts: dragging out and back in
                    // before lifting still fires the callback.
                    if (bounds.contains(x, y)) {
                        WeishuoColumBean.CarouselBean bean = (WeishuoColumBean.CarouselBean) v.getTag();
                        if (listener != null) {
                            listener.onCustomCLick(v, bean);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    WeiShuoCategoryDialog.AnimatorHelper.scaleAnimator(v, false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = event.getRawX();
                    y = event.getRawY();
                    if (!bounds.contains(x, y) && !cancelled) {
                        cancelled = true;
                        WeiShuoCategoryDialog.AnimatorHelper.scaleAnimator(v, false);
                    }
                    break;
            }
            // Returning true consumes every event, which keeps MOVE and UP events for this gesture
            // coming to the view.
            return true;
        }

        /**
         * Example: a view at screen (100, 400) sized 200×80 gives RectF(100, 400, 300, 480), so a
         * raw point (150, 420) counts as inside.
         */
        public static RectF getScreenRect(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new RectF(location[0], location[1], location[0] + view.getWidth(),
                    location[1] + view.getHeight());
        }
    }
}
