/*
 * Shows a search page's hot keywords and search history as two-column grids, plus a no-data
 * message area. Hot keywords are read as a JSON array of ReSearchBean from the shared-preference
 * key hotKeyWords, and history as a pipe-separated string under searchkeys; each load clears and
 * refills both lists and notifies their adapters. A tap on either grid passes the keyword to the
 * OnKeyWordClickListener only after LoginUtils.checkLogin() passes. addHistory writes the updated
 * history back and reloads it, and the clear icon asks for confirmation in a WeishuoPop before
 * emptying it.
 */
package com.pelmevo.zgjkj.weight;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.SearchClassifyAdapter;
import com.pelmevo.zgjkj.adapters.SearchHistroyAdapter;
import com.pelmevo.zgjkj.beans.ReSearchBean;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class SearchHotkeyAndHistoryView extends FrameLayout implements View.OnClickListener {
    private Gson gson = new Gson();
    private LinearLayout noDataLayout;
    private TextView noDataText;
    private TextView noDataTipText;
    private LinearLayout hotKeyLayout;
    private RecyclerView hotKeyList;
    private SearchClassifyAdapter hotKeyAdapter;
    private LinearLayout historyLayout;
    private ImageView clearHistoryIcon;
    private RecyclerView historyList;
    private SearchHistroyAdapter historyAdapter;
    /**
     * Lists handed to the two adapters at setup; the load methods clear and refill them in place
     * and never reassign them.
     */
    private List<ReSearchBean> hotKeywords = new ArrayList<>();
    private List<String> historyKeywords = new ArrayList<>();
    private SharedPrefs spHelper;
    private OnKeyWordClickListener listener;
    private WeishuoPop clearDialog;


    public SearchHotkeyAndHistoryView(Context context) {
        super(context);
        initView();
    }

    public SearchHotkeyAndHistoryView(Context context,
                                      @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchHotkeyAndHistoryView(Context context,
                                      @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        spHelper = SharedPrefs.getInstance(getContext(), "zgjkj_sharepref",
                Context.MODE_PRIVATE);

        // Inflating with attachToRoot true adds the layout as this view's child, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_search_history, this, true);

        noDataLayout = (LinearLayout) findViewById(R.id.search_nodata_message_ll);
        noDataText = (TextView) findViewById(R.id.search_nodata_message_tv);
        noDataTipText = (TextView) findViewById(R.id.search_nodata_message_tv_tip);
        hotKeyLayout = (LinearLayout) findViewById(R.id.search_hotkey_ll);
        hotKeyList = (RecyclerView) findViewById(R.id.search_hotkey_recyclerView);
        historyLayout = (LinearLayout) findViewById(R.id.search_history_ll);
        clearHistoryIcon = (ImageView) findViewById(R.id.search_history_iv);
        historyList = (RecyclerView) findViewById(R.id.search_history_recyclerView);

        clearHistoryIcon.setOnClickListener(this);
        // The context is cast to Activity, so this view must be built with an Activity context or
        // construction throws ClassCastException.
        clearDialog = new WeishuoPop((Activity) getContext());
        clearDialog.setContent("是否要清空历史记录？");
        clearDialog.setthem();
        initHotKeyList();
        initHistoryList();
        // loadData runs last because it fills the lists and toggles the layouts and adapters set
        // up above.
        loadData();
    }

    private void initHistoryList() {


        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        historyList.setLayoutManager(manager);

        historyAdapter = new SearchHistroyAdapter(historyKeywords);
        historyList.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A failed login check drops the tap; position is used directly as an index into
                // historyKeywords.
                if(!LoginUtils.checkLogin()){
                    return;
                }
                if (listener != null) {
                    listener.onKeyWordClick(historyKeywords.get(position));
                }
            }
        });
    }

    private void initHotKeyList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        hotKeyList.setLayoutManager(manager);
        hotKeyAdapter = new SearchClassifyAdapter(hotKeywords);
        hotKeyList.setAdapter(hotKeyAdapter);
        hotKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!LoginUtils.checkLogin()){
                    return;
                }
                if (listener != null) {
                    listener.onKeyWordClick(hotKeywords.get(position).getKeyword());
                }
            }
        });
    }


    private void loadHotKeys() {
        hotKeywords.clear();
        String hotKeys = spHelper.get("hotKeyWords", "");
        if (!TextUtils.isEmpty(hotKeys)) {
            // Gson parses the stored JSON array into ReSearchBean objects; malformed JSON throws
            // JsonSyntaxException, and a literal null parses to null, which the check below
            // covers.
            List<ReSearchBean> list = gson.fromJson(hotKeys, new TypeToken<List<ReSearchBean>>
                    () {
            }.getType());
            if (list != null && list.size() > 0) {
                hotKeywords.addAll(list);
                hotKeyAdapter.notifyDataSetChanged();
            }
        }
        // With no hot keywords the whole section is hidden.
        if (hotKeywords.size() == 0) {
            hotKeyLayout.setVisibility(GONE);
        } else {
            hotKeyAdapter.notifyDataSetChanged();
            hotKeyLayout.setVisibility(VISIBLE);
        }
    }

    private void loadHistory() {
        historyKeywords.clear();
        String searchKeys = spHelper.get("searchkeys",
                "");
        if (!TextUtils.isEmpty(searchKeys)) {
            // The pattern [|] matches a literal pipe, whereas a bare "|" would split between every
            // character; "a|b|c" gives a, b and c, and split drops trailing empty pieces.
            String[] keys = searchKeys.split("[|]");
            for (int i = 0; i < keys.length; i++) {
                historyKeywords.add(keys[i]);
            }
        }
        if (historyKeywords.size() == 0) {
            historyLayout.setVisibility(GONE);
        } else {
            historyAdapter.notifyDataSetChanged();
            historyLayout.setVisibility(VISIBLE);
        }
    }

    public void loadData() {
        loadHotKeys();
        loadHistory();
    }

    public void addHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Works from the stored string rather than historyKeywords, so the result reflects what
        // was saved.
        List<String> keywords = new ArrayList<>();
        String searchKeys = spHelper.get("searchkeys",
                "");
        if (!TextUtils.isEmpty(searchKeys)) {
            String[] keys = searchKeys.split("[|]");
            for (int i = 0; i < keys.length; i++) {
                keywords.add(keys[i]);
            }
        }
        // A repeat moves to the front without growing the list, while a new keyword goes first and
        // the oldest entry is dropped past 10; stored b|a plus a gives a|b, and a new c added to
        // ten saved keywords keeps c and the newest nine.
        if (keywords.contains(keyword)) {
            keywords.remove(keyword);
            keywords.add(0, keyword);
        } else {
            keywords.add(0, keyword);
            if (keywords.size() > 10) {
                keywords.remove(keywords.size() - 1);
            }
        }

        // Joins with | and then cuts the trailing separator; a keyword that itself contains | is
        // read back later as separate entries.
        searchKeys = "";
        for (int i = 0; i < keywords.size(); i++) {
            searchKeys += (keywords.get(i) + "|");
        }
        if (searchKeys.length() > 0) {
            searchKeys = searchKeys.substring(0, searchKeys.lastIndexOf("|"));
        }
        spHelper.put("searchkeys",
                searchKeys);
        // Reloading refreshes historyKeywords and the grid from the string just saved.
        loadHistory();
    }

    /**
     * 0 正常模式，1 无数据模式，2 其他模式
     *
     * @param type
     */
    public void setUiState(int type) {
        // Any type other than 0, 1 or 2 changes nothing. In mode 0 both sections are made visible
        // first, then loadData hides any that are empty.
        if (type == 0) {
            noDataLayout.setVisibility(GONE);
            hotKeyLayout.setVisibility(VISIBLE);
            historyLayout.setVisibility(VISIBLE);
            loadData();
        } else if (type == 1) {
            noDataLayout.setVisibility(VISIBLE);
            hotKeyLayout.setVisibility(VISIBLE);
            historyLayout.setVisibility(GONE);
            loadHotKeys();
        } else if (type == 2) {
            noDataLayout.setVisibility(VISIBLE);
            hotKeyLayout.setVisibility(GONE);
            historyLayout.setVisibility(GONE);
        }
    }

    public void setSearchNoDataMessage(String noDataMessage) {
        // A null or empty message falls back to the default text; the message goes through
        // Html.fromHtml, so it may carry HTML markup.
        if (TextUtils.isEmpty(noDataMessage)) {
            noDataMessage = "未搜索到相关内容";
        }
        noDataText.setText(Html.fromHtml(noDataMessage));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_history_iv) {
            // The listener is set on each tap, replacing the previous one, before show(view) is
            // called.
            clearDialog.setListener(new WeishuoPop.Listener() {
                @Override
                public void leftBtnClick(Button btn) {
                    clearDialog.close();
                }

                @Override
                public void rightBtnClick(Button btn) {
                    // An empty string makes loadHistory find no keys and hide the history section.
                    spHelper.put("searchkeys", "");
                    loadHistory();
                    clearDialog.close();
                }
            });
            clearDialog.show(view);
        }
    }

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyWord);
    }

    /**
     * Only one listener is held; with none set, taps pass the login check and are then ignored.
     */
    public void setOnKeyWordClickLinstener(OnKeyWordClickListener listener) {
        this.listener = listener;
    }
}
