/*
 * Base activity that wraps every content view in a shared frame so a dim overlay can be shown over
 * the screen. Both setContentView overloads set activity_base as the real layout, place the
 * caller's view inside its activity_base_content container, and then call applyNightMode to colour
 * the root frame from the "nightMode" preference. The prefs field is only filled in onCreate, so
 * super.onCreate must run before any setContentView call.
 */
package com.pelmevo.zgjkj.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.SharedPrefs;

public class BActivity extends AppCompatActivity {
    private FrameLayout contentContainer;
    private FrameLayout rootFrame;
    public ApplicationData appData;
    public SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appData = ApplicationData.instance;
        // Opened here rather than at field initialisation, so applyNightMode, reached from
        // setContentView, depends on onCreate having run first; otherwise prefs is still null.
        prefs = SharedPrefs.getInstance(getApplicationContext(), "zgjkj_sharepref", Context.MODE_PRIVATE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout ID passed in never becomes the window content directly. The base layout does,
        // and the requested layout goes into its inner container, so every screen gets the same
        // root frame for the overlay.
        super.setContentView(R.layout.activity_base);

        contentContainer = (FrameLayout) findViewById(R.id.activity_base_content);
        rootFrame = (FrameLayout) findViewById(R.id.activity_base_fl);
        applyNightMode();
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        // Inflating with a null parent means layout_* attributes on the root of the inflated
        // layout are not resolved against contentContainer; addView then supplies the container's
        // own default params.
        View contentView = mLayoutInflater.inflate(layoutResID, null);
        contentContainer.addView(contentView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_base);

        contentContainer = (FrameLayout) findViewById(R.id.activity_base_content);
        rootFrame = (FrameLayout) findViewById(R.id.activity_base_fl);
        applyNightMode();

        contentContainer.addView(view);
    }

    public void setTranslucentStatus(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Re-reads the preference on every call. A value of 1 paints rootFrame black at alpha 128 of
     * 255 (about half opacity); any other value, including a missing key (default 0), makes it
     * fully transparent. setContentView calls this, so a changed preference shows on the next
     * setContentView or an explicit call.
     */
    public void applyNightMode() {
        if (prefs.getInt("nightMode", 0) == 1) {
            rootFrame.setBackgroundColor(Color.argb(128, 0, 0, 0));
        } else {
            rootFrame.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * The Handler is bound to the calling thread's looper and runs finish 1000 ms later. The
     * activity stays visible until then, and each call schedules its own finish.
     */
    public void finishDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BActivity.this.finish();
            }
        }, 1000);
    }
}
