/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching intent, with
 * one action button whose job depends on the int "falge" extra: delete the current image after a
 * confirm popup (0), save its bytes to external storage (1), or upload it as the user's background
 * (2). PictureAdapter keeps its own copy of the path list and builds an ImageDetailFragment for
 * each page. Deleting shrinks that copy and recomputes the page indicator. The back key, the back
 * button and an EventBus message with code 1 finish with RESULT_CANCELED and the remaining paths
 * under "iamgeDatas"; a tap on the pager or deleting the last image sends null instead.
 */
package com.pelmevo.zgjkj.activitys.friends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.HackyViewPager;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImageDetailFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.ui.pop.ImagePop;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class PictureBrowsingActivity extends BaseActivity implements View.OnClickListener {

    private HackyViewPager viewPager;
    private TextView indicatorView;
    private ImagePop imagePop;
    private float slideOffset;
    private ArrayList<String> imagePaths;
    private PictureAdapter adapter;
    private TextView deleteButton;
    private RelativeLayout parentLayout;
    private int mode = 0;//0-浏览并可删除，1-保存到相册，按钮文字变成“保存”，2-设置成背景，按钮文字变成“设置背景”
    /**
     * Set in mode 2 when the upload starts, so the success callback in saveBackground can store
     * that same path in the session after the request returns.
     */
    private String currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onEventMainThread to receive EventMessage posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initScreenMetrics();
        // The mode has to be read before initViews, because initViews picks the button label from
        // it.
        mode = getIntent().getIntExtra("falge", 0);
        setContentView(R.layout.activity_picture_browsing);
        initViews();
        setListeners();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        animateSlide(slideOffset);
    }

    private void initViews() {
        indicatorView = findViewById(R.id.indicator);
        parentLayout = findViewById(R.id.parent);
        viewPager = findViewById(R.id.pager);
        deleteButton = findViewById(R.id.iv_delete);
        if (mode == 1)
            deleteButton.setText("保存");
        if (mode == 2)
            deleteButton.setText("设置背景");
        adapter = new PictureAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The "imagePath" extra is a precondition: size() is called on it with no null check.
        imagePaths = getIntent().getStringArrayListExtra("imagePath");
        // corner is 1-based: with corner 3 and five paths, the indicator gets 3 and 5 unchanged
        // and the pager opens index 2.
        int corner = getIntent().getIntExtra("corner", 0);
        int mCount = imagePaths.size();
        if (mCount > 0)
            updateIndicatorRaw(corner, mCount);
        // setItems copies the paths into the adapter and calls notifyDataSetChanged, so the pager
        // already has its pages when setCurrentItem runs.
        adapter.setItems(imagePaths);
        viewPager.setCurrentItem(corner - 1);
        // setListeners attaches a listener to this popup, so it must exist before setListeners
        // runs.
        imagePop = new ImagePop(PictureBrowsingActivity.this, 1,1);
    }

    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Builds a 300 ms slide in and a 300 ms slide out, each moving deltaY pixels vertically and
     * keeping its end position.
     */
    private void animateSlide(float deltaY) {
        TranslateAnimation tranIn = new TranslateAnimation(0, 0, -deltaY, 0);
        tranIn.setDuration(300);
        tranIn.setFillAfter(true);
        TranslateAnimation tranout = new TranslateAnimation(0, 0, 0, -deltaY);
        tranout.setDuration(300);
        tranout.setFillAfter(true);
    }

    private void setListeners() {
        deleteButton.setOnClickListener(this);

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("iamgeDatas", null);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // position is 0-based here, so updateIndicator adds 1 for display.
                updateIndicator(position, adapter.getCount());
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

        imagePop.setupListener(new ImagePop.ImagePopListener() {
            @Override
            public void onOkClick() {
                int current = viewPager.getCurrentItem();
                // removeItem calls notifyDataSetChanged, and the pager then settles on a valid
                // index before the indicator is updated.
                adapter.removeItem(current);
                // Only reached when the single remaining image was deleted. The screen closes with
                // a null list.
                if (adapter.getCount() == 0 && current == 0) {
                    if (imagePop.isShowing()) imagePop.popClose();
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("iamgeDatas", null);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    if (current == 0) {
                        updateIndicator(current, adapter.getCount());
                    } else {
                        // Example with three images: deleting index 1 leaves 2 > 1, which shows 2
                        // and 2. Deleting index 2 leaves 2, not > 2, so the raw form shows 2 and 2
                        // because the pager drops back to index 1.
                        if (current > 0 && adapter.getCount() > current) {
                            updateIndicator(current, adapter.getCount());
                        } else {
                            updateIndicatorRaw(current, adapter.getCount());
                        }
                    }
                }
                // Runs on both branches, including right after finish() in the empty case.
                imagePop.close();
            }

        });
    }

    public void onEventMainThread(EventMessage messageEvent) {
        // Code 1 closes the screen and hands back whatever paths are left.
        if (messageEvent.getCode() == 1) {
            Intent intent = new Intent();
            // The cast holds because the adapter's list is created as an ArrayList.
            intent.putStringArrayListExtra("iamgeDatas", (ArrayList<String>) adapter.getItems());
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (imagePop.isShowing()) imagePop.close();
                Intent intent = new Intent();
                intent.putStringArrayListExtra("iamgeDatas", (ArrayList<String>) adapter.getItems());
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.iv_delete:
                // In mode 0 the button only opens the confirm popup; the delete itself happens in
                // onOkClick.
                if (mode == 0) {
                    if (adapter.getCount() >= 1)
                        imagePop.show(parentLayout);
                } else if (mode == 1) {
                    if (adapter.getCount() > 0) {
                        new PermissionHelper(PictureBrowsingActivity.this, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void granted() {
                                // The page index is read when permission is granted, not when the
                                // button was tapped.
                                int index = viewPager.getCurrentItem();
                                List<String> datas = adapter.getItems();
                                // Any path containing ".gif" is fetched as raw GIF bytes and saved
                                // with a .gif name. Other paths are decoded as a bitmap, turned
                                // into bytes and saved with a .jpg name.
                                if (datas.get(index).contains(".gif")) {
                                    Glide.with(PictureBrowsingActivity.this).load(datas.get(index)).asGif().toBytes().into(new SimpleTarget<byte[]>() {
                                        @Override
                                        public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                                            saveResource(resource, transition);
                                        }

                                        public void saveResource(byte[] resource, GlideAnimation<? super byte[]> GlideAnimation) {
                                            try {
                                                // The suffix is the current time in milliseconds, so
                                                // each save gets its own file.
                                                saveImage("zgjkj_1" + System.currentTimeMillis() + ".gif", resource);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    Glide.with(PictureBrowsingActivity.this)
                                            .load(datas.get(index)).asBitmap().toBytes()
                                            .into(new SimpleTarget<byte[]>() {
                                                @Override
                                                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                                                    saveResource(resource, transition);
                                                }

                                                public void saveResource(byte[] resource, GlideAnimation<? super byte[]> GlideAnimation) {
                                                    try {
                                                        saveImage("zgjkj_1" + System.currentTimeMillis() + ".jpg", resource);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                    }
                } else if(mode==2){
                    if (adapter.getCount() > 0) {
                        int index = viewPager.getCurrentItem();
                        // Reads from imagePaths, the list the intent supplied, at the pager's
                        // current index.
                        currentPath = imagePaths.get(index);
                        UserInfo userInfo = new UserInfo();
                        // The member card from the session tells the server whose profile to
                        // update.
                        userInfo.setMemcard(UserSession.getInstance().getMemcard());
                        userInfo.setBackgroudImage(imagePaths.get(index));
                        saveBackground(userInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void saveBackground(UserInfo userInfo) {
        ApiRepository.getInstance().updateUserInfo(userInfo).subscribe(new BaseBeanObserver(this) {
            @Override
            public void onSuccess(Object o, String s) {
                onBackgroundResult((BaseBean) o, s);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Keeps the subscription in disposables.
                disposables.add(d);
            }

            // The response body is not read. On success the cached user's mybg becomes currentPath
            // and is saved, a string event is posted for listeners, and the screen closes.
            public void onBackgroundResult(BaseBean baseBean, String code) {
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                userInfo.setMybg(currentPath);
                UserSession.getInstance().saveUserInfo(userInfo);
                EventBus.getDefault().post("from_picture_browing");
                finish();
            }

            @Override
            public void onFail(int type, String error, NetResultBean result) {

            }
        });
    }

    /**
     * For 0-based positions: current 0 of 4 is shown as 1 and 4.
     */
    public void updateIndicator(int current, int total) {
        String text = getString(R.string.viewpager_indicator, current + 1, total);
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setText(text);
    }

    /**
     * For values that are already 1-based, such as corner or an index just past a removed last
     * item.
     */
    public void updateIndicatorRaw(int current, int total) {
        String text = getString(R.string.viewpager_indicator, current, total);
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (imagePop != null) {
            // Closes the popup if it is still showing and drops the reference once the activity is
            // destroyed.
            imagePop.popClose();
            imagePop = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the back button. The method returns false for every key and never
        // calls super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (imagePop.isShowing()) imagePop.close();
                Intent intent = new Intent();
                intent.putStringArrayListExtra("iamgeDatas", (ArrayList<String>) adapter.getItems());
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
        }
        return false;
    }

    /**
     * 保存图片的功能
     */
    public void saveImage(String fileName, byte[] bytes) {
        // Without mounted external storage the user only sees a toast, and nothing is written.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否可用
            Toast.makeText(PictureBrowsingActivity.this, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
            return;
        }
        FileOutputStream outputStream = null;
        try {
            // The files go under a fixed folder path below the external storage root; mkdirs
            // creates any missing levels.
            String saveDir = Environment.getExternalStorageDirectory().getCanonicalPath() + "/zgjkj_android" + "/all/file/image";
            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();   //创建文件夹
            }
            String proFilePath = saveDir + "/" + fileName;
            outputStream = new FileOutputStream(proFilePath);
            outputStream.write(bytes);
            //在相册里面及时更新
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri localUri = Uri.fromFile(new File(proFilePath));
            localIntent.setData(localUri);
            this.sendBroadcast(localIntent);

            Toast.makeText(PictureBrowsingActivity.this, "图片已保存到" + proFilePath, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether the write succeeded or threw.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all
     * pages, so a removed path disappears at once and no stale fragment is left at its index.
     */
    private class PictureAdapter extends FragmentStatePagerAdapter {
        List<String> items = new ArrayList<>();

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setItems(List<String> items) {
            if (items != null) {
                // Appends to the existing list rather than replacing it; null input adds nothing
                // but still notifies.
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }

        public List<String> getItems() {
            return items;
        }

        void removeItem(int position) {
            // An empty list is skipped, but a position past the end would still throw.
            if (items.size() > 0) {
                items.remove(position);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Fragment getItem(int position) {
            String photo = items.get(position);
            // Removes every "_thum" so the full image loads, e.g. "a_thum.jpg" becomes "a.jpg".
            photo = photo.replaceAll("_thum", "");
            return ImageDetailFragment.newInstance(photo);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
