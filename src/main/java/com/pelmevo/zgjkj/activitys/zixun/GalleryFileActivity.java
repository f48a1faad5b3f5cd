/*
 * Shows a full-screen, swipeable gallery of the files listed in the path extra, opened at the
 * index extra. It builds a black FrameLayout around a GalleryViewPager in code rather than from a
 * layout.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.ui.gallery.BasePagerAdapter;
import com.pelmevo.zgjkj.ui.gallery.FilePagerAdapter;
import com.pelmevo.zgjkj.ui.gallery.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;

public class GalleryFileActivity extends BaseActivity {

    private String logTag;
    private GalleryViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("图片浏览页面");
        logTag = getClass().getName();
        String path = getIntent().getStringExtra("path");
        Log.e(logTag, path);
        // The path extra holds entries joined by '|', and the character class escapes the regex
        // alternation sign. So "a.jpg|b.jpg" gives two entries and trailing empty entries are
        // dropped; the extra must be present.
        String[] split = path.split("[|]");
        List<String> lists = new ArrayList<>();
        for (String item : split) {
            lists.add(item);
        }
        int index = getIntent().getIntExtra("index", 0);
        FilePagerAdapter adapter = new FilePagerAdapter(this, lists);
        adapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {

            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(0xff000000);
        frameLayout.setLayoutParams(params);

        viewPager = new GalleryViewPager(this);
        viewPager.setLayoutParams(params);
        frameLayout.addView(viewPager);
        setContentView(frameLayout);
        // Keeps up to three pages on each side of the current one. setCurrentItem comes after
        // setAdapter because the pager has no pages before that.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

    }
}
