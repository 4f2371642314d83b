/*
 * Hosts a player's video output view beneath a cover image, building either a SurfaceView
 * (surfaceType 2) or a TextureViewProxy and keeping the cover in step with playback. setPlayer and
 * setSurfaceType drive setup: ensureContentView creates the view, binds surface listeners and
 * hands the surface to the player, while releaseContentView tears it down and tells each
 * SurfaceListener the old surface is gone. Player state changes and info events feed
 * refreshCoverBitmap, which copies the current frame into a reused bitmap shown on the cover. They
 * also feed markShown and clearShowReasons, and updateCoverVisibility combines showReasons with
 * disableReasons and suppressCover to decide whether the cover is visible.
 */
package com.kwai.framework.player.ui.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwai.framework.player.ui.TextureViewProxy;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;

import com.zensarel.hlg.R;
import ui.ids.ViewIds;
import app.player.wrapper.PlayerApi;
import app.player.TextureViewSurfaceUpdater;
import app.player.surface.impl.ContentFrameTextureListener;
import app.player.surface.impl.ContentFrameSurfaceTextureListener;
import app.player.surface.impl.ContentFrameSurfaceCallback;
import app.player.surface.SurfaceListener;
import app.player.surface.SurfaceObserver;

import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;

public class KwaiContentFrame extends FrameLayout implements SurfaceObserver {

    /**
     * Observers told of the first frame after a hideFrame (onFrameUpdated) and of surface teardown
     * in releaseContentView; the HashSet drops duplicates and iterates in no fixed order.
     */
    public final Set<SurfaceListener> listeners = new HashSet<>();

    /**
     * Each set bit is a separate reason to show the cover: bit 0 comes from hideFrame and from
     * setPlayer when not playing, bit 1 from player state 4.
     */
    public BitSet showReasons = new BitSet();
    /**
     * Bit 1 is set by setEnableUseCoverWhenPause(false) and cancels show reason 1 in
     * updateCoverVisibility.
     */
    public BitSet disableReasons = new BitSet();

    /**
     * Read by createContentView: 2 builds a SurfaceView, any other value a TextureViewProxy.
     */
    public int surfaceType;
    /**
     * Width divided by height, used by onMeasure; zero or negative leaves measuring untouched.
     */
    public float aspectRatioHint;
    /**
     * Set by showFrame and the posted step in refresh; cleared by hideFrame, setPlayer and
     * replacing the content view.
     */
    public boolean frameReady;
    /**
     * Stops captureSnapshot from capturing again while the player stays in state 4.
     */
    public boolean frameCaptured;

    /**
     * Screen short-axis length, fetched lazily in isBitmapTooSmall while it is zero or less.
     */
    public int screenShortAxis;

    public PlayerApi player;
    /**
     * Reused snapshot target shown in coverView; setPlayer drops it so the next capture allocates
     * afresh.
     */
    public Bitmap coverBitmap;
    public KwaiImageView coverView;
    public View contentView;
    /**
     * Set only when a TextureViewProxy is bound; getSurface relies on it for the texture case.
     */
    public TextureViewSurfaceUpdater surfaceHelper;
    public SurfaceHolder.Callback2 surfaceCallback;

    /**
     * When true, updateCoverVisibility hides the cover whatever the reasons.
     */
    public boolean suppressCover;

    public KwaiContentFrame(@NonNull Context context) {
        this(context, null);
    }

