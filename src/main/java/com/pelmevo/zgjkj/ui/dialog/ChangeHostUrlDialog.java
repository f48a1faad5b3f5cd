/*
 * Lets the user switch the API host at runtime and restarts the app so the new host takes effect.
 * The field starts with the current host from FilePaths.ApiUrls, and two buttons fill in a preset
 * release host or a preset test host. Confirm saves the entered host, schedules a relaunch of the
 * launcher activity and ends the process.
 */
package com.pelmevo.zgjkj.ui.dialog;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;

public class ChangeHostUrlDialog extends DialogFragment implements View.OnClickListener {

    private EditText etDebugHost;

    public static ChangeHostUrlDialog newInstance() {
        Bundle args = new Bundle();
        ChangeHostUrlDialog listDialogFragment = new ChangeHostUrlDialog();
        listDialogFragment.setArguments(args);
        return listDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_host_url, null);

        view.findViewById(R.id.release_host).setOnClickListener(this);
        view.findViewById(R.id.test_host).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);

        etDebugHost = view.findViewById(R.id.et_debug_host);
        // Shows the current host with the cursor placed at its end.
        etDebugHost.setText(((FilePaths.ApiUrls) null).host);
        etDebugHost.setSelection(((FilePaths.ApiUrls) null).host.length());

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The dialog can be closed with back or with a tap outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        int screenWidth = ScreenUtils.getScreenWidth(ApplicationData.app);
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Leaves 30dp of total margin; on a 1080px screen at density 3 that is 1080 - 90 =
            // 990px wide.
            lp.width = (screenWidth - ScreenUtils.dpToPx(ApplicationData.app, 30.0F));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_host:
                etDebugHost.setText("https://mobile.example/");
                break;
            case R.id.test_host:
                etDebugHost.setText("http://192.168.0.166/");
                break;
            case R.id.btn_confirm:
                Editable host = etDebugHost.getText();
                Application app = ApplicationData.app;
                // An empty field shows a toast instead and leaves the saved host unchanged.
                if (!TextUtils.isEmpty(host)) {
                    // Ensures a trailing slash, so a typed host "h" is stored as "h/" and paths
                    // can be appended directly.
                    if (!host.toString().endsWith("/")) {
                        host.append("/");
                    }
                    ((FilePaths.ApiUrls) null).setHost(host.toString());
                    // FLAG_ONE_SHOT lets the intent fire only once. The alarm 100ms later starts
                    // the launch activity again after System.exit has ended this process, so no
                    // state built from the old host survives.
                    PendingIntent restartIntent = PendingIntent.getActivity(app, 0,
                            app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
                            PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
                    System.exit(0);
                } else {
                    ToastUtils.showToast(app, "添加的主机名不能为空");
                }
                // Reached only when the host was empty, since System.exit ends the process in the
                // other branch.
                dismiss();
                break;
        }
    }
}
