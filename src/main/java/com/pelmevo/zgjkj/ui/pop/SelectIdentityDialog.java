/*
 * Full-screen dialog that shows identity choices in a three-column grid and reports the chosen
 * position and name when the confirm button is pressed. Every constructor calls initView, which
 * logs an exposure event and builds the grid and its adapter. setDataList then fills the adapter
 * and makes taps update its selected position, which the confirm handler reads. The confirm button
 * only gets a click handler in setupListener, so it does nothing until that method is called.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.IdentityAdapter;
import com.pelmevo.common.common.bean.user.IdentityBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.GridSpacingItemDecoration;

import java.util.List;

public class SelectIdentityDialog extends Dialog {


    private final Context mContext;
    private IdentityAdapter identityAdapter;
    private TextView tv_enter;

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the status and navigation bars in immersive mode each time the dialog starts. The
        // stable and hide-navigation layout flags lay out the content as if those bars were
        // already hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public SelectIdentityDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SelectIdentityDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected SelectIdentityDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * 点击返回按钮
     **/
    public View.OnKeyListener keyListener =  new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Returns true for Back and for Search whatever the action, and for every key-down
            // event. It returns false only for non-down events of other keys.
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                return true;

            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }
            return false;
        }
    };

    public void initView(){
        // The exposure event is logged when the dialog is constructed, not each time it is shown.
        StatService.onEvent(mContext,"identity-show","选身份弹窗-曝光");
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_select_identity, null);
        setContentView(view);
        if (null != getWindow()) {
            // Full-screen flag and match-parent size make the dialog cover the whole screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        RecyclerView recyclerView = findViewById(R.id.identity_list_view);
        tv_enter = findViewById(R.id.tv_enter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Items are spaced 10 dp apart; a footer count of 0 leaves no trailing rows out of the
        // spacing.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(DeviceInfo.dpToPx(mContext, 10), false);
        gridSpacingItemDecoration.setFooterCount(0);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        identityAdapter = new IdentityAdapter();
        recyclerView.setAdapter(identityAdapter);
    }


    private DialogListener listener;
    public void setupListener(DialogListener listener) {
        this.listener = listener;
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected position of -1 means no choice has been made yet, so a toast is shown
                // and the dialog stays open.
                if (identityAdapter.getSelectedPosition()==-1){
                    ToastUtils.showToast("请选择一种身份～");
                    return;
                }
                // With no listener set, confirming does nothing after the selection check.
                // Otherwise the dialog closes, the click event is logged, and then the listener
                // gets the position and name.
                if(SelectIdentityDialog.this.listener != null){
                    dismiss();
                    StatService.onEvent(mContext,"identity-click","选身份弹窗-确定按钮点击");
                    SelectIdentityDialog.this.listener.onOkClick(identityAdapter.getSelectedPosition(),identityAdapter.getSelectedName());
                }
            }
        });
    }

    /**
     * The position is handed to the adapter along with the data. Later taps overwrite it with
     * setSelectedPosition, and the confirm button reads that value.
     */
    public void setDataList(List<IdentityBean> datas,int position) {
        identityAdapter.setIdentities(datas,position);
        identityAdapter.setOnIdentityClickListener(new IdentityAdapter.OnIdentityClickListener() {
            @Override
            public void click(int position) {
                identityAdapter.setSelectedPosition(position);
            }
        });
    }


    public interface DialogListener {
        void onOkClick(int position,String selectedName);
    }
}