    public KwaiContentFrame(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiContentFrame(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating the cover first lets createContentView later insert the video view at index 0,
        // below it.
        inflateCover(context);
    }

    public KwaiImageView getCover() {
        return coverView;
    }

    /**
     * Returns null if no content view exists yet or a texture view has no surfaceHelper; a
     * SurfaceView's surface may still be invalid, see isSurfaceValid.
     */
    public Surface getSurface() {
        if (contentView instanceof SurfaceView) {
            return ((SurfaceView) contentView).getHolder().getSurface();
        } else if (contentView instanceof TextureViewProxy && surfaceHelper != null) {
            return surfaceHelper.getSurface();
        } else {
            return null;
        }
    }

    public final void hideFrame() {
        // Sets show reason 0, so the cover appears unless it is disabled or suppressed.
        markShown(0);
        frameReady = false;
    }

    public final void showFrame() {
        // Clears every show reason, including the one set by the state callback, which hides the
        // cover.
        clearShowReasons();
        frameReady = true;
    }

    public final void notifyFrameReady() {
        // The flag is read before showFrame sets it, so listeners fire only on a false-to-true
        // change; repeated calls while already ready notify no one.
        boolean ready = frameReady;
        showFrame();
        if (!ready) {
            for (SurfaceListener listener : listeners) {
                listener.onFrameUpdated();
            }
        }
    }

    public void refresh() {
        if (player == null) {
            return;
        }
        IKwaiMediaPlayer mediaPlayer = player.getMediaPlayer();
        // After stepping one frame, a texture view gets a new ContentFrameTextureListener on each
        // call, while a SurfaceView with a valid surface sets frameReady and refreshes the cover
        // on a later pass of the view's queue.
        if (mediaPlayer != null && !player.isReleased()) {
            mediaPlayer.stepFrame();
            if (contentView instanceof TextureViewProxy) {
                TextureViewProxy textureView = (TextureViewProxy) contentView;
                textureView.addSurfaceTextureListener(new ContentFrameTextureListener(this, textureView));
            } else if (contentView instanceof SurfaceView) {
                if (isSurfaceValid()) {
                    // 延迟设置 frameReady 并刷新封面
                    contentView.post(() -> {
                        frameReady = true;
                        refreshCoverBitmap();
                    });
                } else {
                    logInfo("refresh failed ");
                }
            }
        } else {
            // Without a usable media player, only state 3 together with the SurfaceView type hides
            // the cover.
            final int playerState = player.getPlayerState();
            if (playerState == 3 && surfaceType == 2) {
                clearShowReasons();
            }
        }
    }

    public boolean isSurfaceValid() {
        Surface surface = getSurface();
        return surface != null && surface.isValid();
    }

    public final void refreshCoverBitmap() {
        // Reset first so the state-4 guard in captureSnapshot does not skip this explicit capture.
        frameCaptured = false;
        captureSnapshot();
        // Only an existing, unrecycled bitmap is pushed to the cover; if capture made none, the
        // cover keeps its previous image.
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverView.setImageBitmap(coverBitmap);
        }
    }

    public final void captureSnapshot() {
        // Captures only while buffering and not seeking; in state 4 one capture is kept until
        // frameCaptured is reset.
        if (player == null || player.isSeeking()) {
            return;
        }
        if (!player.isBuffering()) {
            return;
        }
        if (player.getPlayerState() == 4 && frameCaptured) {
            return;
        }
        frameCaptured = false;
        // The texture path needs frameReady and an available texture; getBitmap copies the current
        // frame into the reused bitmap before returning.
        if (contentView instanceof TextureViewProxy && frameReady) {
            TextureViewProxy textureView = (TextureViewProxy) contentView;
            if (textureView.isAvailable()) {
                Bitmap bmp = obtainSnapshotBitmap();
                if (bmp == null) {
                    return;
                }
                textureView.getBitmap(bmp);
                // 强制访问一个像素点
                bmp.setPixel(0, 0, bmp.getPixel(0, 0));
            }
        } else if (contentView instanceof SurfaceView) {
            Bitmap bmp = obtainSnapshotBitmap();
            if (bmp == null) {
                return;
            }
            Handler handler = getHandler();
            // PixelCopy needs API 24 (N) and a handler, which is null while the view is detached;
            // the copy finishes asynchronously and a failed result is only logged.
            if (((SurfaceView) contentView).getHolder().getSurface().isValid()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && handler != null) {
                PixelCopy.request(((SurfaceView) contentView).getHolder().getSurface(), bmp,
                        copyResult -> {
                            if (copyResult != PixelCopy.SUCCESS) {
                                logInfo("copy result " + copyResult);
                            }
                        }, handler);
            } else {
                logWarning("snap image surfaceview is not support", null);
            }
        }
        // Marks the capture done in state 4 so later calls return early until refreshCoverBitmap
        // clears the flag.
        if (player.getPlayerState() == 4) {
            frameCaptured = true;
        }
    }

