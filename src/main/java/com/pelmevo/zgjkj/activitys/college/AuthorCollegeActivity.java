/*
 * Shows a teacher's profile page with that teacher's course list below it. onCreate reads the
 * "userId" extra, builds the views and sends one course request. The success callback fills the
 * header with the avatar, banner, name, summary and course count, and gives the courses to the
 * adapter. When the list is empty, it moves the loading view into the empty-state container
 * instead. A scroll listener fades in the top bar and swaps the back icon and title, and item taps
 * open a course using the list kept from the response.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCommonAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeOtherBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.ListenedScrollView;
import com.pelmevo.zgjkj.ui.ScrollViewWithListView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.image.ImageLoader;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/**
 * Implements OnClickListener so the back layout in the title bar can close the page through
 * onClick.
 */
public class AuthorCollegeActivity extends BaseActivity implements View.OnClickListener{
    private View footerView = null;
    /**
     * Sent as a paging argument on every loadTeacherCourses call, together with pageIndex and
     * authorId.
     */
    private int dataOffset = 0;
    /**
     * Starts at page 1 and is advanced only when a response holds exactly 20 courses.
     */
    private int pageIndex = 1;
    private ImageView topImage;
    private RelativeLayout topLayout;
    private RelativeLayout noDataLayout;
    private LoadingView loadingView;
    private ListenedScrollView scrollView;
    private LinearLayout backLayout;
    private TextView titleText;
    private boolean firstLoad = true;
    private boolean loadEnabled = true;
    /**
     * Becomes true only after a response with exactly 20 courses; any smaller list leaves it
     * false.
     */
    private boolean hasMore = false;
    private boolean refreshing2 = false;
    private ImageLoader imageLoader;
    /**
     * Set from the response body; item clicks index into it by list position, so it stays null
     * until a response arrives.
     */
    private List<CollegeOtherBean.DatasBean> courses;
    private CollegeCommonAdapter adapter;
    private RelativeLayout parentLayout;
    private CircleImageView headImage;
    private ScrollViewWithListView listView;
    private CollegeOtherBean collegeBean;
    private CollegeOtherBean.Teacher teacher;
    private int scrollPosition = 0;
    private int headerHeight = 240;
    /**
     * Scroll distance in pixels, counted from a 200 px offset, over which the top bar's alpha
     * rises from 0 to 255.
     */
    public static float headerFadeDistance = 300.0F;
    private ImageView backButton;
    private int authorId;
    private String imageUrl;
    private TextView nameText,introText,courseCountText;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_college);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.transparent), true);
        setTranslucentStatus();
        setPageName("学院课程他的客态页面");
        imageLoader=ImageLoader.getInstance();
        imageUrl ="http://www.medsite.example/upload/image/2018-09-28/1538130380247.png";
        // A missing extra falls back to 0, which is still sent as the teacher id.
        authorId=getIntent().getIntExtra("userId",0);
        // Must come before loadData, because the response callback writes into the views, the
        // loading view and the adapter that initViews creates.
        initViews();
        loadData();

    }


    private void loadData() {
        ApiRequests.loadTeacherCourses(getApplicationContext(), new ResponseHandler(){

            @Override
            public void setStart(int what) {

            }

            @Override
            public void setSucces(int what, Response response) {
                // Only HTTP 200 is parsed; any other status goes to the same error state as
                // setFaild.
                if (response.getHeaders().getResponseCode()==200){
                    loadingView.setVisibility(View.GONE);
                    collegeBean = (CollegeOtherBean) response.get();
                courses = collegeBean.getDatas();
                // A body code of 0 fills the page; any other code shows the network error.
                if (collegeBean.getCode()==0){
                    teacher = collegeBean.getTeacher();
                    // The avatar goes through ImageLoader, while the banner uses Glide with a
                    // placeholder drawable until the image URL from the teacher record loads.
                    imageLoader.loadImage(teacher.getPhoto(),headImage,true,0);
                    imageUrl = teacher.getImgurl();
                    Glide.with(getApplicationContext())
                            .load(imageUrl)
                            .placeholder(R.drawable.bg_jsxq_mren)
                            .centerCrop()
                            .into(topImage);
                    nameText.setText(teacher.getName());
                    introText.setText("简介:"+teacher.getSummary());
                    courseCountText.setText("已发布" + teacher.getCourseCount() + "课程");
                    // For an empty list, the loading view is detached from parentLayout and
                    // re-added under noDataLayout in state 3, pushed 200 px down.
                    if (collegeBean.getDatas().size()==0){
                        parentLayout.removeView(loadingView);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingViewState(3);
                        noDataLayout.setPadding(0,200,0,0);
                        noDataLayout.addView(loadingView);
                    }else {
                        if (collegeBean.getDatas() != null && collegeBean.getDatas().size() >= 1) {
                            adapter.setData2(collegeBean.getDatas());
                            // Example: a response of 20 items moves pageIndex from 1 to 2 and sets
                            // hasMore; a response of 15 items leaves pageIndex alone and sets
                            // hasMore false.
                            if (collegeBean.getDatas().size() < 20) {
                                hasMore = false;
                            } else if (collegeBean.getDatas().size() == 20) {
                                pageIndex++;
                                hasMore = true;
                            }
                        } else {
                            if (dataOffset == 0) {
                                hasMore = false;
                            } else {
                                hasMore = false;
                            }
                        }
                        loadingView.setVisibility(View.GONE);
                    firstLoad = false;
                    loadEnabled = true;
                    }
            }else{
                    showNetworkError();
            }
                }else{
                    showNetworkError();
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int errorType) {
                showNetworkError();
            }

            @Override
            public void setFinish(int what) {

            }
        },dataOffset,pageIndex,authorId);
    }

    /**
     * Shows a short toast and switches the loading view to state 2; called for a non-200 status, a
     * non-zero body code and the failure callback.
     */
    private void showNetworkError() {
        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoadingViewState(2);
    }

    private void initViews() {

        topImage = (ImageView) findViewById(R.id.iv_college_auther_bt);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top_layout);
        noDataLayout = (RelativeLayout)findViewById(R.id.rl_nodata);
        // The top bar begins fully transparent so the banner shows through; the scroll listener
        // raises this alpha later.
        topLayout.getBackground().setAlpha(0);
        scrollView = (ListenedScrollView) findViewById(R.id.sl_top_layout);
        backLayout =(LinearLayout) findViewById(R.id.tv_title_back);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        headImage = (CircleImageView)findViewById(R.id.iv_head);
        backButton = (ImageView)findViewById(R.id.iv_image_back);
        nameText = (TextView)findViewById(R.id.tv_name);
        introText = (TextView) findViewById(R.id.tv_introduction);
        courseCountText = (TextView)findViewById(R.id.tv_number);
        listView = (ScrollViewWithListView) findViewById(R.id.pull_refresh_list);
        // Kept unfocusable so the list inside the scroll view does not take focus.
        listView.setFocusable(false);
        parentLayout = (RelativeLayout) findViewById(R.id.activity_parent);
        // Inflates the loading footer and tints its three spinner circles with one colour from
        // resources.
        footerView = LayoutInflater.from(this).inflate(
                R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView footProgressBar = (com.yanzhenjie.loading.LoadingView) footerView
                .findViewById(R.id.loading_view);
        int sCorner = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        footProgressBar.setCircleColors(sCorner, sCorner, sCorner);
        footProgressBar.setVisibility(View.VISIBLE);
        //访问网络的progressbar
        loadingView = new LoadingView(getApplicationContext());
        // State 1 is the initial loading state; the view is added over parentLayout until the
        // response decides whether to hide it, show an error or show the empty state.
        loadingView.setLoadingViewState(1);
                parentLayout.addView(loadingView);
        adapter = new CollegeCommonAdapter(this,R.layout.item_college_video);
        listView.setAdapter(adapter);
        setListeners();

    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AuthorCollegeActivity.this,
                        CollegeCurriculumActivity.class);
                // The position maps straight onto courses, so the list from the last response must
                // line up with what the adapter shows.
                intent.putExtra("courseId", courses.get(position).getCourseId());
                CollegeCurriculumActivity.launchActivity(AuthorCollegeActivity.this, intent);

            }
        });
        backLayout.setOnClickListener(this);
        // The loading view gets an empty listener, so tapping it does nothing.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {

            }
        });

        scrollView.setOnScrollListener(new ListenedScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Example: scrollY 350 gives 150 / 300 = 0.5 and alpha 127, which is not above
                // 127, so the white back icon stays and the title is hidden; scrollY 500 gives
                // alpha 255.
                int myTop = Math.abs(scrollY);
                // Within the first 200 px the bar stays transparent, with the white back icon and
                // no title.
                if (myTop<=200){

                    topLayout.getBackground().setAlpha(0);
                    backButton.setBackground(getResources().getDrawable(R.drawable.icon_allback_white));
                    titleText.setVisibility(View.GONE);
                }
                if(myTop-200<=headerFadeDistance && myTop-200>=0) {
                    float myHeaderAlpha = (myTop-200) / headerFadeDistance;
                    int alpha = (int)(myHeaderAlpha* 255);
                    topLayout.getBackground().setAlpha(alpha);
                    // Past half opacity, the dark back icon and the teacher's name are shown; the
                    // name is set only once the response has given a teacher.
                    if(alpha > 127){
                        backButton.setBackground(getResources().getDrawable(R.drawable.back));
                        titleText.setVisibility(View.VISIBLE);
                        if (teacher != null) {
                            titleText.setText(teacher.getName());
                        }
                    }
                    else{
                        backButton.setBackground(getResources().getDrawable(R.drawable.icon_allback_white));
                        titleText.setVisibility(View.GONE);
                    }

                }else if(myTop-200<0){
                    topLayout.getBackground().setAlpha(0);
                    backButton.setBackground(getResources().getDrawable(R.drawable.icon_allback_white));
                    titleText.setVisibility(View.GONE);
                }else{
                    topLayout.getBackground().setAlpha(255);
                    backButton.setBackground(getResources().getDrawable(R.drawable.back));
                    titleText.setVisibility(View.VISIBLE);
                    if (teacher != null) {
                        titleText.setText(teacher.getName());
                    }
                }
            }

            @Override
            public void onScrollStateChanged(ListenedScrollView view, int scrollState) {

            }

            @Override
            public void onBottomArrived() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back layout is registered with this listener, so any other id is ignored.
        if (v.getId()==R.id.tv_title_back){
            finish();
        }
    }
}
