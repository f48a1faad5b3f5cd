/*
 * Shows a fixed layout and tracks whether a UserUpdateEvent has arrived since the last resume. The
 * fragment registers on the default EventBus when its views are set up and unregisters in
 * onDestroy. Events set a flag, and onResume clears it again after prepareData runs.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.ypy.eventbus.EventBus;

public class HealthNewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Only onEventMainThread sets this to true; refreshIfUpdated clears it through resetUpdated,
     * so it stays true from an event until the next onResume.
     */
    private boolean userUpdated;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.fragment_weishuo_new);

        // This registration pairs with the unregister in onDestroy; while registered, the bus
        // delivers each UserUpdateEvent to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);

        new HealthNewFragment();
        getActivity().getSupportFragmentManager().beginTransaction();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void resetUpdated() {
        userUpdated = false;
    }

    public void onEventMainThread(UserUpdateEvent event) {
        userUpdated = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void prepareData(){

    }
    private void refreshIfUpdated() {
        // With no update since the last resume nothing happens; otherwise the only effect is
        // clearing the flag.
        if (!userUpdated) return;
        resetUpdated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // prepareData runs before the flag check on every resume, whether or not an update
        // arrived.
        prepareData();
        refreshIfUpdated();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default bus from delivering events to this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
