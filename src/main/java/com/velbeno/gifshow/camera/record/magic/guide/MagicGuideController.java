/*
 * Shows a popup guide over the camera screen when the selected magic effect carries guide
 * parameters. onEffectDescriptionUpdated checks eligibility against an in-memory set and a
 * persisted per-effect show count. addGuideView then inflates a layout asynchronously, and
 * handleViewInflated binds the text, cover and close-button images and attaches the view to the
 * window root. The guide is made visible once its images load. If a preview video URL exists, a
 * looping player drawing into a TextureView starts at that point and hides the cover when frames
 * arrive. removeGuideView is the teardown reached from close, back, link click, load failure,
 * lifecycle callbacks and ineligible updates.
 */
package com.velbeno.gifshow.camera.record.magic.guide;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.utils.AsyncViewInflater;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MagicGuideParams;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostPreferenceObject;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.PressedImageView;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.player.CacheFileNames;
import app.player.PlayerSetup;
import app.player.wrapper.PlayerGlobalCallbacks;
import app.router.IntentRouter;
import app.thread.TaskExecutor;
import app.evdelia.bridge.EffectDescriptionBridge;
import app.preferences.AppPreferences;

import androidx.annotation.NonNull;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MagicGuideController extends CameraController implements EffectDescriptionUpdatedListener {

    public static final String MAGIC_GUIDE_TAG = "magic_guide";
    /**
     * Compared against CommonUtil.getScreenLongAxis() in getLayout to choose between the regular
     * and the small old-style layout.
     */
    public static final int POPUP_SMALL_PHONE_THRESHOLD = 1000;
    public static final String MAGIC_GUIDE_SHOW_NAME = "show_magic_face_guid_dialog";
    public static final String MAGIC_GUIDE_CLOSE_CLICK_NAME = "close_magic_face_guide_dialog";
    /**
     * Both load tags are stored as view tags by the image listeners, so each listener can tell
     * whether the other image has already finished loading.
     */
    public static final String LOAD_COMPLETE_TAG_COVER = "cover_load_finished";
    public static final String LOAD_COMPLETE_TAG_CLOSE = "close_load_finished";

    public View mMagicGuideContainer;
    /**
     * Set when the surface becomes available before the player exists; the prepared listener then
     * applies mSurface and clears the flag.
     */
    public boolean mNeedSetSurface = false;

    public IKwaiMediaPlayer mKwaiMediaPlayer;
    public TextureView mTextureView;
    public Surface mSurface;
    public SurfaceTexture mSurfaceTexture;

    /**
     * Effect ids already shown by this controller instance. This blocks a second popup in the same
     * session even when the persisted count would still allow one.
     */
    public Set<String> mHasShowGuideMagicFaces = new HashSet<>();

    public MagicGuideController(@NonNull CameraPageType cameraPageType,
                                @NonNull BaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    /**
     * Runs every time the effect changes. Any rejection after the effect is known to be selected
     * calls removeGuideView, so a guide left from an earlier effect is torn down.
     */
    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        if (effectDescription == null) {
            Log.i(MAGIC_GUIDE_TAG, "EffectDescription is null.");
            return;
        }

        MagicEmoji.EvdeLia evdeLia = mFragment.getCurrentStatus().mEvdeLia;
        if (evdeLia == null) {
            Log.i(MAGIC_GUIDE_TAG, "not select magic");
            return;
        }
        MagicGuideParams magicGuideParams = evdeLia.mMagicGuideParams;
        if (magicGuideParams == null ||
                magicGuideParams.mImages == null ||
                magicGuideParams.mImages.length <= 0) {
            Log.i(MAGIC_GUIDE_TAG, "empty mMagicGuideParams or empty image path");
            removeGuideView();
            return;
        }
        if (mHasShowGuideMagicFaces.contains(evdeLia.mId)) {
            Log.i(MAGIC_GUIDE_TAG, "this magic has show");
            removeGuideView();
            return;
        }
        // The persisted count is keyed by mRelatedPopId when one is set, so related effects share
        // one budget. For example, two effects with the same related id and mMaxPopNum 2 together
        // pop at most twice.
        String evdeLiaId = TextUtils.isEmpty(evdeLia.mMagicGuideParams.mRelatedPopId) ?
                evdeLia.mId :
                evdeLia.mMagicGuideParams.mRelatedPopId;
        // A missing map starts empty. The same map object is later updated and written back in
        // handleViewInflated.
        Map<String, Integer> params = AppPreferences.getMagicGuideHasShowParams(PostPreferenceObject.MAGIC_GUIDE_MAP);
        if (params == null) {
            params = new HashMap<>();
        }
        Integer count = params.get(evdeLiaId);
        if (count == null) {
            count = 0;
        }
        //mAlwaysPop=true 或者显示次数小于配置，进行弹窗引导
        if (magicGuideParams.mAlwaysPop || magicGuideParams.mMaxPopNum > count) {
            showGuide(evdeLia, params, evdeLiaId, count);
        } else {
            Log.i(MAGIC_GUIDE_TAG, "show count is invalid");
            removeGuideView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeGuideView();
    }

    @Override
    public void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot) {
        // Passes this controller and the restored effect to
        // EffectDescriptionBridge.notifyEffectDescriptionUpdated rather than handling the restored
        // effect inline.
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, effectDescription, effectSlot);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses a player that is running. onResume restarts any valid player, so a guide
        // video resumes with the page.
        if (mKwaiMediaPlayer != null && mKwaiMediaPlayer.isPlaying()) {
            mKwaiMediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mKwaiMediaPlayer != null && mKwaiMediaPlayer.isMediaPlayerValid()) {
            try {
                // start can throw IllegalStateException if the player is valid but not in a
                // startable state. It is logged so resuming the page does not crash.
                mKwaiMediaPlayer.start();
            } catch (IllegalStateException e) {
                Log.logCrashStackTrace(MAGIC_GUIDE_TAG, e);
            }
        }
    }

    private void showGuide(@NonNull MagicEmoji.EvdeLia evdeLia, Map<String, Integer> params, String evdeLiaId, int count) {
        // Checked again here because recording state can change between the effect update and this
        // call.
        if (forbidMagicGuide()) {
            Log.i(MAGIC_GUIDE_TAG, "mImageHelper is null, or is recording or hasRecordInfo");
            removeGuideView();
            return;
        }
        addGuideView(evdeLia, params, evdeLiaId, count);
    }

    /**
     * True while a recovered record is pending, the image helper is absent, the camera is
     * recording, or recorded content already exists. The guide must not cover an active or
     * resumable recording.
     */
    private boolean forbidMagicGuide() {
        return mHasRecoverRecord ||
                mImageHelper == null ||
                mCameraHelper.isRecording() ||
                mCameraHelper.hasRecordInfo();
    }

    private void addGuideView(@NonNull MagicEmoji.EvdeLia evdeLia, Map<String, Integer> params, String evdeLiaId, int count) {
        // An existing guide is removed and no new one is inflated on this update. The effect id is
        // not marked as shown, so a later update can still pop it.
        if (mMagicGuideContainer != null) {
            removeGuideView();
            return;
        }

        ViewGroup rootView = getRootView();
        if (rootView == null) {
            removeGuideView();
            return;
        }

        // Inflation happens off the main thread. The callback is reposted with zero delay so
        // handleViewInflated runs on the UI thread, which is why that method re-checks the
        // container and the recording state.
        new AsyncViewInflater(mActivity,
                getLayout(evdeLia.mMagicGuideParams.isNewStyle()),
                view -> Utils.runOnUiThreadDelay(() -> handleViewInflated(view, rootView, evdeLia, params, evdeLiaId, count), 0)).asyncInflate();
    }

    private int getLayout(boolean isNewStyle) {
        if (isNewStyle) {
            return R.layout.video_magic_guide_only_pic_layout;
        }

        // Example: a long axis of 1920 exceeds 1000 and uses the regular layout; 960 uses the
        // small layout. The new-style layout ignores screen size.
        return CommonUtil.getScreenLongAxis() > POPUP_SMALL_PHONE_THRESHOLD ?
                R.layout.video_magic_guide_layout :
                R.layout.video_magic_guide_layout_small;
    }

    private void handleViewInflated(View view, ViewGroup rootView, @NonNull MagicEmoji.EvdeLia evdeLia, Map<String, Integer> params, String evdeLiaId, int count) {
        // A guide from an earlier inflation is already attached, so this view is dropped.
        if (mMagicGuideContainer != null) {
            return;
        }
        // Recording may have started while inflation was in progress.
        if (forbidMagicGuide()) {
            removeGuideView();
            return;
        }
        // Suppresses the collection manager's own guide bubble and hides any open popup so the two
        // do not overlap. removeGuideView lifts the suppression.
        PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaCollectionManager().setForbidGuideBubble(true);
        PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaCollectionManager().hideGuidePopupWindow();

        mMagicGuideContainer = view;
        // Focusable-in-touch-mode lets the container take focus on touch devices. The one-shot
        // layout listener requests focus after the first layout so the key listener below receives
        // BACK presses.
        mMagicGuideContainer.setFocusableInTouchMode(true);
        mMagicGuideContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                mMagicGuideContainer.removeOnLayoutChangeListener(this);
                mMagicGuideContainer.requestFocus();
            }
        });
        logGuideShowEvent(evdeLia);
        // The count and the shown-set are updated as soon as the view is accepted, before the
        // images load. A load failure still uses up one show.
        params.put(evdeLiaId, count + 1);
        AppPreferences.setMagicGuideHasShowParams(params);
        mHasShowGuideMagicFaces.add(evdeLia.mId);

        KwaiImageView coverImg = mMagicGuideContainer.findViewById(R.id.magic_guide_bg);
        TextView title = mMagicGuideContainer.findViewById(R.id.video_magic_main_title);
        TextView desc = mMagicGuideContainer.findViewById(R.id.video_magic_main_desc);
        View closeBtn = mMagicGuideContainer.findViewById(R.id.video_magic_guide_close);
        bindText(title, evdeLia.mMagicGuideParams.mTitle);
        bindText(desc, evdeLia.mMagicGuideParams.mLinkTitle);

        // An empty video URL leaves mTextureView null, so the image listeners skip initPlayer and
        // the guide stays a static image.
        String url = CDNUtil.getDefaultUrl(evdeLia.mMagicGuideParams.mVideos);
        if (!TextUtils.isEmpty(url)) {
            configTextureView(coverImg);
        }

        // The cover and close-button listeners each mark their own view with a load tag and then
        // check the other one. The guide is revealed and the player started by whichever listener
        // finishes second. In the old style, hasCloseBtnLoaded is always true, so the cover alone
        // triggers the reveal.
        coverImg.bindUrls(evdeLia.mMagicGuideParams.mImages,
                new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        removeGuideView();
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // The guide may have been removed, or recording may have started, while
                        // the image was loading.
                        if (forbidMagicGuide() || mMagicGuideContainer == null) {
                            removeGuideView();
                            return;
                        }
                        Log.d(MAGIC_GUIDE_TAG, "cover load finished");
                        coverImg.setTag(LOAD_COMPLETE_TAG_COVER);
                        if (hasCloseBtnLoaded()) {
                            ViewUtil.setViewVisibility(coverImg, View.VISIBLE, false);
                            ViewUtil.setViewVisibility(mMagicGuideContainer, View.VISIBLE, false);

                            if (mTextureView != null) {
                                initPlayer(url);
                            }
                        }
                    }

                    private boolean hasCloseBtnLoaded() {
                        if (evdeLia.mMagicGuideParams.isNewStyle()) {
                            if (closeBtn.getTag() != null && closeBtn.getTag() instanceof String) {
                                return TextUtils.equals((String) closeBtn.getTag(), LOAD_COMPLETE_TAG_CLOSE);
                            }

                            return false;
                        }

                        return true;
                    }
                });

        // The close button is loaded from a URL only in the new style and only when the view is a
        // PressedImageView. Otherwise its drawable comes from the layout.
        if (evdeLia.mMagicGuideParams.isNewStyle() && closeBtn instanceof PressedImageView) {
            ((PressedImageView) closeBtn).bindUrls(evdeLia.mMagicGuideParams.mNewStyleCloseBtnUrl,
                    new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            removeGuideView();
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            if (forbidMagicGuide() || mMagicGuideContainer == null) {
                                removeGuideView();
                                return;
                            }
                            Log.d(MAGIC_GUIDE_TAG, "close load finished");
                            closeBtn.setTag(LOAD_COMPLETE_TAG_CLOSE);
                            if (hasCoverLoaded()) {
                                ViewUtil.setViewVisibility(coverImg, View.VISIBLE, false);
                                ViewUtil.setViewVisibility(mMagicGuideContainer, View.VISIBLE, false);

                                if (mTextureView != null) {
                                    initPlayer(url);
                                }
                            }
                        }

                        private boolean hasCoverLoaded() {
                            if (coverImg.getTag() != null && coverImg.getTag() instanceof String) {
                                return TextUtils.equals((String) coverImg.getTag(), LOAD_COMPLETE_TAG_COVER);
                            }

                            return false;
                        }
                    });

            // The configured bottom margin is given in dp and converted to pixels before being
            // applied.
            if (closeBtn.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) closeBtn.getLayoutParams();
                params1.bottomMargin = CommonUtil.dip2px(evdeLia.mMagicGuideParams.mNewStyleCloseBtnMarginBottom);
                closeBtn.setLayoutParams(params1);
            }
        }

        initGuideListener(desc, evdeLia.mMagicGuideParams.mLinkUrl, evdeLia);

        // Attached to the window's root view rather than the fragment's view, so it overlays the
        // whole screen.
        rootView.addView(mMagicGuideContainer);
    }

    private void configTextureView(KwaiImageView coverImg) {
        // The preview view is optional in the layout. Without it, mTextureView stays null and no
        // player is built.
        mTextureView = mMagicGuideContainer.findViewById(R.id.magic_guide_preview_view);

        if (mTextureView == null) {
            return;
        }

        setClipViewCornerRadius(mTextureView, CommonUtil.dip2px(10));

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                Log.d(MAGIC_GUIDE_TAG, "SurfaceTextureListener onSurfaceTextureAvailable");
                // Re-delivery of the same texture is ignored. A new texture replaces the old
                // Surface, which is released first. If the player does not exist yet, attaching
                // the Surface is deferred through mNeedSetSurface.
                if (mSurfaceTexture != surfaceTexture) {
                    Log.i(MAGIC_GUIDE_TAG, "SurfaceTextureListener, onSurfaceTextureAvailable releaseSurface");
                    releaseSurface();
                    mSurface = new Surface(surfaceTexture);
                    mSurfaceTexture = surfaceTexture;
                    if (mKwaiMediaPlayer != null) {
                        mKwaiMediaPlayer.setSurface(mSurface);
                        mNeedSetSurface = false;
                    } else {
                        mNeedSetSurface = true;
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Log.d(MAGIC_GUIDE_TAG, "SurfaceTextureListener onSurfaceTextureDestroyed");
                // The player is detached before the Surface is released so it never renders into a
                // released Surface. Returning true lets the TextureView release the SurfaceTexture
                // itself.
                mSurfaceTexture = null;
                if (mKwaiMediaPlayer != null) {
                    mKwaiMediaPlayer.setSurface(null);
                }
                releaseSurface();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                Log.d(MAGIC_GUIDE_TAG, "SurfaceTextureListener onSurfaceTextureUpdated");
                // Requiring a position above zero makes sure a real frame has been rendered before
                // the cover is dropped, which avoids a blank flash.
                if (mKwaiMediaPlayer != null &&
                        mKwaiMediaPlayer.isPlaying() &&
                        mKwaiMediaPlayer.getCurrentPosition() > 0) {
                    //如果视频开始播放，需要隐藏coverView
                    Log.d(MAGIC_GUIDE_TAG, "SurfaceTextureListener onSurfaceTextureUpdated, coverImage gone");
                    ViewUtil.setViewVisibility(coverImg, View.GONE, false);
                }
            }
        });
    }

    private void initGuideListener(View desc, String url, MagicEmoji.EvdeLia evdeLia) {
        // DuplicatedClickFilter guards against repeated taps, so the close event is logged for the
        // first tap only.
        mMagicGuideContainer.findViewById(R.id.video_magic_guide_close).setOnClickListener(new DuplicatedClickFilter() {
            @Override
            public void doClick(View v) {
                logGuideCloseClickEvent(evdeLia);
                removeGuideView();
            }
        });

        mMagicGuideContainer.setOnKeyListener((v, keyCode, event) -> {
            // Consuming only the ACTION_DOWN of BACK closes the guide and keeps that press from
            // also reaching the activity's own back handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                logGuideCloseClickEvent(evdeLia);
                removeGuideView();
                return true;
            }
            return false;
        });

        // The description acts as a link only when a link URL is configured. The navigation is
        // started before the guide is removed and the click is logged.
        if (!TextUtils.isEmpty(url)) {
            desc.setOnClickListener(new DuplicatedClickFilter() {
                @Override
                public void doClick(View v) {
                    jumpToUrl(url);
                    removeGuideView();
                    logGuideLinkClickEvent(evdeLia);
                }
            });
        }
    }

    private void bindText(View view, String text) {
        // A text view that the layout itself hides is left hidden, even when text is supplied.
        if (!(view instanceof TextView) || view.getVisibility() != View.VISIBLE) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }

    private void jumpToUrl(String url) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            Log.e(MAGIC_GUIDE_TAG, "url empty, fail");
            return;
        }

        url = url.trim();

        Log.i(MAGIC_GUIDE_TAG, "open url " + url);

        // The parsed Uri is routed through IntentRouter. A URL that resolves to no intent starts
        // nothing.
        Uri uri = Uri.parse(url).buildUpon().build();

        Intent intent = Singleton.get(IntentRouter.class).resolveIntent(mActivity, uri);
        if (intent != null) {
            // These extras ask the target page for no open or close animation, and
            // overridePendingTransition(0, 0) removes the transition for this launch.
            intent.putExtra("activityOpenExitAnimation", 0);
            intent.putExtra("activityCloseEnterAnimation", 0);
        }

        if (intent != null) {
            mActivity.startActivity(intent);
        }
        mActivity.overridePendingTransition(0, 0);
    }

    private void initPlayer(String url) {
        // The prepared listener is registered in configPlayer before prepareAsync is called in
        // preparePlayer, so the prepared callback is never missed.
        mKwaiMediaPlayer = buildIKwaiMediaPlayer(mActivity, url);

        configPlayer(url);
        preparePlayer(url);
    }

    private void configPlayer(String url) {
        mKwaiMediaPlayer.setLooping(true);
        mKwaiMediaPlayer.setOnPreparedListener(iMediaPlayer -> {
            // Returns when the guide was torn down during preparation, since removeGuideView nulls
            // mKwaiMediaPlayer first.
            if (TextUtils.isEmpty(url) ||
                    mKwaiMediaPlayer == null ||
                    !mKwaiMediaPlayer.isMediaPlayerValid()) {
                return;
            }

            Log.d(MAGIC_GUIDE_TAG, "IKwaiMediaPlayer on prepared ");
            // Covers the case where the surface arrived before the player was built.
            if (mNeedSetSurface) {
                mKwaiMediaPlayer.setSurface(mSurface);
                mNeedSetSurface = false;
            }

            mKwaiMediaPlayer.start();
        });
    }

    private void preparePlayer(String url) {
        try {
            // Data source and preparation errors are logged and swallowed. The guide then stays on
            // its cover image.
            mKwaiMediaPlayer.setDataSource(url);
            mKwaiMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.logCrashStackTrace(MAGIC_GUIDE_TAG, e);
        }
    }

    private IKwaiMediaPlayer buildIKwaiMediaPlayer(Context activity, String url) {
        KwaiPlayerVodBuilder builder = new KwaiPlayerVodBuilder(activity);
        PlayerSetup.applyVodConfig(builder);
        builder.setUseNatvieCache(true);
        // The cache key is derived from the URL, so reopening the same guide video can reuse the
        // native cache.
        builder.setCacheKey(CacheFileNames.fileNameFromUrl(url));
        IKwaiMediaPlayer player = builder.build();
        PlayerSetup.applyCacheMode(player.getAspectAwesomeCache(), false, null);
        // Every created player is announced to the global callbacks before it is used here.
        PlayerGlobalCallbacks.notifyPlayerCreated(player);
        return player;
    }

    private void logGuideShowEvent(MagicEmoji.EvdeLia evdeLia) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 478;
        elementPackage.name = MAGIC_GUIDE_SHOW_NAME;
        Logger.logShowEvent(1, elementPackage, getContentPackage(evdeLia));
    }

    private void logGuideCloseClickEvent(MagicEmoji.EvdeLia evdeLia) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = MAGIC_GUIDE_CLOSE_CLICK_NAME;
        Logger.logClickEvent(1, elementPackage, getContentPackage(evdeLia));
    }

    private void logGuideLinkClickEvent(MagicEmoji.EvdeLia evdeLia) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "MAGIC_FACE_GUIDE_LINK";
        Logger.logClickEvent(1, elementPackage, getContentPackage(evdeLia));
    }

    /**
     * A null effect yields an empty package. Otherwise the show package carries a single-element
     * effect array.
     */
    private ClientContent.ContentPackage getContentPackage(MagicEmoji.EvdeLia evdeLia) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        if (evdeLia == null) {
            return contentPackage;
        }
        contentPackage.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
        contentPackage.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
        contentPackage.evdeLiaShowPackage.evdeLiaPackage[0] = getEvdeLiaPackage(evdeLia);
        return contentPackage;
    }

    private ClientContent.EvdeLiaPackage getEvdeLiaPackage(@NonNull MagicEmoji.EvdeLia evdeLia) {
        ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
        evdeLiaPackage.name = evdeLia.mName;
        evdeLiaPackage.id = evdeLia.mId;
        evdeLiaPackage.type = evdeLia.mResourceType;

        // A sub-effect of a multi-effect reports its parent's id as parentId and takes its group
        // id from the parent. Example: a parent group id "12" becomes 12, while a non-numeric
        // value is logged and leaves groupId at its default.
        if (EvdeLiaResourceHelper.isMultiSubMagic(evdeLia)) {
            MagicEmoji.EvdeLia mainMagic = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
            evdeLiaPackage.parentId = mainMagic.mId;
            try {
                evdeLiaPackage.groupId = Integer.parseInt(mainMagic.mGroupId);
            } catch (final NumberFormatException e) {
                Log.logCrashStackTrace(MAGIC_GUIDE_TAG, e);
            }
        } else {
            try {
                evdeLiaPackage.groupId = Integer.parseInt(evdeLia.mGroupId);
            } catch (final NumberFormatException e) {
                Log.logCrashStackTrace(MAGIC_GUIDE_TAG, e);
            }
        }

        return evdeLiaPackage;
    }

    private ViewGroup getRootView() {
        if (mActivity != null && mActivity.findViewById(android.R.id.content) != null) {
            // Takes the root of the activity's content view, that is, the window's top-level view
            // group that the guide is added to.
            View rootView = mActivity.findViewById(android.R.id.content).getRootView();
            if (rootView instanceof ViewGroup) {
                return (ViewGroup) rootView;
            }
        }
        return null;
    }

    private void removeGuideView() {
        // Re-enables the collection bubble on every call, including calls made when no guide was
        // ever shown.
        PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaCollectionManager().setForbidGuideBubble(false);

        if (mKwaiMediaPlayer != null) {
            // The fields are cleared before the release so that surface and prepared callbacks
            // firing later see no player. The stop runs here, while setSurface(null), release and
            // the Surface release run on TaskExecutor using the captured locals.
            IKwaiMediaPlayer player = mKwaiMediaPlayer;
            Surface surface = mSurface;
            mKwaiMediaPlayer = null;
            mSurface = null;
            if (player.isPlaying()) {
                player.stop();
            }
            TaskExecutor.execute(() -> {
                player.setSurface(null);
                player.release();
                if (surface != null && SystemUtil.aboveApiLevel(23)) {
                    surface.release();
                }
            });
        }
        // Clearing the flag keeps a later player from applying a stale Surface.
        mNeedSetSurface = false;

        // Teardown stops here when no view was attached, so the call can be repeated safely.
        if (mMagicGuideContainer == null) {
            return;
        }

        ViewGroup rootView = getRootView();
        if (rootView == null) {
            return;
        }

        rootView.removeView(mMagicGuideContainer);

        mMagicGuideContainer = null;
        mTextureView = null;
    }

    private void releaseSurface() {
        // A Surface is released only when SystemUtil.aboveApiLevel(23) holds. Otherwise mSurface
        // is left as it is.
        if (!SystemUtil.aboveApiLevel(23)) {
            return;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    @TargetApi(21)
    private void setClipViewCornerRadius(@NonNull View view, final int radius) {
        if (Build.VERSION.SDK_INT < 21)
            return;
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline extends radius pixels below the view, so only the top corners appear
                // rounded. Example: a 300x200 view with radius 30 gets the rect 0,0,300,230, whose
                // lower rounded corners fall outside the clipped area.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
    }

}
