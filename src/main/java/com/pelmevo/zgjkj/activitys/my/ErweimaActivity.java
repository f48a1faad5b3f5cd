/*
 * Shows the share-the-app page. The back button finishes the screen. The share button builds a
 * ShareMenuPop with a fixed title, image link and download-page link, shows it anchored on
 * parentView, and shows a toast when a channel reports success.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.ToastUtils;

public class ErweimaActivity extends BaseActivity implements View.OnClickListener {

    private View parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erweima);
        setPageName("分享APP页面");

        initViews();
        // Looked up after initViews, but it is only read by the share click, which cannot come
        // before onCreate has finished.
        parentView = findViewById(R.id.activity_parent);

    }

    private void initViews() {
        findViewById(R.id.actionbar_button).setOnClickListener(this);

        findViewById(R.id.actionbar_share).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.actionbar_title);
        tvTitle.setText("分享医闻通");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_button:
                finish();
                break;
            case R.id.actionbar_share:
                ShareMenuPop sharePop = new ShareMenuPop(this);
                // The arguments are the title, the image link, an empty third value and the
                // download-page link.
                sharePop.setShareParams("一站阅读医疗健康资讯-医闻通客户端","http://www.yiwentong.example/images/apptg/app-logo.png","",
                         "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelmevo.zgjkj");
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String channel) {
                        ToastUtils.showToast("分享成功");
                    }
                });
                sharePop.show(parentView);
                break;
            default:
        }
    }
}
