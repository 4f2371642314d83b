/*
 * Album screen opened from the camera page, built on AlbumActivityV2. When SmartAlbumUtils
 * supplies an AlbumExtension, its banner is added as a top banner to the album options. Album
 * generation starts in onCreate and stops in onDestroy, and the extension is released there too.
 * It also logs the time from launch to first draw and adds a draft album tab when the intent asks
 * for it.
 */
package com.velbeno.gifshow.camera.record.album;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.velbeno.gifshow.album.AlbumCustomOption;
import com.velbeno.gifshow.album.AlbumOptions;
import com.velbeno.gifshow.album.LocalAlbumParams;
import com.velbeno.gifshow.album.LocalAlbumPlugin;
import com.velbeno.gifshow.camera.record.album.utils.AlbumLoggerUtils;
import com.velbeno.gifshow.camera.utils.SmartAlbumUtils;
import com.velbeno.gifshow.model.MediaTrackAssetManager;
import com.velbeno.gifshow.performance.PostPerformanceLogger;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import shared.album.smart.core.extension.AlbumExtension;

import java.util.ArrayList;
import java.util.List;

public class RecordAlbumActivity extends AlbumActivityV2 {

    public static final String TAG = "RecordAlbumActivity";
    public static final String KEY_ENABLE_SHOW_DRAFT_ALBUM = "key_intent_enable_show_draft_album";
    /**
     * 打开相册的时间戳
     */
    public long mStartTime;

    /**
     * Set at construction and may be null, in which case no banner is added; onDestroy nulls it
     * after clearing.
     */
    public AlbumExtension mAlbumExtension = SmartAlbumUtils.getAlbumExtension();

    /**
     * The builder only gets an extra custom option; both branches end in the base implementation.
     */
    @Override
    public AlbumOptions buildAlbumOption(AlbumOptions.Builder builder) {
        if (mAlbumExtension == null) {
            return super.buildAlbumOption(builder);
        }

        builder.setCustomOption(new AlbumCustomOption.Builder()
            .addTopBanner(mAlbumExtension.getBannerExtension())
            .build());
        return super.buildAlbumOption(builder);
    }

    @Override
    public boolean canGotoPageBeforeNoResultFinish() {
        return true;
    }

    @Override
    public void finish() {
        // The extension is finished before the base finish runs; onDestroy later clears it as
        // well.
        SmartAlbumUtils.finishAlbumExtension(mAlbumExtension);
        super.finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The cast requires container_layout to sit in a parent whose params are
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) findViewById(R.id.container_layout).getLayoutParams();

        // In multi-window mode the container is pushed below the status bar; otherwise the top
        // margin is reset to 0.
        if (PostViewUtils.isInMultiWindowMode(this)) {
            layoutParams.topMargin = ViewUtil.getStatusBarHeight(this);
        } else {
            layoutParams.topMargin = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the flag is already true while the base setup runs.
        mIsFromCameraPage = true;
        super.onCreate(savedInstanceState);
        SmartAlbumUtils.startAlbumGeneration();
        if (getIntent() != null) {
            // The default 0 turns the first-draw timing off.
            mStartTime = IntentUtils.getLongExtra(getIntent(), "start_activity_time", 0L);
        }
        // The listener fires on every draw but logs once, because mStartTime is reset to 0. The
        // launching side must use the uptimeMillis clock; for example, a start of 1000 and a first
        // draw at 1450 log 450 ms.
        getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(() -> {
            if (mStartTime != 0) {
                long cost = SystemClock.uptimeMillis() - mStartTime;
                PostPerformanceLogger.logTimeCostWithAction(cost, "RECORD_OPEN_NEW_ALBUM");
                mStartTime = 0;
                Log.d("PRODUCTION_PERFORMANCE", "新相册打开相册的时间:" + cost);
            }
        });
        initLocalAlbumTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Generation is stopped and the extension cleared after the base teardown, then the shared
        // MediaTrackAssetManager is emptied.
        SmartAlbumUtils.stopAlbumGeneration();
        SmartAlbumUtils.clearAlbumExtension(mAlbumExtension);
        mAlbumExtension = null;
        MediaTrackAssetManager.getInstance().clear();
    }

    /**
     * Runs only when the intent sets KEY_ENABLE_SHOW_DRAFT_ALBUM to true. It adds one
     * plugin-provided local album fragment (four columns, durations shown, no type icon or header)
     * as a sub tab and logs that the tab was shown.
     */
    private void initLocalAlbumTab() {
        if (!IntentUtils.getBooleanExtra(getIntent(), KEY_ENABLE_SHOW_DRAFT_ALBUM, false)) {
            return;
        }
        List fragments = new ArrayList<>();
        LocalAlbumParams localAlbumParams = new LocalAlbumParams.Builder()
            .setColumnCount(4)
            .setNeedShowDuration(true)
            .setNeedShowTypeIcon(false)
            .setItemClickAction(1)
            .setNeedShowHeadView(false)
            .build();
        fragments.add(PluginManager.get(LocalAlbumPlugin.class).getLocalAlbumFragment(localAlbumParams));
        mAlbumFragment.addSubTab(fragments);
        AlbumLoggerUtils.logShowDraftAlbumTab(313);
    }
}
