package com.velbeno.gifshow.music.upload;

import android.content.Intent;

import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.api.WebViewFragment;

public class CopyrightNoticeYodaActivity extends KwaiYodaWebViewActivity {

    @Override
    public WebViewFragment.WebViewOverlay buildOverlay() {
        return new WebViewFragment.WebViewOverlay(new MusicChooserFragment(), 2);
    }

    @Override
    public void finish() {
        // Setting the transition right after finish() makes this close use the scale-up and
        // slide-out animations.
        super.finish();
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1002 && i2 == -1) {
            setResult(-1);
            finish();
        }
    }
}
