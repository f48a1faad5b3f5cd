/*
 * Pauses the shared video player only when the fragment stops after Home was pressed: a
 * HomeKeyWatcher sets a flag, onStart clears it and resumes playback, and onStop checks it before
 * unregistering the watcher.
 */
package com.pelmevo.zgjkj.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelmevo.zgjkj.utils.HomeKeyWatcher;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;

public class CompatHomeKeyFragment extends BaseFragment {

    private HomeKeyWatcher homeKeyListener;
    private boolean homeKeyPressed;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeKeyListener = new HomeKeyWatcher(getActivity());
        homeKeyListener.setListener(new HomeKeyWatcher.OnHomeKeyListener() {
            @Override
            public void onHomePressed() {
                homeKeyPressed = true;
            }
        });

        homeKeyPressed = false;
        homeKeyListener.register();
    }

    @Override
    public void onStart() {
        // Registers again on each start because onStop unregisters; the reset keeps an earlier
        // Home press from pausing a later stop.
        homeKeyListener.register();
        homeKeyPressed = false;
        super.onStart();
        VideoPlayerManager.getInstance().resume();
    }

    @Override
    public void onStop() {
        // Stops for other reasons, such as opening another screen, leave playback running.
        if (homeKeyPressed) {
            VideoPlayerManager.getInstance().pause();
        }
        super.onStop();
        homeKeyListener.unregister();
    }

    @Override
    public void handleMessage(Message message) {

    }

}
