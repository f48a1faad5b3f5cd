/*
 * Binds e-book items as cards with a cover, title, description and author, and on tap opens the
 * book detail screen for logged-in users. EBookReadProvider extends this class and reuses its
 * layout, binding and click path. The protected activity field and the read-button hiding in
 * bindView are therefore shared with it.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class EBookProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    protected Activity activity;


    public EBookProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1013;
    }

    @Override
    public int layout() {
        return R.layout.item_college_ebook;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        openEBook(helper, data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        RelativeLayout layout = helper.getView(R.id.ll_college_ebook_parent);
        // The cast needs the root to be a direct child of a RecyclerView; margins are 15dp on both
        // sides.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout.getLayoutParams();
        lp.leftMargin = ScreenUtils.dpToPx(activity, 15);
        lp.rightMargin = ScreenUtils.dpToPx(activity, 15);
        layout.setLayoutParams(lp);

        ImageView image = helper.getView(R.id.iv_imageview);
        Glide.with(activity).load(bean.getEbookData().getImgurl()).placeholder(R.drawable.yujiazai_4)
                .fallback(R.drawable.yujiazai_4)
                .centerCrop().dontAnimate().into(image);


        helper.setText(R.id.tv_title, bean.getEbookData().getTitle());
        helper.setText(R.id.tv_desc, bean.getEbookData().getDesc());
        helper.setText(R.id.tv_author, bean.getEbookData().getAuthor());

        // setGone(false) makes the read button GONE. A subclass that shows the button must change
        // its visibility after calling this method.
        helper.setGone(R.id.tv_read_button, false);
    }

    /**
     * The base click handling comes first, then the login check. Logged-out taps stop there; other
     * taps open the detail screen by book id.
     */
    public void openEBook(BaseViewHolder helper, final ZhikuSecondListBean data, final int position) {
        super.onClick(helper, data, position);

        if (!LoginUtils.checkLogin()) {
            return;
        }
        EBookDetailActivity.Launcher.start(activity, data.getEbookData().getBookId());
    }
}
