/*
 * Shows a one-off promotional cover image in place of the camera's magic-effect button and can
 * pre-select the promoted effect when the user opens the effect panel. A magic-emoji response,
 * arriving on the event bus or from onResume, triggers a background read of the cached response,
 * whose entrance data is checked and then displayed. Fresco loads the icon, and after it sizes the
 * cover view an animation swaps the button for the cover. Persistent preferences hold the cover
 * id, how often it was shown and how often its effect was auto-selected, so the server's caps hold
 * across sessions. Opening the panel, taking a picture or applying an effect hides the cover for
 * the rest of this controller's life.
 */
package com.velbeno.gifshow.camera.record.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.photo.event.TakePictureEvent;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadScheduler;
import com.velbeno.gifshow.magic.data.download.EvdeLiaPreDownloadHelper;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.response.MagicEmojiEntrance;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPagePlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;
import app.preferences.AppPreferences;
import app.animation.easing.OvershootInterpolator;
import app.animation.easing.EaseOutCubic;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvdeLiaCoverGuideController extends CameraController implements EffectDescriptionUpdatedListener {
    /**
     * Set when the background download started for the cover effect fails; afterwards opening the
     * panel no longer auto-selects that effect.
     */
    public boolean mDownLoadFailed;
    /**
     * Cleared by hideEvdeLiaCoverIcon and never set again in this class, which stops every later
     * load.
     */
    public boolean mIsAllowShowEvdeLiaGuide = true;
    /**
     * Lets the stored show count rise at most once per controller instance, even if the cover is
     * shown again after a new view.
     */
    public boolean mIsNeedToCount = true;
    /**
     * True while a cover may still be applied; cleared once one is shown and reset in
     * onDestroyView, so each view shows at most one cover.
     */
    public boolean mIsSyncExec = true;
    public KwaiImageView mMagicEmojiBtn;
    /**
     * Effect recorded at panel-open time and logged once by onEffectDescriptionUpdated when the
     * image helper reports it loaded.
     */
    public EvdeLia mEvdeLiaForLog;
    public KwaiImageView mMagicEmojiCover;
    public View mMagicEmojiCoverLayout;
    /**
     * Effect promoted by the cover now on screen; cleared when the panel is opened or the show
     * step fails.
     */
    public EvdeLia mCoverEvdeLia;
    /**
     * 0 for VIDEO and 1 for PHOTO or LIVE_COVER; any other page type leaves the default 0. Both
     * values map to the same preference keys.
     */
    public int mSource;
    /**
     * Server cap on how many times the cover effect may be auto-selected, copied from the last
     * processed entrance.
     */
    public int mDirectlyUseMaxCount;
    /**
     * Set once any entrance-bearing response arrives; onResume reloads only after that.
     */
    public boolean mHasUpdateMagicData = false;
    public AbsRecordBottomBarViewBinder mBottomBarViewBinder;
    public View mMagicEmojiLayout;
    public static final String GUIDE_EVDELIA_DOWNLOAD_ID = "guide_evdelia";
    /**
     * Added in getDefineSize so the int cast rounds to the nearest pixel.
     */
    public static final float BANNER_IMG_SIZE_FACTOR = 0.5f;
    public static final float BANNER_IMG_SIZE_DIVIDOR = 3.0f;

    public static final int MAGIC_ITEM_ANIMATION_DURATION = 300;
    /**
     * Upper bound, in dp, for each side of the cover image.
     */
    public static final float NEW_EMOJI_DEFAULT_LENGTH = 45f;
    /**
     * Set on the first magic-panel opening for this page, with or without a cover; after that the
     * cover never auto-selects its effect.
     */
    public boolean mMagicPanelHasShown;
    public static final String TAG = "face_cover";

    public EvdeLiaCoverGuideController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment) {
        super(pageType, fragment);
        // Video and photo-style pages get distinct source ids that the preference helpers and the
        // cached response lookup key on.
        if (pageType == CameraPageType.VIDEO) {
            mSource = 0;
        } else if (pageType == CameraPageType.PHOTO ||
                (pageType == CameraPageType.LIVE_COVER)) {
            mSource = 1;
        }
        // The bottom bar binder, when present, supplies the views bound in onViewCreated.
        if (fragment instanceof IRecordBottomBarOwner) {
            mBottomBarViewBinder = ((IRecordBottomBarOwner)fragment).getRecordBottomViewBinder();
        }
    }

    /**
     * Both the device capability check and the allow flag must pass; the allow flag turns false
     * for good once the cover is hidden.
     */
    private boolean shouldShowEvdeLiaCover() {
        if (!MagicEmojiResourceHelper.isDeviceSupported()) {
            return false;
        }
        if (!mIsAllowShowEvdeLiaGuide) {
            return false;
        }
        return true;
    }

    /**
     * A no-op for any mSource other than 0 or 1.
     */
    private void setEvdeLiaIconIdWithSource(String id) {
        if (mSource == 0 || mSource == 1) {
            AppPreferences.setVideoEvdeLiaGuideId(id);
        }
    }

    /**
     * Returns null for any other source, which never equals a non-null cover id and so resets the
     * counters.
     */
    private String getEvdeLiaIconIdWithSource() {
        if (mSource == 0 || mSource == 1) {
            return AppPreferences.getVideoEvdeLiaGuideId();
        }
        return null;
    }

    private void setEvdeLiaIconShowCountWithSource(int count) {
        if (mSource == 0 || mSource == 1) {
            AppPreferences.setCameraEvdeLiaCoverShowCount(count);
        }
    }

    /**
     * Integer.MAX_VALUE for other sources makes curCount >= maxCount true, so
     * processEvdeLiaCoverData stops.
     */
    private int getEvdeLiaIconShowCountWithSource() {
        if (mSource == 0 || mSource == 1) {
            return AppPreferences.getCameraEvdeLiaCoverShowCount();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * A view that isn't bound counts as visible; each bound view must be VISIBLE for a true
     * result.
     */
    private boolean isMagicBtnVisible() {
        boolean isVisible = true;
        if (mMagicEmojiLayout != null) {
            isVisible = mMagicEmojiLayout.getVisibility() == View.VISIBLE;
        }

        if (mMagicEmojiBtn != null) {
            isVisible = isVisible && mMagicEmojiBtn.getVisibility() == View.VISIBLE;
        }
        return isVisible;
    }

    private void loadEvdeLiaCoverDataByCache() {
        // Reads the cached response on the computation scheduler; a null cache emits nothing, so
        // processEvdeLiaCoverData does not run.
        Observable.create((ObservableEmitter<MagicEmojiResponse> emitter) -> {
            MagicEmojiResponse response = PluginManager.get(MagicEmojiPlugin.class).getMagicEmojiResponse(mSource);
            if (response != null) {
                emitter.onNext(response);
            } else {
                Log.i(TAG, "loadEvdeLiaCoverDataByCache MagicEmojiResponse is null");
            }
        }).subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(response -> processEvdeLiaCoverData(response),
                        throwable -> Log.logCrashStackTrace(TAG, throwable));
    }

    private void processEvdeLiaCoverData(MagicEmojiResponse response) {
        // Once a cover has been shown for this view, later responses are ignored until
        // onDestroyView resets the flag.
        if (!mIsSyncExec) {
            return;
        }
        if (response == null) {
            return;
        }
        String lastCoverId = getEvdeLiaIconIdWithSource();
        if (response.mMagicEmojiEntrance == null) {
            Log.i(TAG, "processEvdeLiaCoverData MagicEmojiResponse.mMagicEmojiEntrance is null");
            return;
        }
        long curTime = System.currentTimeMillis();
        // Both bounds are inclusive: a time equal to the begin or end time still passes.
        if (curTime < response.mMagicEmojiEntrance.mBeginShowTime ||
                curTime > response.mMagicEmojiEntrance.mEndShowTime) {
            Log.i(TAG, "processEvdeLiaCoverData time is not in range");
            return;
        }
        IEvdeLiaController manager = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController();
        // Inline effect info wins; otherwise the effect is looked up by the entrance's numeric id
        // turned into a string.
        EvdeLia evdeLia = response.mMagicEmojiEntrance.mEvdeLiaInfo != null ?
                response.mMagicEmojiEntrance.mEvdeLiaInfo :
                manager.getEvdeLiaFromId(String.valueOf(response.mMagicEmojiEntrance.mEvdeLiaId));
        if (evdeLia == null || manager.isEvdeLiaSupported(evdeLia) == false) {
            Log.i(TAG, "processEvdeLiaCoverData evdeLia is null");
            return;
        }

        List<CDNUrl> iconUrl = response.mMagicEmojiEntrance.mEntranceIconUrl;
        if (iconUrl == null || iconUrl.size() == 0) {
            return;
        }
        String coverId = response.mMagicEmojiEntrance.mEntranceIconId;
        // A new cover id starts a new campaign: show count and auto-select count both go back to
        // 0. For example, stored id "a" with entrance id "b" resets both before the cap is
        // checked.
        if (!TextUtils.equals(coverId, lastCoverId)) {
            setEvdeLiaIconIdWithSource(coverId);
            setEvdeLiaIconShowCountWithSource(0);
            AppPreferences.setEvdeLiaDirectlyUseCount(0);
        }
        // Stored here because fillMagicDataByCover checks the same cap later, when the panel
        // opens.
        mDirectlyUseMaxCount = response.mMagicEmojiEntrance.mDirectlyUseMaxCount;
        int curCount = getEvdeLiaIconShowCountWithSource();
        int maxCount = response.mMagicEmojiEntrance.mMaxCount;
        // With maxCount 3 and a stored count of 3 the cover is skipped; a count of 2 lets it show
        // once more.
        if (curCount >= maxCount) {
            return;
        }
        if (iconUrl.isEmpty()) {
            return;
        }

        int selectCount = AppPreferences.getEvdeLiaDirectlyUseCount();
        // Both branches show the cover; they differ in how the effect gets fetched. When it still
        // needs downloading and auto-selection is still allowed, it is downloaded now so it can be
        // applied when the panel opens.
        if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia) &&
                selectCount < mDirectlyUseMaxCount) {
            showEvdeLiaCoverIcon(iconUrl, evdeLia, response.mMagicEmojiEntrance);
            EvdeLiaDownloadScheduler.download(evdeLia, new MagicDownloadListener() {
                @Override
                public void onCompleted(@NonNull EvdeLia evdeLia) {
                }

                @Override
                public void onFailed(@NonNull EvdeLia evdeLia, Throwable t) {
                    // Only the failure matters here: it blocks the auto-select in
                    // onEventMainThread.
                    mDownLoadFailed = true;
                }
            });
        } else {
            showEvdeLiaCoverIcon(iconUrl, evdeLia, response.mMagicEmojiEntrance);
            // Otherwise only a pre-download is queued.
            EvdeLiaPreDownloadHelper.getInstance().preDownloadEvdeLia(evdeLia);
        }
    }

    private void showEvdeLiaCoverIcon(@NonNull List<CDNUrl> iconUrls, @NonNull EvdeLia evdeLia, MagicEmojiEntrance entrance) {
        // An effect already applied in the current status means the cover would point at something
        // else, so nothing is shown.
        if (mFragment.getCurrentStatus().mEvdeLia != null) {
            return;
        }
        if (mFragment.isDetached()) {
            return;
        }
        CDNUrl[] cdnUrl = new CDNUrl[iconUrls.size()];
        // The layout is shown only while the magic button is; the animation's start listener
        // checks again.
        if (mMagicEmojiCoverLayout != null && isMagicBtnVisible()) {
            mMagicEmojiCoverLayout.setVisibility(View.VISIBLE);
        }
        // Fresco tries the URLs in order and uses the first that loads; animated images play on
        // their own.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(ImageRequestFactory.build(iconUrls.toArray(cdnUrl))).setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            ImageInfo imageInfo,
                            Animatable animatable) {
                        // Sizing is done off the view thread and the result is held back for the
                        // slide-in duration, so the swap happens after the bottom bar's entry
                        // animation.
                        Observable.just(imageInfo).map(result -> {
                            if (result != null) {
                                // getDefineSize turns the image's pixel size into the cover's own
                                // scale before it is fitted.
                                int width = getDefineSize(result.getWidth());
                                int height = getDefineSize(result.getHeight());
                                int realWidth = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), NEW_EMOJI_DEFAULT_LENGTH);
                                int realHeight = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), NEW_EMOJI_DEFAULT_LENGTH);
                                // Shrink to fit the default length, keeping the aspect ratio
                                if (width > realWidth || height > realHeight) {
                                    if (width > height) {
                                        float factor = width * 1.0f / realWidth;
                                        realHeight = (int) (height / factor);
                                    } else {
                                        float factor = height * 1.0f / realHeight;
                                        realWidth = (int) (width / factor);
                                    }
                                } else {
                                    realWidth = width;
                                    realHeight = height;
                                }
                                ViewGroup.LayoutParams layoutParams = mMagicEmojiCover.getLayoutParams();
                                layoutParams.width = realWidth;
                                layoutParams.height = realHeight;
                                return layoutParams;
                            }
                            // With no image info the view keeps its current layout params.
                            return mMagicEmojiCover.getLayoutParams();
                        })
                                .delay(CommonUtil.res().getInteger(R.integer.slide_in_from_bottom_duration),
                                        TimeUnit.MILLISECONDS)
                                .subscribeOn(ThreadSchedulers.computationScheduler)
                                .observeOn(ThreadSchedulers.defaultScheduler)
                                .subscribe(
                                        param -> {
                                            // Checked again here because another image callback
                                            // may already have shown a cover during the delay.
                                            if (!mIsSyncExec) {
                                                return;
                                            }
                                            mMagicEmojiCover.setLayoutParams(param);
                                            mIsSyncExec = false;
                                            mCoverEvdeLia = evdeLia;
                                            int curCount = getEvdeLiaIconShowCountWithSource();
                                            // Counted once per controller instance;
                                            // logEvdeLiaCoverShowEvent only logs if the layout is
                                            // visible at that moment.
                                            curCount++;
                                            // logEvdeLiaCoverShowEvent logs only while the cover
                                            // layout is VISIBLE. The count is stored even when no
                                            // log is sent.
                                            if (mIsNeedToCount) {
                                                setEvdeLiaIconShowCountWithSource(curCount);
                                                logEvdeLiaCoverShowEvent();
                                                mIsNeedToCount = false;
                                            }
                                            showEvdeLiaCoverIconAnimation();
                                            // The button is made invisible, not gone, so the
                                            // bottom bar layout keeps its space.
                                            if (mCoverEvdeLia != null) {
                                                mMagicEmojiBtn.setVisibility(View.INVISIBLE);
                                            }
                                        },
                                        throwable -> {
                                            // A failure drops the cover effect so opening the
                                            // panel selects nothing.
                                            Log.logCrashStackTrace(throwable);
                                            mCoverEvdeLia = null;
                                        });
                    }
                }).build();
        mMagicEmojiCover.setController(controller);
    }

    /**
     * Scales a pixel length by display density divided by 3 and rounds. Example at density 3.0: 90
     * * 3.0 / 3 + 0.5 = 90.5, cast to 90; at density 2.0 it gives 60.
     */
    public static int getDefineSize(int length) {
        float factor = AppContextHolder.get().getAppContext().getResources().getDisplayMetrics().density;
        return (int) (length * factor / BANNER_IMG_SIZE_DIVIDOR + BANNER_IMG_SIZE_FACTOR);
    }

    private void showEvdeLiaCoverIconAnimation() {
        // Both views must be bound because both are animated.
        if (mMagicEmojiCoverLayout == null || mMagicEmojiBtn == null) {
            return;
        }
        // The button grows to 1.5x and fades out while the cover grows from nothing and fades in;
        // both last 300 ms and start together.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.f, 1.5f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.f, 1.5f);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("alpha", 1.f, 0.f);
        ObjectAnimator objectAnimatorSmall = ObjectAnimator.ofPropertyValuesHolder(mMagicEmojiBtn, holder1, holder2, holder3);
        objectAnimatorSmall.setDuration(MAGIC_ITEM_ANIMATION_DURATION);
        objectAnimatorSmall.setInterpolator(new EaseOutCubic());

        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("scaleX", 0.f, 1.f);
        PropertyValuesHolder holder5 = PropertyValuesHolder.ofFloat("scaleY", 0.f, 1.f);
        PropertyValuesHolder holder6 = PropertyValuesHolder.ofFloat("alpha", 0.f, 1.f);
        ObjectAnimator objectAnimatorBig = ObjectAnimator.ofPropertyValuesHolder(mMagicEmojiCoverLayout, holder4, holder5, holder6);
        objectAnimatorBig.setDuration(MAGIC_ITEM_ANIMATION_DURATION);
        objectAnimatorBig.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the button so it looks normal when hideEvdeLiaCoverIcon shows it
                // again.
                mMagicEmojiBtn.setScaleX(1f);
                mMagicEmojiBtn.setScaleY(1f);
                mMagicEmojiBtn.setAlpha(1f);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The cover can be hidden during the delay before this runs, so the allow flag and
                // button visibility are checked again here.
                if (mIsAllowShowEvdeLiaGuide && isMagicBtnVisible()) {
                    ViewUtil.setViewVisibility(mMagicEmojiCoverLayout, View.VISIBLE, false);
                }
            }
        });
        // Overshoot makes the cover briefly grow past full size before it settles.
        objectAnimatorBig.setInterpolator(new OvershootInterpolator(2.0f));
        objectAnimatorSmall.start();
        objectAnimatorBig.start();
    }

    /**
     * Permanent for this controller: nothing sets mIsAllowShowEvdeLiaGuide back to true, so
     * later loads and onResume skip the cover.
     */
    public void hideEvdeLiaCoverIcon() {
        mIsAllowShowEvdeLiaGuide = false;
        if (mMagicEmojiCoverLayout != null) {
            mMagicEmojiCoverLayout.setVisibility(View.GONE);
            // The show path left the button invisible, so it is restored here; this assumes the
            // button is bound whenever the cover layout is.
            mMagicEmojiBtn.setVisibility(View.VISIBLE);
        }
    }

    private void logEvdeLiaCoverClick() {
        // Logs only when the cover is on screen, so panel openings without a cover produce no
        // click event.
        if (mMagicEmojiCoverLayout != null &&
                mMagicEmojiCoverLayout.getVisibility() == View.VISIBLE) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            ClientContent.EvdeLiaShowPackage evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
            ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
            // An unknown effect or a null id is logged as an empty id.
            evdeLiaPackage.id = mCoverEvdeLia == null ? "" : TextUtils.emptyIfNull(mCoverEvdeLia.mId);
            evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[]{evdeLiaPackage};

            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.evdeLiaShowPackage = evdeLiaShowPackage;
            elementPackage.action = 859;
            elementPackage.type = 4;
            elementPackage.name = "click_magic_face";
            elementPackage.status = 1;
            Logger.logClickEvent(1, elementPackage, contentPackage);

            // Kept so the entry location is logged once the selected effect has actually loaded.
            mEvdeLiaForLog = mCoverEvdeLia;
        }
    }

    private void logEvdeLiaCoverShowEvent() {
        // The stored count has already been bumped by the caller whether or not this logs.
        if (mMagicEmojiCoverLayout != null &&
                mMagicEmojiCoverLayout.getVisibility() == View.VISIBLE) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
            ClientContent.EvdeLiaShowPackage evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
            evdeLiaPackage.id = mCoverEvdeLia == null ? "" : TextUtils.emptyIfNull(mCoverEvdeLia.mId);
            evdeLiaPackage.index = 0;
            evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[]{evdeLiaPackage};
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.evdeLiaShowPackage = evdeLiaShowPackage;
            elementPackage.name = "show_magic_face_cover";
            elementPackage.action = 426;
            elementPackage.type = 4;
            Logger.logShowEvent(7, elementPackage, contentPackage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view show a cover again; the allow flag and the once-only count are not
        // reset.
        mIsSyncExec = true;
        // Matches the registration in onViewCreated, so a recreated view registers again without
        // duplicates.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        // mImageHelper comes from CameraController; the entry location is logged once, then the
        // field is cleared.
        if (mImageHelper != null && mImageHelper.isEvdeLiaLoaded()) {
            if (mEvdeLiaForLog != null) {
                MagicLogger.logEvdeLiaEntryLocation(mEvdeLiaForLog);
                mEvdeLiaForLog = null;
            }
        }
        // An effect applied while the cover is visible replaces the cover for good.
        if (mMagicEmojiCoverLayout != null &&
                mMagicEmojiCoverLayout.getVisibility() == View.VISIBLE &&
                mFragment != null &&
                mFragment.getCurrentStatus().mEvdeLia != null) {
            hideEvdeLiaCoverIcon();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        // Reacts only to the magic panel opening on this page type and in this activity.
        if (event.mShow && event.mPanelType == PanelShowEvent.PanelType.MAGIC
                && event.mPageType == mPageType && PanelShowEvent.isActivityMatch(mActivity, event)) {

            if (mMagicEmojiCoverLayout != null &&
                    mMagicEmojiCoverLayout.getVisibility() == View.VISIBLE) {
                // Auto-selection happens only on the first panel opening and only when the cover
                // effect's download hasn't failed.
                if (!mMagicPanelHasShown && !mDownLoadFailed) {
                    fillMagicDataByCover(mCoverEvdeLia);
                }
                // Logging precedes hiding because both log methods need the layout still VISIBLE.
                logEvdeLiaCoverClick();
                hideEvdeLiaCoverIcon();
                mCoverEvdeLia = null;
            }
            mMagicPanelHasShown = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagicEmojiDataCallback(MagicEmojiResponse response) {
        // Responses without an entrance are ignored and do not mark data as updated.
        if (response != null && response.mMagicEmojiEntrance != null) {
            mHasUpdateMagicData = true;
            if (shouldShowEvdeLiaCover()) {
                loadEvdeLiaCoverDataByCache();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cover after resume, but only after the first data callback has arrived.
        if (shouldShowEvdeLiaCover() && mHasUpdateMagicData) {
            loadEvdeLiaCoverDataByCache();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Each view is bound from the bottom bar binder's view when there is a binder, null
        // otherwise, along with its layout id in contentView.
        mMagicEmojiCover = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getMagicCover(), contentView, R.id.camera_magic_banner_icon_btn);
        mMagicEmojiCoverLayout = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getMagicCoverLayout(), contentView, R.id.camera_magic_cover_layout);
        mMagicEmojiBtn = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getMagicEmojiImg(), contentView, R.id.camera_magic_emoji_btn);
        mMagicEmojiLayout = PostViewBinder.bindWidget(mBottomBarViewBinder == null ? null : mBottomBarViewBinder.getMagicEmojiLayout(), contentView, R.id.camera_magic_emoji);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Taking a picture hides the cover for good; the subscription goes to the fragment's
        // auto-dispose list, and its errors are ignored.
        mFragment.addToAutoDisposes(RxBus.INSTANCE.toObservable(TakePictureEvent.class)
                .subscribe(event -> hideEvdeLiaCoverIcon(), Functions.emptyConsumer()));
    }

    /**
     * Lets an owner mark data as ready so onResume reloads the cover.
     */
    public void setHasUpdateMagicData(boolean hasUpdateMagicData) {
        this.mHasUpdateMagicData = hasUpdateMagicData;
    }

    private void fillMagicDataByCover(EvdeLia evdeLia) {
        if (evdeLia == null) {
            Log.i(TAG, "fillMagicDataByCover evdeLia is null");
            return;
        }

        int selectCount = AppPreferences.getEvdeLiaDirectlyUseCount();
        // With max 2 and a stored count of 2 nothing is selected; at count 1 the effect is
        // selected and the count becomes 2.
        if (mDirectlyUseMaxCount <= selectCount) {
            Log.i(TAG, "fillMagicDataByCover mDirectlyUseMaxCount is " + mDirectlyUseMaxCount
                    + ", selectCount is " + selectCount);
            return;
        }
        // Selects the effect both in the shared helper and in the page plugin for the current
        // page, then counts one auto-select.
        MagicSelectDataHelper.sSelectedEvdeLia = mCoverEvdeLia;
        PluginManager.get(MagicEmojiPagePlugin.class).setSelectedEvdeLia(mFragment.getCurrentStatus().mMagicPageIdentify, evdeLia);
        selectCount++;
        AppPreferences.setEvdeLiaDirectlyUseCount(selectCount);
    }
}
