/*
 * Renders a course as one cell of a two-column grid in a multi-type list, and opens that course's
 * topic screen when the cell is tapped. The constructor works out the paddings, column width and
 * image height once from the screen size. bindCourse applies these sizes to each recycled row and
 * picks the padding side from the row's layout position. handleClick opens the screen only when
 * the user is logged in.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeZhuantiActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

/**
 * Itemprovider——专题课程2-10003
 */

public class CollegeCourseItemProvider2 extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    int paddingSmall = 0;
    int paddingLarge = 0;
    int columnWidth = 0;
    int imageHeight = 0;

    public CollegeCourseItemProvider2(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        // Pixel sizes are computed once here and reused on every bind, so binding does no dp
        // conversion.
        paddingSmall = ScreenUtils.dpToPx(activity, 7.5f);
        paddingLarge = ScreenUtils.dpToPx(activity, 15f);
        // The 45dp matches the paddings of both cells added up (15 + 7.5 + 7.5 + 15), and what is
        // left is split into two columns. For example, 1080px at density 3 gives (1080 - 135) / 2
        // = 472.
        columnWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 45f)) / 2;

        // Keeps a 165:92 width-to-height ratio, using integer division: 472 * 92 / 165 = 263.
        imageHeight = columnWidth * 92 / 165;
    }

    @Override
    public int viewType() {
        // The adapter sends items whose view type is 10003 to this provider.
        return 10003;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_homexilieke_child;
    }


    //设置数据和图片正文有关
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindCourse(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        handleClick(helper, item, position);
    }

    public void bindCourse(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout viewGroup_ll = helper.getView(R.id.viewGroup_ll);

        // The parity of the layout position decides the padding. Even positions get 15dp on the
        // left and 7.5dp on the right, and odd positions the reverse, so the screen edges get 15dp
        // and the gap between the two columns totals 15dp.
        if (helper.getLayoutPosition() % 2 == 0) {
            viewGroup_ll.setPadding(paddingLarge, 0, paddingSmall, 0);
        } else {
            viewGroup_ll.setPadding(paddingSmall, 0, paddingLarge, 0);
        }

        ZixunRadioImageView zhiku_home_topic_image = helper.getView(R.id.zhiku_home_topic_image);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) zhiku_home_topic_image.getLayoutParams();
        // The height is set on every bind, so the image always takes the precomputed height
        // whatever the layout file declares.
        params.height = imageHeight;
        zhiku_home_topic_image.setLayoutParams(params);
        // The placeholder shows while the image loads, and the fallback shows when the URL is
        // null.
        Glide.with(activity).load(item.getCourse().getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(zhiku_home_topic_image);


        //标题
        helper.setText(R.id.zhiku_home_topic_title, item.getCourse().getCourseName());
    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // The base handler runs first. A logged-out tap stops after it, and the course id is
        // turned into a string by concatenation.
        super.onClick(helper, item, position);
        if (LoginUtils.isLoggedIn()) {
            CollegeZhuantiActivity.start(activity, item.getCourse().getCourseId() + "");
        }
    }

}
