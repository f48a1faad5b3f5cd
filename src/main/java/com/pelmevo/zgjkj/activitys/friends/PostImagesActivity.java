/*
 * Shows a compose screen for a new post in one of two modes, chosen by the "from" intent extra.
 * "from_weishuomian" edits text plus images in a three-column grid with a nine-image limit checked
 * before picking, while "from_pop" edits text over a preview of a forwarded news item. The static
 * launch methods build the intent, onCreate reads the extras and builds the views, and tv_post
 * hands everything to SendFriendsService and finishes. imagePaths and adapterPaths are kept in
 * step with the add tile as their last entry, new images arrive through ImageMergeTask posted on
 * ActivityHandler, and a layout listener tracks the soft keyboard so it and the emoji panel take
 * turns.
 */
package com.pelmevo.zgjkj.activitys.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.zs.weishuo.RecommendTopicActivity;
import com.pelmevo.zgjkj.beans.MicroSaidServiceBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.HistoryTopicInfo;
import com.pelmevo.zgjkj.services.SendFriendsService;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.CommonUtils;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import user.UserManager;
import com.pelmevo.zgjkj.utils.camera.ImagePicker;
import com.pelmevo.zgjkj.weight.MyGridLayoutManager;
import com.hys.utils.PackageUtils;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带图片的发帖页
 *
 */