    public final Bitmap obtainSnapshotBitmap() {
        // Allocates a half-size ARGB_8888 bitmap when the cached one is missing, recycled or too
        // small; e.g. a 1080x1920 view yields 540x960. If the view has no size yet, the current
        // field is returned unchanged, possibly null.
        if (coverBitmap == null || coverBitmap.isRecycled() || isBitmapTooSmall(coverBitmap)) {
            int w = getWidth() >> 1;
            int h = getHeight() >> 1;
            if (w > 0 && h > 0) {
                coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
        }
        return coverBitmap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits the box to the ratio without exceeding either offered size: with width 1080 and
        // ratio 1.5, heightMax is 720; an offered height of 1920 shrinks to 720, while an offered
        // 600 stays and width becomes 900. Spec modes are kept.
        if (aspectRatioHint > 0) {
            int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
            int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
            int heightMax = (int) (measureWidth / aspectRatioHint);
            if (measureHeight > heightMax) {
                measureHeight = heightMax;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.getMode(heightMeasureSpec));
            } else {
                measureWidth = (int) (measureHeight * aspectRatioHint);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.getMode(widthMeasureSpec));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDisableFrame(boolean disable) {
        logInfo("setDisableFrame " + disable);
        if (contentView != null) {
            // Only toggles the content view between GONE and VISIBLE; a call before any view
            // exists is logged and otherwise ignored.
            if (disable) {
                contentView.setVisibility(GONE);
            } else {
                contentView.setVisibility(VISIBLE);
            }
        }
    }

    public void setEnableAntiAliasing(boolean enable) {
        // A SurfaceView is left untouched; for a texture view, enabling sets scaleX just above 1.
        if (contentView instanceof TextureViewProxy) {
            if (enable) {
                contentView.setScaleX(1.00001f);
            } else {
                contentView.setScaleX(1f);
            }
        }
    }

    public void setEnableUseCoverWhenPause(boolean enable) {
        logInfo("setEnableUseCoverWhenPause " + enable);
        // Enabling clears disable bit 1 so show reason 1 can display the cover again; the change
        // is applied immediately.
        if (enable) {
            disableReasons.clear(1);
        } else {
            disableReasons.set(1);
        }
        updateCoverVisibility();
    }

    public void setHeightWidthHint(float ratio) {
        // Takes effect on the next measure pass; no relayout is requested here.
        aspectRatioHint = ratio;
    }

    public void setPlayer(PlayerApi player) {
        // The view must exist before bindPlayer can hand a surface over; the cached bitmap and
        // frame flag are reset for the new player.
        ensureContentView();
        coverBitmap = null;
        frameReady = false;

        // Callbacks are removed from the outgoing player before the field is replaced, after which
        // that player could no longer be reached to unregister them.
        if (this.player != null) {
            this.player.removeIntCallback(playerStateCallback);
            this.player.removeOnInfoListener(infoListener);
        }

        this.player = player;

        bindPlayer(this.player);
        // A null or non-playing player shows the cover through reason 0.
        if (this.player == null || !this.player.isPlaying()) {
            markShown(0);
        }
        if (this.player != null) {
            this.player.addIntCallback(playerStateCallback);
            this.player.addOnInfoListener(infoListener);
            refresh();
        }
    }

    public void setSurfaceType(int type) {
        // Same type with an existing view does nothing; otherwise the old view is released
        // (notifying listeners), removed, and a new one built for the stored type.
        if (contentView != null && type == surfaceType) {
            logInfo("Abort init, has init same type: " + type);
            return;
        }

        surfaceType = type;
        releaseContentView(contentView);

        if (contentView != null) {
            removeView(contentView);
            contentView = null;
            frameReady = false;
        }
        ensureContentView();
    }

    /**
     * On state 4, captures a fresh cover and adds show reason 1, which disable bit 1 can cancel.
     */
    public final PlayerApi.IntCallback playerStateCallback = (state) -> {
        if (state == 4) {
            refreshCoverBitmap();
            markShown(1);
        }
    };

    public final IMediaPlayer.OnInfoListener infoListener = (mp, what, arg1) -> {
        switch (what) {
            case 3:
            case 702:
                // For a valid SurfaceView, steps one frame when the player is in state 4, then
                // marks the frame ready and notifies listeners on first readiness.
                if (contentView instanceof SurfaceView
                        && isSurfaceValid()) {
                    if (player != null && player.getPlayerState() == 4
                            && player.getMediaPlayer() != null) {
                        player.getMediaPlayer().stepFrame();
                    }
                    notifyFrameReady();
                }
                break;
            case 10103:
                // Applies only to a SurfaceView whose frame is ready and arg1 equal to 4; the bits
                // are cleared directly rather than through clearShowReasons, so no visibility
                // update runs at once.
                if (frameReady && contentView instanceof SurfaceView && arg1 == 4) {
                    // 延迟到后续消息中更新封面可见性
                    this.showReasons.clear();
                    post(this::updateCoverVisibility);
                }
                break;
            case 10003:
                refreshCoverBitmap();
                break;
        }
        // Returns false for every event.
        return false;
    };

    /**
     * 根据 surfaceType 创建 contentView 对象
     */
    public final void createContentView() {
        logInfo("createContentSurface");
        // The new view goes in at index 0, so it is drawn below the inflated cover.
        if (surfaceType == 2) {
            contentView = new SurfaceView(getContext());
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(contentView, 0, lp);
        } else {
            contentView = new TextureViewProxy(getContext());
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(contentView, 0, lp);
        }
    }

    public final void markShown(int reason) {
        showReasons.set(reason);
        updateCoverVisibility();
    }

    public final void clearShowReasons() {
        showReasons.clear();
        updateCoverVisibility();
    }

    public final void ensureContentView() {
        if (contentView != null) {
            return;
        }

        // Listeners are attached before bindPlayer so that a texture view's surfaceHelper already
        // exists when the player is passed to it.
        createContentView();

        bindContentSurface(contentView);
        bindPlayer(player);
        setEnableAntiAliasing(true);
    }

    public final void releaseContentView(View surface) {
        if (surface == null) {
            return;
        }
        // hideFrame sets show reason 0, so the cover shows while the surface goes away.
        hideFrame();
        if (surface instanceof TextureViewProxy) {
            ((TextureViewProxy) surface).clearSurfaceTextureListeners();
            // Listeners get the old surface before reset clears the helper.
            if (surfaceHelper != null) {
                for (SurfaceListener listener : listeners) {
                    listener.onSurfaceDestroyed(surfaceHelper.getSurface());
                }
                surfaceHelper.reset();
            }
        } else if (surface instanceof SurfaceView) {
            ((SurfaceView) surface).getHolder().removeCallback(surfaceCallback);
            for (SurfaceListener listener : listeners) {
                listener.onSurfaceDestroyed(((SurfaceView) surface).getHolder().getSurface());
            }
        }
    }

    public final void inflateCover(@NonNull Context context) {
        KwaiLayoutInflater.inflate(context, R.layout.kwai_xf_content_frame, this);
        coverView = findViewById(ViewIds.xf_cover_view);
    }

    public final void bindContentSurface(@NonNull View contentView) {
        logInfo("bindContentSurface " + contentView);
        if (contentView instanceof TextureViewProxy) {
            TextureViewProxy textureView = (TextureViewProxy) contentView;
            // The updater is registered first, then the frame listener; bindPlayer later gives the
            // updater the player.
            surfaceHelper = new TextureViewSurfaceUpdater(textureView);
            textureView.addSurfaceTextureListener(surfaceHelper);
            textureView.addSurfaceTextureListener(new ContentFrameSurfaceTextureListener(this));
        } else if (contentView instanceof SurfaceView) {
            surfaceCallback = new ContentFrameSurfaceCallback(this);
            ((SurfaceView) contentView).getHolder().addCallback(surfaceCallback);
        }
    }

    /**
     * Accepts null: surfaceHelper then receives null, and the SurfaceView branch does nothing.
     */
    public final void bindPlayer(PlayerApi player) {
        if (surfaceHelper != null) {
            surfaceHelper.setListener(player);
        }
        if (contentView instanceof SurfaceView) {
            if (player != null) {
                Surface surface = ((SurfaceView) contentView).getHolder().getSurface();
                if (surface != null) {
                    player.setSurface(surface);
                }
            }
        }
    }

    public final boolean isBitmapTooSmall(@NonNull Bitmap bmp) {
        int viewWidth = getWidth();
        if (screenShortAxis <= 0) {
            screenShortAxis = CommonUtil.getScreenShortAxis();
        }
        // Too small means narrower than a quarter of the view while the view is no wider than the
        // screen's short axis; e.g. view 1080 and short axis 1080, a bitmap 200 wide is below 270,
        // so it is replaced. Wider views never count as too small.
        return (bmp.getWidth() < (viewWidth >> 2)) && (viewWidth <= screenShortAxis);
    }

    /**
     * 根据 {@link #disableReasons} & {@link #showReasons} 来更新 Cover 的 Visibility
     */
    public final void updateCoverVisibility() {
        int targetVisibility = GONE;
        if (!suppressCover
                && showReasons.cardinality() != 0) {
            if (disableReasons.cardinality() == 0) {
                targetVisibility = VISIBLE;
            } else {
                // The cover stays hidden only when every show reason is also disabled: show {0,1}
                // with disable {1} masks to {1}, which differs, so VISIBLE; show {1} with disable
                // {1} stays GONE.
                BitSet maskedDisableReason = (BitSet) this.showReasons.clone();
                maskedDisableReason.and(disableReasons);
                // 被 disable 的 reason 不是唯一的 show reason，仍需展示
                if (!maskedDisableReason.equals(this.showReasons)) {
                    targetVisibility = VISIBLE;
                }
            }
        }
        // Skips the set and the log when the visibility already matches.
        if (targetVisibility == coverView.getVisibility()) {
            return;
        }
        logInfo("cover Visibility change " + targetVisibility + " " + coverView
                + " " + player + " show " + showReasons + " disable " + disableReasons);
        coverView.setVisibility(targetVisibility);
    }

    public final void logInfo(String msg) {
        // Each message carries the instance hash and the player so that logs from several frames
        // can be told apart.
        Log.i("KwaiContentFrame", hashCode() + " " + player + " " + msg);
    }

    public final void logWarning(String msg, Throwable e) {
        msg = hashCode() + " " + player + " " + msg;
        if (e == null) {
            Log.w("KwaiContentFrame", msg);
        } else {
            Log.w("KwaiContentFrame", msg, e);
        }
    }
}
