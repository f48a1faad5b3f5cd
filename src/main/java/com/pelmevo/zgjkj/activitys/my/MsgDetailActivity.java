/*
 * Shows a private-message conversation with one member, identified by the memcard intent extra, or
 * a list of system notifications when msgtype is 0. Messages live in one shared list that the
 * adapter renders. Older pages are added at the top as the user scrolls near it, using lastTime as
 * a paging cursor, while incoming broadcasts and sent messages are added at the bottom. Network
 * callbacks pass their results to the main-thread handler, which clears the loading state and
 * applies each result by its what code. A sent message is shown at once and is removed again if
 * the send fails, and SixinDelete events finish in the same handler.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.activitys.zixun.ReportActivity;
import com.pelmevo.zgjkj.adapters.MsgInfoAdapter;
import com.pelmevo.zgjkj.beans.MsgBean;
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.eventbusclick.SixinDelete;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.AppStringStore;
import com.hys.utils.DialogUtils;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.ypy.eventbus.EventBus;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MsgDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Card of the other member; used as the request target, to filter incoming broadcasts and as
     * the report object id.
     */
    private String memCard;
    /**
     * 0 shows cached system notifications with the send bar hidden; 1, the default, loads the
     * conversation from the server; other values load nothing.
     */
    private int msgType;

    private EditText inputEdit;
    private Button sendButton;
    private TextView titleView;
    private LoadingView loadingView;
    private ImageButton faceButton;

    private InputMethodManager inputMethodManager;
    private EmojiKeyboard emojiKeyboard;
    private WindowManager.LayoutParams windowParams;

    private List<MsgInfo> messages;
    private MsgInfoAdapter adapter;

    /**
     * Whether another older page may exist; set from whether the last page held at least 20 items,
     * cleared before each scroll-triggered load, and restored when a load fails.
     */
    private boolean hasMore = true;

    /**
     * JSON of the system notifications, read once in onCreate; parsed only when msgType is 0.
     */
    private String cachedJson;
    private Gson gson;
    /**
     * Trimmed copy of the input box, kept current by the text watcher and read by the send button.
     */
    private String inputText;
    /**
     * Tracks whether the emoji panel is showing; each path in this class that shows or hides the
     * panel also updates this flag.
     */
    private boolean emojiVisible = false;

    /**
     * Paging cursor sent to the server. At 0 the handler treats the reply as the first page and
     * replaces the list; after each page it takes that reply's gettime value.
     */
    private long lastTime = 0;
    /**
     * Set by loadMessages and cleared by every handler message; while it is true, scrolling starts
     * no further load.
     */
    private boolean loading = false;
    private View footerView;
    private ListView listView;
    /**
     * First visible list position, updated on every scroll and checked when scrolling stops.
     */
    private int firstVisible = 0;
    private WeishuoPop popup;

    /**
     * Y of the last ACTION_DOWN on the list, used to tell a tap from a drag.
     */
    float touchStartY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg_detail);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),
                true);

        setPageName("普通私信聊天界面");

        cachedJson = SharedPrefs.getInstance().getString("msginfo_01", "");

        gson = new Gson();

        inputMethodManager = (InputMethodManager) this.getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        windowParams = getWindow().getAttributes();

        // Both extras are read before initViews and initList, which use msgType for the send bar
        // and the adapter mode.
        memCard = getIntent().getStringExtra("memcard");

        AppStringStore.getInstance().setValue(memCard);

        msgType = getIntent().getIntExtra("msgtype", 1);

        // Lets onEventMainThread receive SixinDelete events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initViews();
        bindListeners();
        initList();

        // Registered only after initList has created the list and adapter, since the receiver
        // appends to them.
        registerReceiver(receiver, new IntentFilter("com.pelmevo.zgjkj.receive.intent.chatmsg"));
    }

    /**
     * Appends a pushed chat message to the end of the conversation and scrolls to it, but only
     * when its sender card matches memCard.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getBundleExtra("datas");

            MsgInfo msg = (MsgInfo) bundle.getSerializable("msg");

            if (msg != null && msg.getFromCard().equals(memCard)) {
                messages.add(msg);
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the delete request with the member card and the message id. On code 0 the handler
     * removes the item at the event's position. Any other code becomes what 5, which matches no
     * case in the handler, so only the common loading reset runs. The setFaild callback does
     * nothing.
     */
    public void onEventMainThread(final SixinDelete event) {
        ApiRequests.changePassword(this, new ResponseHandler(this, handler) {
            @Override
            public void setData(Message msg) {
                int code = msg.getData().getInt("code");

                if (code != 0) {
                    msg.what = 5;
                } else {
                    msg.what = 0;
                    msg.arg1 = event.getPosition();
                }

                handler.sendMessage(msg);
            }

            @Override
            public void setFaild(int reason, Response<BaseBean> response, int loadingType) {
            }

        }, memCard, String.valueOf(event.getInfo().getId()));
    }

    /**
     * Creates the shared message list and binds it to the adapter before any data loads, so the
     * handler, the receiver and the send path all work on the same list.
     */
    private void initList() {
        messages = new ArrayList<>();
        adapter = new MsgInfoAdapter(MsgDetailActivity.this, messages, 0);
        adapter.setMode(msgType);

        listView.setAdapter(adapter);
        listView.setSelection(adapter.getCount() - 1);

        loadMessages();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {

        faceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        emojiKeyboard.setEventListener(new EmojiKeyboard.EmojiEventListener() {
            @Override
            public void onEmojiSelected(String code) {
                EmojiKeyboard.insertEmoji(inputEdit, code);
            }

            @Override
            public void onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(inputEdit);
            }
        });

        // Touching the input box brings up the soft keyboard and closes the emoji panel; returning
        // false lets the EditText still handle the touch.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputMethodManager.showSoftInput(inputEdit, 0);
                emojiKeyboard.setVisibility(View.GONE);
                emojiVisible = false;
                return false;
            }
        });

        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // Back is consumed only when the soft input mode equals the visible state or
                    // the emoji panel is open, and then only the panel is hidden; otherwise the
                    // normal back handling runs.
                    if ((windowParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) || emojiVisible) {
                        emojiKeyboard.setVisibility(View.GONE);
                        emojiVisible = false;
                        return true;
                    }
                }
                return false;
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed on every change, so clearing the box after a send resets this to an
                // empty string.
                inputText = s.toString().trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                loadMessages();
            }
        });

        // Returning false keeps normal list scrolling; this listener only watches the gesture.
        listView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float touchMoveY = event.getY();
                        float offsetY = Math.abs(touchMoveY - touchStartY);
                        // A release within 5 pixels of the press counts as a tap and closes the
                        // emoji panel. For example, a press at 200 and a release at 203 gives 3, a
                        // tap, while a release at 260 gives 60, a scroll.
                        if (offsetY > 5) {
                            //listview上下滑动有事件交互，滑动事件哟
                        } else {
                            //没有上下滑动,listview上下滑动无反应（有可能是没有消息/有消息暂时无法下拉加载更多,此时相当于点击事件）
                            emojiKeyboard.setVisibility(View.GONE);
                            emojiVisible = false;

                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Loads older messages when scrolling stops near the top of the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // 滚动到顶部并且 顶部显示 10条

            // 防止多次加载
            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {

                if (messages == null || messages.size() < 1) {
                    return;
                }

                if (loading) {
                    return;
                }

                if (scrollState == SCROLL_STATE_IDLE) {

                    // Positions 0 to 10 count as near the top, so a page starts loading before the
                    // very first item is reached.
                    if (firstVisible <= 10) {

                        if (hasMore) {
                            // Cleared before the request, so later idle events skip loading until
                            // the handler sets hasMore again from the page size.
                            hasMore = false;

                            loadRemoteMessages();

                            // The spinner is added above the list as a header; the handler removes
                            // it when any reply arrives.
                            listView.addHeaderView(footerView);
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
            }
        });

    }

    private void initViews() {

        initActionBar();

        LinearLayout sendbar = (LinearLayout) findViewById(R.id.activity_msg_detail_msg_sendbar);

        // System notifications, type 0, get no input bar.
        if (msgType == 0) {
            sendbar.setVisibility(View.GONE);
        } else {
            sendbar.setVisibility(View.VISIBLE);
        }

        listView = (ListView) findViewById(R.id.pull_refresh_list);

        ViewGroup container = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        container.setOnClickListener(this);
        container.addView(loadingView);


        // Spinner shown at the top of the list while an older page loads; inflated once and reused
        // for every load.
        footerView = LayoutInflater.from(this).inflate(
                R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);


        inputEdit = (EditText) findViewById(R.id.activity_msg_detail_msg_et);
        sendButton = (Button) findViewById(R.id.activity_msg_detail_send_btn);
        faceButton = (ImageButton) findViewById(R.id.activity_msg_detail_face_ibtn);
        emojiKeyboard = (EmojiKeyboard) findViewById(R.id.face_ll);

        popup = new WeishuoPop(this);
        popup.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button btn) {
                popup.close();
            }

            @Override
            public void rightBtnClick(Button btn) {
                // The right button opens personal certification only for member types 0 and 4; for
                // any other type it just closes the popup.
                if (UserSession.getInstance().getMembertype() == 0 || UserSession.getInstance().getMembertype() == 4) {
                    PersonalCertificateActivity.start(MsgDetailActivity.this);
                } else {
                    popup.close();
                }
            }

        });

    }

    private void initActionBar() {

        findViewById(R.id.tv_common_actionbar_back).setOnClickListener(this);


        titleView = (TextView) findViewById(R.id.tv_common_actionbar_title);
        titleView.setText("");

        LinearLayout kefuLayout = (LinearLayout) findViewById(R.id.actionbar_kefu);
        kefuLayout.setVisibility(View.VISIBLE);

        TextView kefuTextview = (TextView) findViewById(R.id.tv_actionbar_kefu);
        kefuTextview.setText("举报");

        kefuLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_common_actionbar_back:
                DeviceInfo.getInstance(this).hideKeyboard(inputEdit);
                this.onBackPressed();
                break;

            case R.id.actionbar_kefu:

                // Opens the report screen with this member's card as the object id and 3 as the
                // object type.
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("objId", memCard);
                intent.putExtra("objType", 3);
                startActivity(intent);

                break;

            case R.id.activity_msg_detail_face_ibtn:
                // Switches between the soft keyboard and the emoji panel; emojiVisible decides
                // which way.
                if (!emojiVisible) {
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    try {
                        // Blocks the main thread for 80 ms between hiding the keyboard and showing
                        // the panel.
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    emojiKeyboard.setVisibility(View.VISIBLE);
                    emojiVisible = true;
                } else {
                    emojiKeyboard.setVisibility(View.GONE);
                    inputMethodManager.showSoftInput(inputEdit, 0);
                    emojiVisible = false;
                }
                break;

            case R.id.activity_msg_detail_send_btn:
                // inputText is null until the first edit and empty after a send, so both cases
                // show the blank-message notice.
                if (inputText == null || inputText.trim().equals("")) {
                    DialogUtils.getInstance().showMessage(this, "不能发送空白消息");
                    return;
                }
                Log.e("MsgDetailActivity", inputText);

                MsgInfo msg = new MsgInfo();
                msg.setFromCard(UserSession.getInstance().getMemcard());
                msg.setFromName(UserSession.getInstance().getNickname());
                msg.setContent(inputText);
                msg.setHeadimg(UserSession.getInstance().getPhoto());
                msg.setCtime(System.currentTimeMillis());
                msg.setFinalTime("");

                // The button stays disabled until the callback in sendMessage turns it back on
                // after a success or a failure, so repeated taps cannot send the same text again
                // meanwhile.
                sendButton.setClickable(false);
                sendButton.setEnabled(false);

                sendMessage(msg);

                break;
        }

    }

    /**
     * Runs on the main thread and applies results posted by the request callbacks: what 1 adds a
     * page, 3 and 4 report errors, and 0 removes a deleted message.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            // Runs for every what code, including codes with no case, so any reply ends the
            // loading state and removes the top spinner.
            loading = false;
            listView.removeHeaderView(footerView);

            switch (message.what) {
                case 1: // 列表数据，第一次为缓存数据，第二次为远程数据

                    List<MsgInfo> datas = (List<MsgInfo>) message.getData().getSerializable("datas");

                    // A zero cursor marks the newest page, so the old list is replaced and the
                    // title is set from the sender name.
                    if (lastTime == 0) {
                        messages.clear();

                        String fromName = message.getData().getString("fromName");

                        if (fromName != null) {
                            titleView.setText(fromName);
                        }

                    }

                    if (datas != null) {
                        // A page of 20 or more items means older messages may remain. For example,
                        // 20 items keeps paging on, while 7 items stops it.
                        hasMore = datas.size() >= 20;
                        // Inserted at index 0 because each later page holds older messages than
                        // those already shown.
                        messages.addAll(0, datas);
                    }

                    adapter.setMessages(messages);

                    // Only the first page jumps to the last message; older pages leave the
                    // selection where it is.
                    if (lastTime == 0) {
                        listView.setSelection(messages.size() - 1);
                    }

                    loadingView.setVisibility(View.GONE);

                    // Becomes the cursor for the next loadRemoteMessages request.
                    lastTime = message.getData().getLong("gettime");

                    break;

                case 3:
                    Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();

                    loadingView.setLoadingViewState(2);

                    break;

                case 4:
                    Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    // Turns paging back on so the next scroll near the top retries the failed
                    // page.
                    hasMore = true;
                    loadingView.setLoadingViewState(2);

                    break;

                case 0:
                    // arg1 holds the list position taken from the SixinDelete event.
                    messages.remove(message.arg1);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    /**
     * Starts the first load for the current msgType and sets loading so scrolling cannot start
     * another load meanwhile.
     */
    private void loadMessages() {
        loading = true;

        if (msgType == 0) {
            titleView.setText("系统通知");

            if (StringUtils.isNotEmpty(cachedJson)) {
                MsgBean msgs = gson.fromJson(cachedJson, MsgBean.class);

                List<MsgInfo> datas = msgs.getDatas();

                // Reversed in place before being added at the front; for example, a cached list
                // [A, B, C] is shown as C, B, A.
                Collections.reverse(datas);

                messages.addAll(0, datas);
                adapter.setMessages(messages);
                loadingView.setVisibility(View.GONE);

                listView.setSelection(messages.size());

            }

        } else if (msgType == 1) {
            loadRemoteMessages();
        }
    }

    /**
     * Requests one page of the conversation for memCard at the current lastTime. The callbacks
     * turn the reply into handler messages instead of touching views themselves.
     */
    private void loadRemoteMessages() {

        ApiRequests.moveToMemcard(this, new ResponseHandler(this, handler) {
            @Override
            public void setLocalData(Message msg) {

                // Local data goes through the same path as a network reply, so both become what 1
                // or what 4 messages.
                setData(msg);
            }

            @Override
            public void setData(Message msg) {
                int code = msg.getData().getInt("code");

                if (code != 0) {
                    msg.what = 4;
                } else {
                    msg.what = 1;
                    MsgInfo[] datas = (MsgInfo[]) msg.getData().getSerializable("datas");

                    ArrayList<MsgInfo> list = new ArrayList<>();

                    // Each item is inserted at the front, which reverses the server's array: [c,
                    // b, a] becomes [a, b, c]. A null or empty array gives an empty list, which
                    // sets hasMore to false in the handler.
                    if (datas != null && datas.length > 0) {
                        for (MsgInfo obj : datas) {
                            list.add(0, obj);
                        }
                    }

                    msg.getData().putSerializable("datas", list);
                }

                handler.sendMessage(msg);
            }

            @Override
            public void setFaild(int reason, Response<BaseBean> response, int loadingType) {
            }
        }, memCard, lastTime);
    }

    /**
     * Shows the message at the bottom at once, then sends it; the entry stays only if the server
     * accepts it.
     */
    private void sendMessage(final MsgInfo msg) {

        messages.add(msg);
        adapter.setMessages(messages);
        listView.setSelection(messages.size() - 1);

        // Clearing the box also clears inputText through the text watcher.
        inputEdit.setText("");

        ApiRepository.getInstance().sendSms(memCard, msg.getContent()).subscribe(new NetGenericityObserver<Object>(getApplicationContext()) {

            @Override
            public void onSubscribed(Disposable disposable) {
                MsgDetailActivity.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object t, String text) {
                Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT).show();
                sendButton.setClickable(true);
                sendButton.setEnabled(true);

                // Posts event 9 with the sent message for other EventBus subscribers.
                EventBusHelper.postEvent(9, msg);
            }

            @Override
            public void onFail(int code, String text, NetResultBean<Object> netResultBean) {
                // Removed by reference, not by equality, so only this entry is removed even if
                // another message has the same text; messages appended since then stay.
                for (int i = 0; i < messages.size(); i++) {
                    if (msg == messages.get(i)) {
                        messages.remove(i);
                        break;
                    }
                }

                adapter.setMessages(messages);
                listView.setSelection(messages.size() - 1);

                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();

                sendButton.setClickable(true);
                sendButton.setEnabled(true);
            }
        });
    }

    @Override
    public boolean isDoubleClickGuarded() {
        return false;
    }
}
