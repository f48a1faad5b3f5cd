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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.MsgListAdapter;
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private MsgListAdapter adapter;
    private ViewGroup parentView;
    private View footerView;
    private DialogPop dialog;
    private List<MsgInfo> messages;
    private TextView activePointView;
    private TextView systemPointView;
    private LoadingView loadingView;

    /**
     * Paging cursor for loadMessages. 0 makes the next successful response replace the list. The
     * chat broadcast and event code 9 reset it, but the loading-view retry reuses the current
     * value.
     */
    private long lastTime = 0;
    /**
     * 更新UI
     */
    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            listView.removeFooterView(footerView);
            switch (msg.what) {
                case 0:
                    // arg1 is an int, so this removes by index, not by object.
                    messages.remove(msg.arg1);
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<MsgInfo> datas = (List<MsgInfo>) msg.getData().getSerializable("datas");
                    // The clear is decided by the cursor that was sent with the request, so it
                    // must happen before the cursor is replaced.
                    if (lastTime == 0) {
                        messages.clear();
                    }
                    lastTime = msg.getData().getLong("gettime");
                    if (datas != null) {
                        messages.addAll(datas);
                    }
                    adapter.setMessages(messages);
                    loadingView.setVisibility(View.GONE);
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    loadingView.setLoadingViewState(2);
                    break;
                case 5:
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    loadingView.setLoadingViewState(2);
                    break;
            }
        }

    };

    /**
     * 聊天消息接收
     */
    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver runs on the main thread, so this Handler posts there. After 800 ms it
            // reloads from the first page.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastTime = 0;
                    loadMessages();
                }
            }, 800);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("我的消息页面");

        prefs.put("notic_p_0", 0);

        //注册到eventbus
        EventBusHelper.register(this);
        // initViews must run first because it creates listView. initHeader must run before
        // initAdapter because ListView headers are added before setAdapter is called.
        initViews();
        initHeader();
        bindListeners();
        //初始化消息数据
        initAdapter();

        //注册聊天消息接收
        registerReceiver(chatReceiver, new IntentFilter("com.pelmevo.zgjkj.receive.intent.chatmsg"));
    }

    private void initHeader() {
        RelativeLayout headerView = (RelativeLayout) LayoutInflater
                .from(getApplicationContext()).inflate(R.layout.msg_list_header, null);
        listView.addHeaderView(headerView);

        activePointView = (TextView) headerView.findViewById(R.id.tv_msg_point_active);
        systemPointView = (TextView) headerView.findViewById(R.id.tv_msg_point_system);
        // Badge counts are read from prefs, and a badge is shown only when its count is above 0.
        int activeNum = prefs.getInt("notic_p_5", 0);
        int systemNum = prefs.getInt("notic_p_10", 0);
        if (activeNum > 0) {
            activePointView.setText(String.format(Locale.CHINA, "%d", activeNum));
            activePointView.setVisibility(View.VISIBLE);
        } else {
            activePointView.setVisibility(View.GONE);
        }
        if (systemNum > 0) {
            systemPointView.setText(String.format(Locale.CHINA, "%d", systemNum));
            systemPointView.setVisibility(View.VISIBLE);
        } else {
            systemPointView.setVisibility(View.GONE);
        }
        RelativeLayout activeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_msg_active);
        RelativeLayout systemLayout = (RelativeLayout) headerView.findViewById(R.id.rl_msg_system);
        activeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a section zeroes its badge and stored count, records the time,
                // broadcasts the getnotis action and then opens the list.
                if (LoginUtils.isLogin()) {
                    activePointView.setText("0");
                    activePointView.setVisibility(View.GONE);
                    prefs.put("notic_p_5", 0);
                    prefs.put("getnotic_time_5", System.currentTimeMillis());
                    Intent intent = new Intent(
                            "com.pelmevo.zgjkj.receiver.intent.getnotis");
                    sendBroadcast(intent);
                    Intent intent1 = new Intent(getApplicationContext(), MyActiveActivity.class);
                    startActivity(intent1);
                }
            }
        });

        systemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin()) {
                    systemPointView.setText("0");
                    systemPointView.setVisibility(View.GONE);
                    prefs.put("notic_p_10", 0);
                    prefs.put("getnotic_time_10", System.currentTimeMillis());
                    Intent intent = new Intent(
                            "com.pelmevo.zgjkj.receiver.intent.getnotis");
                    sendBroadcast(intent);
                    SystemMessageActivity.start(MyMessageActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);

        unregisterReceiver(chatReceiver);
        super.onDestroy();
    }

    private void initAdapter() {
        messages = new ArrayList<>();
        adapter = new MsgListAdapter(this, messages);
        listView.setAdapter(adapter);
        loadMessages();
    }

    /**
     * Sends lastTime as the cursor. The ResponseHandler below only turns the result into a
     * uiHandler message, so the UI is changed on the handler.
     */
    private void loadMessages() {
        ApiRequests.loadItems(this, new ResponseHandler(this, uiHandler) {
            @Override
            public void setData(Message msg) {
                // A non-zero code becomes message 5. Code 0 becomes message 1, with the array
                // turned into a List.
                int code = msg.getData().getInt("code");
                if (code != 0) {
                    msg.what = 5;
                } else {
                    msg.what = 1;

                    MsgInfo[] list = (MsgInfo[]) msg.getData().getSerializable(
                            "datas");
                    List<MsgInfo> msgs = new ArrayList<>();
                    // A null or empty array becomes an empty list, so message 1 never carries null
                    // data from here.
                    if (list != null && list.length > 0) {
                        Collections.addAll(msgs, list);
                    }
                    // Replaced with an ArrayList because the handler casts "datas" to List.
                    msg.getData().putSerializable("datas", (Serializable) msgs);

                }
                uiHandler.sendMessage(msg);
            }

            @Override
            public void setFaild(int httnReturnCode, Response<BaseBean> arg0, int msgAction) {

            }

            @Override
            public void setError(String desc) {
                uiHandler.sendEmptyMessage(3);
            }

            @Override
            public void setNetError(String msg) {
                uiHandler.sendEmptyMessage(3);

            }
        }, lastTime);
    }

    private void bindListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadMessages();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
                                           final long id) {
                final MsgInfo msgInfo = messages.get((int) id);
                // Messages of type 0 cannot be deleted: the long press is consumed and no dialog
                // is shown.
                if (msgInfo.getMsgtype() == 0) {
                    return true;
                }
                dialog.setTitle("提示");
                dialog.setContent("点击确定删除此条私信");
                dialog.setupListener(new DialogPop.DialogPopListener() {

                    @Override
                    public void onOkClick() {
                        dialog.close();
                        ApiRequests.moveItemToMemcardAlt(MyMessageActivity.this, new ResponseHandler(MyMessageActivity.this, uiHandler) {

                            @Override
                            public void setData(Message msg) {
                                int code = msg.getData().getInt("code");
                                if (code != 0) {
                                    msg.what = 5;
                                } else {
                                    msg.what = 0;
                                    // Carries the row index to handler case 0, which removes that
                                    // row once the server returns code 0.
                                    msg.arg1 = (int) id;
                                }
                                uiHandler.sendMessage(msg);
                            }

                            @Override
                            public void setFaild(int httnReturnCode, Response<BaseBean> arg0,
                                                 int msgAction) {

                            }
                        }, msgInfo.getFromCard(), msgInfo.getId());

                    }

                    @Override
                    public void onCancleClick() {
                        dialog.close();
                    }
                });

                dialog.show(parentView);
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
                if (LoginUtils.isLogin()) {
                    MsgInfo msgInfo = adapter.getMsgInfo((int) id);
                    if (msgInfo.getNoReadCount() > 0) {
                        // The shared count drops by one per unread conversation that is opened,
                        // whatever its unread count was.
                        prefs.put("notic_p_11", prefs.getInt("notic_p_11", 0) - 1);
                        Intent intent = new Intent(
                                "com.pelmevo.zgjkj.receiver.intent.getnotis");
                        sendBroadcast(intent);
                    }
                    // Marked read locally before the detail screen opens, so the list does not
                    // wait for the server.
                    msgInfo.setNoReadCount(0);
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(MyMessageActivity.this,
                            MsgDetailActivity.class);
                    intent.putExtra("memcard", msgInfo.getFromCard());
                    intent.putExtra("name", msgInfo.getFromName());
                    intent.putExtra("msgtype", msgInfo.getMsgtype());
                    startActivity(intent);
                }
            }
        });
    }

    private void initViews() {
        initTitleBar();
        listView = (ListView) findViewById(R.id.pull_refresh_list);

        parentView = (ViewGroup) findViewById(R.id.parent);

        ViewGroup loadingLayout = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingLayout.addView(loadingView);
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);
        dialog = new DialogPop(this);
    }

    private void initTitleBar() {
        findViewById(R.id.backlayout).setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.tv_product_title_name);
        textView.setText("消息");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backlayout:
                finish();
                break;
        }


    }

    /**
     * EventBus calls this by its method name, which is why it is marked unused. Code 9 reloads
     * from the first page.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EventMessage event) {
        if (event.getCode() == 9) {
            lastTime = 0;
            loadMessages();
        }
    }

}