public class PostImagesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by launchFromWeishuo and loadIntentExtras; the other extras ("from",
     * "img", "details_*") are repeated as literals on both sides, so a rename must touch both.
     */
    public static String classifyIdKey = "classify_id";
    public static String topicIdKey = "topic_id";
    public static String topicContentKey = "topic_content";
    /**
     * Built in loadIntentExtras only in the weishuo mode; it starts with the
     * glide_plus_icon_string resource, and that prefix is what the rest of the class tests with
     * contains() to tell the add tile from a real image.
     */
    private String addIconUri;
    /**
     * imagePaths is indexed by adapter positions in onItemClick while adapterPaths is the list
     * ImageGridAdapter shows, so both must hold the same items in the same order; every insert and
     * delete in this class touches both at the same index.
     */
    private ArrayList<String> imagePaths, adapterPaths;
    private ImagePicker imagePicker;
    private ImageGridAdapter imageAdapter;
    private RecyclerView imageRecycler;
    private RelativeLayout rootLayout;
    private ScrollView placeholderScroll;
    /**
     * Created during construction on the main thread, so the merge tasks and the refresh message
     * it carries run there, after the code that posted them returns.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Set to the application context only in the weishuo mode, where the adapter and the grid
     * layout manager use it.
     */
    private Context context;
    private TextView selectTopicView;
    private TextView anonymityView;
    private TextView wordCountView;
    private LinearLayout bottomOptions;
    private TextView deleteTopicView;
    private ImageView emojiButton;
    private EmojiKeyboard emojiKeyboard;
    /**
     * Drives only the counter text and colour; submitPost checks its own literal 300, so both must
     * change together.
     */
    private int maxLength = 300;
    private HistoryTopicInfo.DatasBean selectedTopic;
    private int topicId;
    private String topicTitle;
    private EditText contentEdit;
    /**
     * True when the visible window frame reaches the bottom of the screen less the navigation bar;
     * written only by layoutListener and read by the emoji and back handling.
     */
    private boolean keyboardClosed;
    /**
     * Read from the intent with default 0 and passed unchanged into MicroSaidServiceBean on post.
     */
    private int classifyId;
    private WeishuoPop weishuoPop;
    private InputMethodManager inputMethodManager;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Shows a toast and starts nothing when there is no network, or when a topic id above zero
     * comes without a title. The image list travels as "img", and loadIntentExtras appends the add
     * tile to it, so callers must pass a list, even an empty one.
     */
    public static void launchFromWeishuo(Context context, int classifyId, int topicId, String topicTitle, ArrayList<String> imagePaths) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context, "无法连接到网络，请稍后再试");
            return;
        }
        Intent intent = new Intent(context, PostImagesActivity.class);
        intent.putExtra("from", "from_weishuomian");
        // For example topicId 5 with an empty title aborts here, while topicId 0 with an empty
        // title passes, because refreshTopicView then shows the choose-topic text instead of a
        // title.
        if (topicId > 0 && TextUtils.isEmpty(topicTitle)) {
            ToastUtils.showToast(context, "缺少话题内容");
            return;
        }
        intent.putExtra(classifyIdKey, classifyId);
        intent.putExtra(PostImagesActivity.topicIdKey, topicId);
        intent.putExtra(topicContentKey, topicTitle);
        intent.putStringArrayListExtra("img", imagePaths);
        context.startActivity(intent);
    }

    /**
     * Every mode branch compares this with equals(), so each start of this activity must put a
     * "from" extra.
     */
    private String fromType;

    /**
     * This block of fields is used only in the "from_pop" mode: filled from the details_* extras,
     * shown in the forward preview and passed back to startFromPop.
     */
    private String imageUrl;
    private String title;
    private int newsId;
    private String summary;
    private int newsType;
    private String imageSize;
    private LinearLayout forwardLayout;
    private ImageView singleTextImage, playFlag;
    private TextView imageCount;
    private TextView postNewsTitle;

    /**
     * Sends the user to the login screen instead when nobody is logged in; unlike
     * launchFromWeishuo it makes no network check. Only a fromType of "from_pop" gets the forward
     * preview in initViews.
     */
    public static void launchFromPop(Context context, String fromType, String imageUrl, String title, int newsId,
                                     String summary, int newsType, String imageSize) {
        if (!UserManager.getInstance().isLogin()) {
            QuicklyLoginActivity.startLogin(context);
            return;
        }
        Intent intent = new Intent(context, PostImagesActivity.class);
        intent.putExtra("from", fromType);
        intent.putExtra("details_imgeurl", imageUrl);
        intent.putExtra("details_title", title);
        intent.putExtra("details_newsId", newsId);
        intent.putExtra("details_summary", summary);
        intent.putExtra("details_newsType", newsType);
        intent.putExtra("details_imagesize", imageSize);
        context.startActivity(intent);
    }

    /**
     * The order matters: loadIntentExtras must run before initViews, which reads fromType, context
     * and adapterPaths, and refreshTopicView runs last because it needs both topicId and the
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_images);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        loadIntentExtras();
        initViews();
        initImagePicker();
        refreshTopicView();
    }

    /**
     * Reads the mode, classify id and topic id for both modes, then the mode's own extras;
     * classifyId and topicId default to 0 when absent.
     */
    private void loadIntentExtras() {
        fromType = getIntent().getStringExtra("from");
        classifyId = getIntent().getIntExtra(classifyIdKey, 0);
        topicId = getIntent().getIntExtra(topicIdKey, 0);
        if (fromType.equals("from_weishuomian")) {
            imagePaths = getIntent().getStringArrayListExtra("img");
            topicTitle = getIntent().getStringExtra(topicContentKey);
            context = getApplicationContext();
            // Builds the add tile's uri from the glide_plus_icon_string prefix, the package name
            // and a fixed mipmap path.
            addIconUri = getString(R.string.glide_plus_icon_string) + PackageUtils.getPackageInfo(context).packageName + "/mipmap/" + "2131230987";
            adapterPaths = new ArrayList<>();
            // The tile is appended to the list taken from the intent, which is then copied, so
            // both lists start identical: for example [a, b] becomes [a, b, +] in each.
            imagePaths.add(addIconUri);
            adapterPaths.addAll(imagePaths);
            // With notifyAdapter false the task's loop inserts nothing and only sends the refresh
            // message. Posting defers it past onCreate, so by the time handleMessage runs,
            // initImageAdapter has set imageAdapter.
            handler.post(new ImageMergeTask(adapterPaths, imagePaths, adapterPaths, handler, false));
        } else if (fromType.equals("from_pop")) {
            imageUrl = getIntent().getStringExtra("details_imgeurl");
            title = getIntent().getStringExtra("details_title");
            newsId = getIntent().getIntExtra("details_newsId", -1);
            summary = getIntent().getStringExtra("details_summary");
            newsType = getIntent().getIntExtra("details_newsType", 0);
            imageSize = getIntent().getStringExtra("details_imagesize");
        }
        // Used to toggle the soft keyboard from the emoji button and the back button.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Finds the views, wires click listeners, builds the exit popup, applies the per-mode
     * visibility, then installs the keyboard listener and the emoji panel callbacks.
     */
    private void initViews() {
        forwardLayout = (LinearLayout) findViewById(R.id.ll_weishuo_forward);
        singleTextImage = (ImageView) findViewById(R.id.single_text_img);
        playFlag = (ImageView) findViewById(R.id.play_flag);
        imageCount = (TextView) findViewById(R.id.image_count);
        postNewsTitle = (TextView) findViewById(R.id.post_news_titel);
        anonymityView = (TextView) findViewById(R.id.tv_anonymity);
        rootLayout = (RelativeLayout) findViewById(R.id.parent);
        imageRecycler = (RecyclerView) findViewById(R.id.rcv_img);
        placeholderScroll = (ScrollView) findViewById(R.id.sv_placeholder);
        selectTopicView = (TextView) findViewById(R.id.tv_select_topic);
        bottomOptions = (LinearLayout) findViewById(R.id.ll_bottom_option);
        deleteTopicView = (TextView) findViewById(R.id.tv_delete_topic);
        deleteTopicView.setOnClickListener(this);
        selectTopicView.setOnClickListener(this);
        findViewById(R.id.iv_take_picture).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_post).setOnClickListener(this);
        findViewById(R.id.iv_choose_picture).setOnClickListener(this);
        emojiKeyboard = findViewById(R.id.ej_keyboard);
        emojiButton = findViewById(R.id.iv_emoji);
        emojiButton.setOnClickListener(this);
        wordCountView = findViewById(R.id.layout_pop_pinglun_tvNum);
        anonymityView.setOnClickListener(this);
        initContentEdit();
        // Left button only closes the popup, right button finishes without posting; tv_back and
        // onBackPressed show it.
        weishuoPop = new WeishuoPop(this);
        weishuoPop.setRightBtnText("退出");
        weishuoPop.setContent("退出此次编辑?");
        weishuoPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button btn) {
                weishuoPop.close();
            }

            @Override
            public void rightBtnClick(Button btn) {
                finish();
            }
        });
        // The weishuo mode shows the image grid and hides the forward preview; "from_pop" does the
        // reverse and also hides the anonymity switch, loading the cover image over a light grey
        // placeholder.
        if (fromType.equals("from_weishuomian")) {
            imageRecycler.setVisibility(View.VISIBLE);
            forwardLayout.setVisibility(View.GONE);
            initImageAdapter();
        } else if (fromType.equals("from_pop")) {
            anonymityView.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.GONE);
            forwardLayout.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(imageUrl).dontAnimate().placeholder(new ColorDrawable(Color.parseColor("#F3F3F3"))).into(singleTextImage);
            postNewsTitle.setText(title);
            // newsType picks the overlay icon on the cover: 2 and 4 each have their own, 3, 7 and
            // 8 share the player icon, and any other value hides it.
            switch (newsType) {
                case 2:
                    playFlag.setVisibility(View.VISIBLE);
                    playFlag.setImageResource(R.drawable.icon_ws_tp);
                    break;
                case 3:
                    playFlag.setVisibility(View.VISIBLE);
                    playFlag.setImageResource(R.drawable.player);
                    break;
                case 4:
                    playFlag.setVisibility(View.VISIBLE);
                    playFlag.setImageResource(R.drawable.icon_ws_yp);
                    break;
                case 7:
                case 8:
                    playFlag.setVisibility(View.VISIBLE);
                    playFlag.setImageResource(R.drawable.player);
                    break;
                default:
                    playFlag.setVisibility(View.GONE);
                    break;
            }
        }
        // Infers the keyboard from the gap between the root view height and the bottom of the
        // visible frame, less the navigation bar. For example root 2000, frame bottom 1900, bar
        // 100 gives 0, so closed; frame bottom 1200 gives 700, so open. Any nonzero gap counts as
        // open.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                View decorView = getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);
                int heightDiff = decorView.getRootView().getHeight() - r.bottom - getNavigationBarHeight();
                keyboardClosed = (heightDiff == 0);
                // When the keyboard reports closed while the emoji button is selected the panel is
                // shown; this completes the emoji button's two-step switch. Any open keyboard
                // deselects the button and hides the panel, so both never show at once.
                if (keyboardClosed && emojiButton.isSelected()) {
                    emojiKeyboard.setVisibility(View.VISIBLE);
                } else if (!keyboardClosed) {
                    emojiButton.setSelected(false);
                    emojiKeyboard.setVisibility(View.GONE);
                }
            }
        };
        // Attached to the editor's tree observer and removed again in onDestroy.
        contentEdit.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The panel's delete and emoji keys edit contentEdit directly through the EmojiKeyboard
        // helpers.
        emojiKeyboard.setEventListener(new EmojiKeyboard.EmojiEventListener() {
            @Override
            public void onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(contentEdit);
            }

            @Override
            public void onEmojiSelected(String unicode) {
                EmojiKeyboard.insertEmoji(contentEdit, unicode);
            }
        });
    }

    /**
     * Returns the height difference between the display's real size and its usable size;
     * getRealSize needs API 17, hence the annotation. For example real 2340 and usable 2214 give
     * 126; abs keeps the result non-negative.
     */
    @RequiresApi(api = 17)
    private int getNavigationBarHeight() {
        Display d = getWindowManager().getDefaultDisplay();
        Point realDisplaySize = new Point();
        Point displaySize = new Point();
        d.getSize(displaySize);
        d.getRealSize(realDisplaySize);
        return Math.abs(realDisplaySize.y - displaySize.y);
    }

    /**
     * Sets up the text field, asks for the keyboard to be shown when the window opens, and keeps
     * the counter current.
     */
    private void initContentEdit() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.setFocusable(true);
        contentEdit.setOnClickListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, so leading and trailing spaces are free. Going over only
                // turns the counter red, for example 301 characters shows "301/300" in red; typing
                // is not blocked, and submitPost refuses the post.
                int length = s.toString().trim().length();
                wordCountView.setText(length + "/" + maxLength);
                if (length > maxLength) { // 字数限制
                    wordCountView.setTextColor(Color.parseColor("#ff3300"));
                } else {
                    wordCountView.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    /**
     * Three-column grid with scrolling turned off in the layout manager; each cell gets 2.5dp on
     * every side, so neighbouring images sit 5dp apart.
     */
    private void initImageAdapter() {
        imageAdapter = new ImageGridAdapter(context, adapterPaths, imageRecycler, placeholderScroll);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        imageRecycler.setLayoutManager(gridLayoutManager);
        imageRecycler.setAdapter(imageAdapter);
        HashMap<String, Integer> defaultSpacingMap = new HashMap<>();
        defaultSpacingMap.put("top_decoration", CommonUtils.dip2px(getApplicationContext(), 2.5f));
        defaultSpacingMap.put("bottom_decoration", CommonUtils.dip2px(getApplicationContext(), 2.5f));
        defaultSpacingMap.put("left_decoration", CommonUtils.dip2px(getApplicationContext(), 2.5f));
        defaultSpacingMap.put("right_decoration", CommonUtils.dip2px(getApplicationContext(), 2.5f));
        imageRecycler.addItemDecoration(new SpacingDecoration(defaultSpacingMap));
        imageAdapter.setListener(new ImageGridAdapter.ImageItemListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder helper) {
                // The position from the adapter indexes imagePaths, which is why the two lists
                // must stay aligned. The add tile opens the picker; any other tile opens
                // PictureBrowsingActivity with a 1-based "corner" and the images without the tile,
                // and its result comes back as request 13.
                String path = imagePaths.get(helper.getAdapterPosition());
                if (path.contains(getString(R.string.glide_plus_icon_string))) {
                    openImagePicker();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("corner", helper.getAdapterPosition() + 1);
                    intent.putStringArrayListExtra("imagePath", withoutAddIcon(imageAdapter.getData()));
                    intent.setClass(PostImagesActivity.this, PictureBrowsingActivity.class);
                    startActivityForResult(intent, 13);
                }
            }

            @Override
            public void onItemDelete(View v, int position) {
                // Deletion removes the same index from both lists at once and refreshes directly,
                // without going through the handler.
                imagePaths.remove(position);
                adapterPaths.remove(position);
                imageAdapter.refresh();
            }
        });
    }

    /**
     * Asks for camera and storage permissions and opens the multi-image selector only once they
     * are granted; its result returns as request 1002.
     */
    private void openImagePicker() {
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void granted() {
                // The count leaves room up to nine: imagePaths [a, b, c, +] has size 4, so 9 - 4 +
                // 1 = 6 more images may be chosen.
                me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(true) // 是否显示相机
                        .count(9 - imagePaths.size() + 1) // 最大选择图片数量
                        .multi()
                        .start(PostImagesActivity.this, 1002);
            }
        }).requestPermission(PermissionHelper.PermissionRequest.cameraStoragePermission());
    }

    /**
     * A topic id from the launch shows its title, locks the topic view and offers anonymity.
     * Without one the choose-topic text is shown, and in "from_pop" the topic row and the bottom
     * options are hidden entirely.
     */
    private void refreshTopicView() {
        if (hasTopicId()) {
            anonymityView.setVisibility(View.VISIBLE);
            selectTopicView.setText(topicTitle);
            selectTopicView.setClickable(false);
        } else {
            selectTopicView.setText(getString(R.string.choose_topic));
            selectTopicView.requestLayout();
            anonymityView.setVisibility(View.GONE);
            if (fromType.equals("from_pop")) {
                selectTopicView.setVisibility(View.GONE);
                bottomOptions.setVisibility(View.GONE);
            }
        }
    }

    private boolean hasTopicId() {
        return topicId > 0;
    }

    private void initImagePicker() {
        imagePicker = new ImagePicker(this);
    }

    /**
     * The checks below are separate ifs, so every result is tested against each of them in turn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are merged before the add tile with notifyAdapter true.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            handler.post(new ImageMergeTask(data.getStringArrayListExtra("select_result"), imagePaths, adapterPaths, handler, true));
        }
        // The browser's returned list replaces all images: both lists are reset to just the add
        // tile and then merged. A null list is merged as empty, which leaves only the tile and
        // refreshes. resultCode is not checked here.
        if (requestCode == 13) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("iamgeDatas");
            if (stringArrayListExtra != null) {
                imageAdapter.reset();
                imagePaths.clear();
                adapterPaths.clear();
                imagePaths.add(addIconUri);
                adapterPaths.add(addIconUri);
                handler.post(new ImageMergeTask(stringArrayListExtra, imagePaths, adapterPaths, handler, true));
            } else {
                imageAdapter.reset();
                imagePaths.clear();
                adapterPaths.clear();
                imagePaths.add(addIconUri);
                adapterPaths.add(addIconUri);
                handler.post(new ImageMergeTask(new ArrayList<String>(), imagePaths, adapterPaths, handler, true));
            }
        }
        // Asked on every result; a non-empty path means a photo was taken, and it is merged as a
        // single image.
        String imagePath = imagePicker.getResultPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(imagePath)) {
            ArrayList<String> newImages = new ArrayList<>(1);
            newImages.add(imagePath);
            handler.post(new ImageMergeTask(newImages, imagePaths, adapterPaths, handler, true));
        }
        // A topic picked in RecommendTopicActivity replaces any earlier choice and updates the
        // row.
        if (resultCode == RESULT_OK && requestCode == RecommendTopicActivity.REQUEST_CODE) {
            selectedTopic = (HistoryTopicInfo.DatasBean) data.getSerializableExtra(RecommendTopicActivity.EXTRA_TOPIC_ITEM);
            refreshSelectedTopic();
        }
    }

    /**
     * Showing a topic reveals the delete button and the anonymity switch; clearing it also
     * deselects anonymity, so a later post without a topic doesn't carry the old choice on screen.
     */
    private void refreshSelectedTopic() {
        if (selectedTopic != null) {
            anonymityView.setVisibility(View.VISIBLE);
            selectTopicView.setText(selectedTopic.getTitle());
            selectTopicView.setSelected(true);
            deleteTopicView.setVisibility(View.VISIBLE);
        } else {
            anonymityView.setVisibility(View.GONE);
            anonymityView.setSelected(false);
            selectTopicView.setText(getString(R.string.choose_topic));
            selectTopicView.setSelected(false);
            selectTopicView.requestLayout();
            deleteTopicView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the exit popup if it is up when the screen stops.
        if (weishuoPop != null && weishuoPop.isShowing()) {
            weishuoPop.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the editor hides the emoji panel and deselects its button.
            case R.id.et_content:
                if (emojiKeyboard.getVisibility() == View.VISIBLE) {
                    emojiKeyboard.setVisibility(View.GONE);
                }
                emojiButton.setSelected(false);
                break;
            case R.id.iv_take_picture:
                // The limit counts real images only, via withoutAddIcon; at nine both taking and
                // choosing are refused with a toast.
                if (withoutAddIcon(imageAdapter.getData()).size() >= 9) {
                    ToastUtils.showToast(this, "最多可选9张");
                    return;
                }
                imagePicker.takePicture();
                break;
            case R.id.iv_choose_picture:
                if (withoutAddIcon(imageAdapter.getData()).size() >= 9) {
                    ToastUtils.showToast(this, "最多可选9张");
                    return;
                }
                openImagePicker();
                break;
            case R.id.tv_select_topic:
                RecommendTopicActivity.start(this);
                break;
            case R.id.iv_emoji:
                // Selected: hide the panel and, if the keyboard is closed, bring it back. Not
                // selected: if the keyboard is open, close it and let layoutListener show the
                // panel once it reports closed; otherwise show the panel directly.
                if (v.isSelected()) {
                    emojiKeyboard.setVisibility(View.GONE);
                    if (keyboardClosed) {
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    if (!keyboardClosed) {
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        emojiKeyboard.setVisibility(View.VISIBLE);
                    }
                }
                // The flip comes after the branches, so they read the state from before the tap.
                v.setSelected(!v.isSelected());
                break;
            case R.id.tv_delete_topic:
                selectedTopic = null;
                refreshSelectedTopic();
                break;
            case R.id.tv_anonymity:
                v.setSelected(!v.isSelected());
                break;
            case R.id.tv_post:
                // ClickUtils gates repeated taps before the login check; without a login the post
                // is not sent and the login screen opens.
                if (!ClickUtils.isClickAllowed()) return;
                if (!UserManager.getInstance().isLogin()) {
                    //需要登录
                    QuicklyLoginActivity.startLogin(this);
                } else {
                    submitPost();
                }
                break;
            case R.id.tv_back:
                // Closes the keyboard and the emoji panel before showing the exit popup so neither
                // covers it.
                if (!keyboardClosed) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (emojiButton.isSelected()) {
                    emojiButton.setSelected(false);
                    emojiKeyboard.setVisibility(View.GONE);
                }
                weishuoPop.show(rootLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Both modes refuse trimmed text longer than 300 characters. In the weishuo mode a topic
     * chosen on this screen overrides the topic from the launch, and a post with no images and
     * empty text shows a toast and keeps the screen open.
     */
    private void submitPost() {
        String content = contentEdit.getText().toString().trim();
        if (content.length() > 300) {
            ToastUtils.showToast(PostImagesActivity.this, "字数已超上限");
            return;
        }
        if (fromType.equals("from_weishuomian")) {
            ArrayList<String> uploadImages = withoutAddIcon(imageAdapter.getData());
            if (selectedTopic != null) {
                topicId = selectedTopic.getId();
                topicTitle = selectedTopic.getTitle();
            }
            if (uploadImages.size() <= 0 && "".equals(content)) {
                ToastUtils.showToast(PostImagesActivity.this, "发布内容不能为空!");
            } else {
                MicroSaidServiceBean bean;
                // Topic and anonymity are sent only when a topic id is set and the anonymity
                // switch is visible; otherwise zeros and an empty title. For example topic 12 with
                // anonymity selected gives (classifyId, 12, 1, title).
                if (topicId != 0 && anonymityView.getVisibility() == View.VISIBLE) {
                    bean = new MicroSaidServiceBean(classifyId, topicId, anonymityView.isSelected() ? 1 : 0, topicTitle);
                } else {
                    bean = new MicroSaidServiceBean(classifyId, 0, 0, "");
                }
                SendFriendsService.startWithPictures(PostImagesActivity.this, uploadImages, content, System.currentTimeMillis(), 0, bean);
                finish();
            }
        } else if (fromType.equals("from_pop")) {
            // The forward mode sends even empty text; the current time and the news fields from
            // the launch go with it.
            SendFriendsService.startFromPop(this, System.currentTimeMillis(), newsId, content, imageUrl, title, newsType, imageSize);
            finish();
        }

    }

    /**
     * Works on a copy, so the caller's list is left as it is, and removes only the first entry
     * that holds the add-icon prefix; the break ends the loop right after the removal. For example
     * [a, b, +] gives [a, b], and an empty list gives an empty list.
     */
    public ArrayList<String> withoutAddIcon(List<String> data) {
        ArrayList<String> withoutAddIconData = new ArrayList<>();
        withoutAddIconData.addAll(data);
        for (int i = 0; i < withoutAddIconData.size(); i++) {
            if (withoutAddIconData.get(i).contains(ApplicationData.instance.getString(R.string.glide_plus_icon_string))) {
                withoutAddIconData.remove(withoutAddIconData.get(i));
                break;
            }
        }
        return withoutAddIconData;
    }

    @Override
    protected void onDestroy() {
        // Drops queued merge tasks and refresh messages so none run after destroy, then detaches
        // the keyboard listener.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        contentEdit.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onBackPressed() {
        // A back press first closes the emoji panel, then asks for confirmation; initViews always
        // sets weishuoPop, so the default back runs only if it is null.
        if (emojiButton.isSelected()) {
            emojiButton.setSelected(false);
            emojiKeyboard.setVisibility(View.GONE);
        } else if (weishuoPop != null) {
            weishuoPop.show(rootLayout);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the activity weakly so queued messages don't keep it alive; message 1 refreshes the
     * grid, and it is ignored if the activity is gone.
     */
    private static class ActivityHandler extends Handler {

        private WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PostImagesActivity activity = (PostImagesActivity) activityRef.get();
            if (activity != null) {
                if (msg.what == 1) {
                    activity.imageAdapter.refresh();
                }
            }
        }
    }

    /**
     * Holds the activity's own lists by reference, so run changes them in place rather than
     * copies.
     */
    static class ImageMergeTask implements Runnable {

        ArrayList<String> newPaths, paths, adapterPaths;
        Handler handler;
        boolean notifyAdapter;

        public ImageMergeTask(ArrayList<String> newPaths, ArrayList<String> paths, ArrayList<String> adapterPaths,
                              Handler handler, boolean notifyAdapter) {
            this.newPaths = newPaths;
            this.paths = paths;
            this.adapterPaths = adapterPaths;
            this.handler = handler;
            this.notifyAdapter = notifyAdapter;
        }

        /**
         * Runs on the main thread through the handler. It appends newPaths before the last slot of paths, which is
         * the add icon. For example, [a, b, +] has index 2, and new [c, d] gives [a, b, c, d, +].
         * Both lists get the same inserts, so they stay aligned.
         */
        @Override
        public void run() {
            // Insert the new paths before the trailing add icon
            int index = paths.size() - 1;
            for (int i = 0; i < newPaths.size(); i++) {
                String path = newPaths.get(i);
                // Entries holding the add-icon prefix are skipped so the tile is never duplicated,
                // and nothing is inserted when notifyAdapter is false.
                if (!path.contains(ApplicationData.instance.getString(R.string.glide_plus_icon_string)) && notifyAdapter) {
                    adapterPaths.add(index, newPaths.get(i));
                    paths.add(index, newPaths.get(i));
                    index++;
                }
            }
            // Sent whether or not anything was inserted; 1 is the refresh code ActivityHandler
            // checks.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Gives every cell the same offsets from the map; a missing key leaves that side unchanged,
     * and the null checks stop unboxing a null Integer.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        private HashMap<String, Integer> spacingMap;

        public SpacingDecoration(HashMap<String, Integer> spacingMap) {
            this.spacingMap = spacingMap;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (spacingMap.get("top_decoration") != null) {
                outRect.top = spacingMap.get("top_decoration");
            }
            if (spacingMap.get("left_decoration") != null) {
                outRect.left = spacingMap.get("left_decoration");
            }
            if (spacingMap.get("right_decoration") != null) {
                outRect.right = spacingMap.get("right_decoration");
            }
            if (spacingMap.get("bottom_decoration") != null) {
                outRect.bottom = spacingMap.get("bottom_decoration");
            }
        }
    }
}
