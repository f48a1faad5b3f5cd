/*
 * Loads the page whose address comes in the "url" intent extra into a WebView, shows the loading
 * progress in a bar, and puts each page title into the top bar.
 */
package com.pelmevo.zgjkj.my.settings;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelmevo.common.common.acfg.CommonExActivity;
import com.pelmevo.zgjkj.databinding.ActivityWebBinding;

@Route(path = "/app/my/default_start", name = "本地web页")
public class WebActivity extends CommonExActivity<ActivityWebBinding, SettingsViewModel> {

    @Override
    protected View getLoadSirView() {
        return null;
    }

    @Override protected void initEventAndData() {
        // A missing extra gives null, and that null is passed straight to loadUrl.
        String url = getIntent().getStringExtra("url");
        binding.webView.loadUrl(url);
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress runs from 0 to 100. At exactly 100 the bar is hidden; any other value,
                // such as 40, shows the bar and moves it to that position.
                if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                } else {
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setProgress(newProgress);
                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.webTopBar.setTitle(title);
            }
        });
    }
}
