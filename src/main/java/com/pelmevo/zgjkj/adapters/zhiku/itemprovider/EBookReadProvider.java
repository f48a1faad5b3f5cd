/*
 * Binds e-books with a visible read button. The parent binds the card first, then the button is
 * shown, labelled from the reading status and given a listener that opens the page viewer or the
 * detail screen. Tapping the card itself still follows the parent's detail path.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class EBookReadProvider extends EBookProvider {
    public EBookReadProvider(Activity activity) {
        super(activity);
    }

    @Override
    public int viewType() {
        return 1014;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    @Override
    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        super.bindView(helper, bean, position);
        helper.setGone(R.id.tv_read_button, true);
        TextView button = helper.getView(R.id.tv_read_button);

        // Keeps the button VISIBLE after the call above, while its text and click handler are
        // bound below.
        button.setVisibility(View.VISIBLE);

        // Status 0x02 labels the button "继续阅读"; 0x01 and any other value label it "立即阅读".
        switch (bean.getEbookData().getStatus()) {
            case 0x01:
                button.setText("立即阅读");
                break;
            case 0x02:
                button.setText("继续阅读");
                break;
            default:
                button.setText("立即阅读");
                break;
        }
        // A new listener is set on each bind and captures the current bean, so a recycled button
        // acts on its own row's book.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // canRead must be the string "1". Null or any other value opens the detail screen
                // instead. The page viewer gets "docid", and gets "pagenum" only for status 0x02.
                if ("1".equals(bean.getEbookData().getCanRead())) {
                    Intent intent = new Intent(activity, ImagePagerActivity.class);
                    intent.putExtra("docid", bean.getEbookData().getDocId());
                    if (bean.getEbookData().getStatus() == 0x02) {
                        intent.putExtra("pagenum", bean.getEbookData().getReadPageNumber());
                    }
                    activity.startActivity(intent);
                } else {
                    EBookDetailActivity.Launcher.start(activity, bean.getEbookData().getBookId());
                }
            }
        });
    }
}
