package com.velbeno.gifshow.music.upload;

import android.content.Intent;

import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.YodaMigrate;
import com.velbeno.gifshow.webview.api.WebViewFragment;

@YodaMigrate(target = CopyrightNoticeYodaActivity.class)
public class CopyrightNoticeActivity extends KwaiWebViewActivity {
    @Override
    public WebViewFragment.WebViewOverlay buildOverlay() {
        return new WebViewFragment.WebViewOverlay(new MusicChooserFragment(), 2);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after finish() so that this close uses these two animations.
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, and only that result for request 1002 closes this screen too.
        if (i == 1002 && i2 == -1) {
            setResult(-1);
            finish();
        }
    }
}
