/*
 * Previews the business card image stored at FilePaths.businessCardPath. A tap anywhere on the
 * background closes the screen. The download button broadcasts a media-scan request for that file
 * and shows a toast with its path.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.ToastUtils;

import java.io.File;

public class BusinessYulanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_yulan);
        RelativeLayout ll_download = (RelativeLayout) findViewById(R.id.ll_download);
        TextView tv_download = (TextView) findViewById(R.id.tv_download);
        ImageView iv_card_business = (ImageView) findViewById(R.id.iv_card_business);
        findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessYulanActivity.this.finish();
            }
        });
        // Skipping Glide's memory and disk caches makes every open decode the current file, so a
        // new image written to the same path is never masked by a cached copy.
        Glide.with(BusinessYulanActivity.this).load(FilePaths.businessCardPath).placeholder(R.drawable.image_defaul_bg).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_card_business);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No copying happens here. The broadcast only asks the media scanner to index the
                // file that already sits at businessCardPath.
                Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(FilePaths.businessCardPath)));
                sendBroadcast(intent2);
                ToastUtils.showToast(BusinessYulanActivity.this,"图片已保存到"+FilePaths.businessCardPath);
            }
        });

    }




}
