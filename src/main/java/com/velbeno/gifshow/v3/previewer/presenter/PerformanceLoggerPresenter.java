/*
 * Logs two editor timings, each taken when the preview player renders a frame. On bind, a one-shot
 * frame listener under the "preview" tag logs the time from the injected create time to the first
 * rendered frame, then removes itself. A subscription to the host fragment's lifecycle handles the
 * second timing. On each resume while the injected back-start time is non-zero, it installs a
 * second one-shot listener under its own tag. That listener logs the time since the back-start
 * value and resets the value to zero. The injector supplies the timing providers and the fragment,
 * the player view is bound from the root view, and destroy clears both listeners.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.os.SystemClock;
import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.performance.PostPerformanceLogger;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class PerformanceLoggerPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Each listener uses its own tag, so one can be cleared without touching the other.
     */
    public static final String PAGE_TAG ="preview";
    public static final String PAGE_TAG_BACK_TO_THIS = "bak_to_preview";
    /**
     * Zero means no return is pending; a non-zero value arms the resume listener, and that
     * listener sets it back to zero once it has logged.
     */
    public ValueProvider<Long> mBackStartTime;
    /**
     * Read against SystemClock.elapsedRealtime on the first frame.
     */
    public ValueProvider<Long> mCreateTime;
    /**
     * Read on the first frame only for the debug log line.
     */
    public ValueProvider<Long> mPlayTime;
    public VideoSDKPlayerView mVideoSDKPlayerView;
    public VideoEditPreviewV3Fragment mVideoEditPreviewV3Fragment;

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // Must be bound before onBind, which installs listeners on this view.
        mVideoSDKPlayerView = (VideoSDKPlayerView) ViewBindUtils.bindWidget(view, R.id.player);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String id) {
        HashMap<Class, Object> hashMap = new HashMap();
        if (id.equals("injector")) {
            hashMap.put(PerformanceLoggerPresenter.class, new PerformanceLoggerPresenterInjector());
        } else {
            hashMap.put(PerformanceLoggerPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public Object getObjectByTag(String id) {
        // Same lookup as above, returned as a single object; any id other than "injector" gives
        // null.
        return id.equals("injector") ? new PerformanceLoggerPresenterInjector() : null;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Logs the editor start-up cost once the first preview frame is rendered
        mVideoSDKPlayerView.setPreviewEventListener(PAGE_TAG, new VideoSDKPlayerView.SimplePreviewEventListener() {
                                                              @Override
                                                              public void onFrameRender(PreviewPlayer player, double timestamp, long[] timeTab) {
                                                                  super.onFrameRender(player, timestamp, timeTab);
                                                                  final long elapsedRealtime = SystemClock.elapsedRealtime();
                                                                  // Milliseconds from creation to the first rendered
                                                                  // frame, e.g. a create time of 1000 and a frame at
                                                                  // 1850 give 850.
                                                                  long diff = elapsedRealtime - mCreateTime.get();
                                                                  // Reports the cost with a fresh empty content
                                                                  // package and the result "success".
                                                                  EditorLogger
                                                                          .logEditorCost(7, 441,
                                                                                  diff, new ClientContent.ContentPackage(), "success", null);
                                                                  PostPerformanceLogger.logTimeCostWithAction(diff, "OPEN_EDIT");
                                                                  // Clearing the listener here makes this a one-shot
                                                                  // measurement, so later frames log nothing.
                                                                  mVideoSDKPlayerView.setPreviewEventListener(PAGE_TAG, null);
                                                                  // The debug line also shows the time from the play
                                                                  // time to this frame.
                                                                  Log.d("EditCost", "视频编辑页启动耗时 " + diff + ", 第一帧耗时 " + (elapsedRealtime - mPlayTime.get()));
                                                              }
                                                          });
        // Registering with addToAutoDisposes ties the subscription to the presenter's lifetime.
        addToAutoDisposes(mVideoEditPreviewV3Fragment.lifecycle()
                .subscribe(fragmentEvent -> {
                    // Only a RESUME with a pending back-start time installs the listener; other
                    // events and a zero value are ignored.
                    if (fragmentEvent == FragmentEvent.RESUME && mBackStartTime.get() != 0) {
                        setRenderListener();
                    }
                }, DebugUtil::logError));
    }

    private void setRenderListener() {
        mVideoSDKPlayerView.setPreviewEventListener(PAGE_TAG_BACK_TO_THIS, new VideoSDKPlayerView.SimplePreviewEventListener() {
            @Override
            public void onFrameRender(PreviewPlayer player, double timestamp, long[] timeTab) {
                super.onFrameRender(player, timestamp, timeTab);
                // Uses uptimeMillis, so the stored back-start value has to come from the same
                // clock for the difference to be meaningful.
                final long diff = SystemClock.uptimeMillis() - mBackStartTime.get();
                PostPerformanceLogger.logTimeCostWithAction(diff, "PUBLISH_BACK_TO_EDIT");
                // Resetting to zero stops the next resume from arming the listener again.
                mBackStartTime.set(0L);
                Log.d("PRODUCTION_PERFORMANCE", "发布返回编辑耗时：" + diff);
                // Removes itself after the first frame, like the start-up listener.
                mVideoSDKPlayerView.setPreviewEventListener(PAGE_TAG_BACK_TO_THIS, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both tags are cleared, so the player view holds no listener from this presenter after
        // destroy.
        mVideoSDKPlayerView.setPreviewEventListener(PAGE_TAG, null);
        mVideoSDKPlayerView.setPreviewEventListener(PAGE_TAG_BACK_TO_THIS, null);
    }
}
