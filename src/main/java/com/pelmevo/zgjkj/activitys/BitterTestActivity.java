/*
 * Debug screen with three inputs, each opening another screen. A numeric live ID starts
 * VideoLiveActivity, a numeric course ID starts CollegeCurriculumActivity, and a URL opens
 * DefaultBrowserActivity. Input that cannot be parsed, or an empty URL, shows a toast instead of
 * launching anything.
 */
package com.pelmevo.zgjkj.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;

public class BitterTestActivity extends BaseActivity {
    private EditText liveIdEdit, collegeIdEdit, webUrlEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, as BActivity requires, so the layout is nested inside the
        // base frame with its night-mode overlay.
        setContentView(R.layout.activity_bitter_test);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Set before the first onResume so the analytics page start receives a name rather than
        // null.
        this.setPageName("测试页面");
        initBackAndTitle();
        initViews();
    }

    private void initBackAndTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("测试界面");
    }

    private void initViews() {
        liveIdEdit = (EditText) findViewById(R.id.live_id_edit);
        collegeIdEdit = (EditText) findViewById(R.id.college_id_edit);
        webUrlEdit = (EditText) findViewById(R.id.web_url_edit);

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idInput = liveIdEdit.getText().toString().trim();
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text such
                // as "12a". Because the catch takes any Exception, a failure inside the launch
                // itself shows the same toast.
                try {
                    VideoLiveActivity.Launcher.start(BitterTestActivity.this, Integer.parseInt(idInput));
                } catch (Exception e) {
                    showToast("食屎啦你死靓仔，id输入错了");
                }
            }
        });

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idInput = collegeIdEdit.getText().toString().trim();
                try {
                    // The intent is built on the application context and marked NEW_TASK, then
                    // handed to the target's own launchActivity with the parsed ID under
                    // "courseId".
                    Intent intent = new Intent(getApplicationContext(), CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", Integer.parseInt(idInput));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(BitterTestActivity.this, intent);
                } catch (Exception e) {
                    showToast("食屎啦你死靓仔，id输入错了");
                }
            }
        });

        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = webUrlEdit.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    showToast("食屎啦你死靓仔，链接错误");
                } else {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    DefaultBrowserActivity.launch(BitterTestActivity.this, url);
                }
            }
        });
    }
}
