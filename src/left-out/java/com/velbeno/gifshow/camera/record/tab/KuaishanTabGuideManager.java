/*
 * Runs the first-use guide for the kuaishan tab button. onCreate finds the button and its tag
 * view, applies any cached entrance name and may show the tag. updataRecordMode either plays the
 * button's background text animation or schedules a one-time bubble anchored to the button. The
 * preference flag AppPreferences.isKuaishanTabGuideShow is set when the bubble is dismissed, and
 * it switches later updates from the bubble to the animation. Counters in CameraPreferences cap
 * how often the tag and the animation appear. onCreate must run first, since the other methods
 * return early while the views are null, and onDestroy disposes every pending subscription.
 */
package com.velbeno.gifshow.camera.record.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin;
import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.camera.bubble.RecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubbleItem;
import com.velbeno.gifshow.camera.bubble.RecordBubbleManager;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.widget.AnimTranslationBgTextView;
import com.velbeno.gifshow.camera.record.widget.KSGuideDrawable;
import com.velbeno.gifshow.camera.utils.RecordUtil;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.camera.prefs.CameraPreferences;
import app.lifecycle.rx.CameraUnitSession;
import app.preferences.AppPreferences;
import app.util.feature.debug.FeatureSwitch;
import app.thread.ThreadSchedulers;
import app.popup.util.PopupUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class KuaishanTabGuideManager {
    public static final String TAG = "KuaishanTabGuideManager";
    /**
     * Animation play limit used when no guide is cached and no debug override is set.
     */
    public static final int DEFAULT_KUAISHAN_TAB_ANIM_COUNT = 3;
    /**
     * Tag limit used without cached guide data. With 0, any stored count of 0 or more returns
     * early, so the tag never shows.
     */
    public static final int DEFAULT_KUAISHAN_TAB_TAG_COUNT = 0;

    /**
     * In-flight load of the button background bitmap. It is disposed before a new load starts, and
     * in cancel and destroy, so only one load runs at a time.
     */
    public Disposable mKuaishanBgDisposable;
    /**
     * Fragment lifecycle subscription that waits for the view before showing the bubble. It is
     * replaced on each update that needs it and disposed in onDestroy.
     */
    public Disposable mCameraFragmentLifeDisposable;
    /**
     * Delay before the bubble request is posted. It is also how long the bubble item stays blocked
     * in the bubble manager.
     */
    public long mCameraTabAnimDuration;
    public CameraActivity mActivity;

    public AnimTranslationBgTextView mKuaishanBtn;
    public View mKuaishanBtnTag;
    /**
     * Pending bubble request. It is removed on every mode update and on DESTROY_VIEW, so a stale
     * request from an earlier mode or view never fires.
     */
    private Runnable mShowBubbleRunnable;

    public KuaishanTabGuideManager(long cameraTabAnimDuration) {
        mCameraTabAnimDuration = cameraTabAnimDuration;
    }

    public void onCreate(CameraActivity activity, CameraScrollTabViewGroup tabViewGroup) {
        mActivity = activity;
        // Debug builds may ask to reset the guide state
        if (SystemUtil.isHuiduOrDebug() && FeatureSwitch.shouldResetKuaishanGuide()) {
            AppPreferences.setKuaishanTabGuideShow(false);
            FeatureSwitch.setShouldResetKuaishanGuide(false);
        }

        // The cache is read just below, so the entrance name and the tag limit use whatever the
        // repo holds at that moment.
        KuaishanTabGuideRepo.fetchData();

        mKuaishanBtn = tabViewGroup.findViewById(R.id.kuaishan_btn);
        mKuaishanBtnTag = tabViewGroup.findViewById(R.id.kuaishan_btn_tag);

        KuaishanTabGuide kuaishanTabGuide = KuaishanTabGuideRepo.getKuaishanTabGuideCache();
        if (kuaishanTabGuide != null && !TextUtils.isEmpty(kuaishanTabGuide.getEntranceName())) {
            mKuaishanBtn.setText(kuaishanTabGuide.getEntranceName());
        }

        // The tag is only considered once the bubble has been dismissed at least once, because the
        // dismiss listener sets this flag.
        if (AppPreferences.isKuaishanTabGuideShow()) {
            showKuaishanBtnTag();
        }
    }

    /**
     * Stops the button animation and releases both subscriptions and the repo. Afterwards the
     * button reports canceled, so startKuaishanBtnAnim returns early.
     */
    public void onDestroy() {
        cancelKuaishanBtnAnim();
        if (mKuaishanBgDisposable != null && !mKuaishanBgDisposable.isDisposed()) {
            mKuaishanBgDisposable.dispose();
        }
        mKuaishanBgDisposable = null;
        if (mCameraFragmentLifeDisposable != null && !mCameraFragmentLifeDisposable.isDisposed()) {
            mCameraFragmentLifeDisposable.dispose();
        }
        mCameraFragmentLifeDisposable = null;
        KuaishanTabGuideRepo.dispose();
    }

    /**
     * There are three outcomes. If the flag is set, the animation plays, whatever the mode. Mode 5
     * with the flag unset does nothing. Any other mode with the flag unset goes down the bubble
     * path. A hidden or missing button skips all of them.
     */
    public void updataRecordMode(@RecordPlugin.RecordMode int recordMode, CameraFragment cameraFragment) {
        Log.d(TAG, "updataRecordMode...recordMode:" + recordMode);

        if (mKuaishanBtn == null || mKuaishanBtn.getVisibility() != View.VISIBLE) {
            return;
        }
        // Cancels a bubble still waiting out its delay, so quick mode switches can't stack several
        // requests.
        mKuaishanBtn.removeCallbacks(mShowBubbleRunnable);
        if (recordMode == 5 || AppPreferences.isKuaishanTabGuideShow()) {
            if (AppPreferences.isKuaishanTabGuideShow()) {
                startKuaishanBtnAnim();
            }
        } else {
            // Without a view, the bubble waits for CREATE_VIEW; the old subscription is
            // disposed first so only one listener stays.
            if (cameraFragment.getView() == null) {
                if (mCameraFragmentLifeDisposable != null && !mCameraFragmentLifeDisposable.isDisposed()) {
                    mCameraFragmentLifeDisposable.dispose();
                }
                // DESTROY_VIEW drops the pending request, so no bubble is posted against a view
                // that is gone. A later CREATE_VIEW schedules it again.
                mCameraFragmentLifeDisposable = cameraFragment.lifecycle().subscribe(event -> {
                    if (event == FragmentEvent.CREATE_VIEW) {
                        showKuaishanBubbleIfNeed(cameraFragment);
                    } else if (event == FragmentEvent.DESTROY_VIEW) {
                        mKuaishanBtn.removeCallbacks(mShowBubbleRunnable);
                    }
                }, throwable -> Log.e(TAG, "CameraFragment lifecycle error", throwable));
            } else {
                showKuaishanBubbleIfNeed(cameraFragment);
            }
        }
    }

    /**
     * Builds the bubble and blocks its item in the bubble manager. It then posts a runnable that
     * requests the bubble and lifts the block after mCameraTabAnimDuration. Without a bubble
     * manager nothing is scheduled.
     */
    private void showKuaishanBubbleIfNeed(CameraFragment fragment) {
        RecordBubbleManager bubbleManager = fragment.getRecordBubbleManager();
        if (bubbleManager == null) {
            return;
        }
        final KSGuideDrawable background = new KSGuideDrawable(CommonUtil.color(R.color.kwai_color_gray_9_alpha_80));
        background.setRoundRectParams(CommonUtil.dip2px(8), CommonUtil.dip2px(1), Color.WHITE,
                CommonUtil.color(R.color.translucent_20_white),
                CommonUtil.dip2px(2), CommonUtil.dip2px(3));

        final RecordBubble kuaishanGuide = new RecordBubble(RecordBubbleItem.KUAISHAN_TAB)
                .setAnchor(mKuaishanBtn)
                .setPosition(BubbleInterface.Position.TOP)
                .setOffSetY(-CommonUtil.dip2px(25))
                .setLayoutRes(R.layout.kuaishan_tab_bubble_layout)
                .setShowCondition(() ->
                        !fragment.getCallerContext().isLaunchWithMagicOrMusic() &&
                                PluginManager.get(KuaiShanPlugin.class).isKuaiShanSupport() &&
                                !RecordUtil.isFlexibleScreen() &&
                                !AppPreferences.isKuaishanTabGuideShow())
                .setPenetrateOutsideTouchEvent(false)
                .setOutAnimatorProvider(dialogLayer -> {
                    // Exit animation: the bubble shrinks to 80% while its parent fades out over
                    // 240 ms, and the button text color animates back to default when it starts.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(dialogLayer, View.SCALE_X, 1.f, 0.8f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(dialogLayer, View.SCALE_Y, 1.f, 0.8f);
                    scaleX.setInterpolator(new DecelerateInterpolator(1.5f));
                    scaleY.setInterpolator(new DecelerateInterpolator(1.5f));

                    ObjectAnimator alpha = ObjectAnimator.ofFloat((View) dialogLayer.getParent(), View.ALPHA, 1f, 0f);
                    alpha.setInterpolator(new LinearInterpolator());

                    AnimatorSet outAnim = new AnimatorSet();
                    outAnim.playTogether(scaleX, scaleY, alpha);
                    outAnim.setDuration(ANIM_DURATION_240_MS);
                    outAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mKuaishanBtn.changeTextColorToDefaultAnim(ANIM_DURATION_240_MS);
                        }
                    });
                    return outAnim;
                })
                .setBackground(background)
                .setOnInflatedListener((contentView, rootBubble, container, savedInstanceState) -> {
                    TextView title = contentView.findViewById(R.id.title);
                    SizeAdjustableTextView subTitle = contentView.findViewById(R.id.sub_title);

                    // Without cached guide data, the layout's own title and subtitle text stay.
                    KuaishanTabGuide kuaishanTabGuide = KuaishanTabGuideRepo.getKuaishanTabGuideCache();
                    if (kuaishanTabGuide != null) {
                        title.setText(kuaishanTabGuide.getBubbleName());
                        subTitle.setText(kuaishanTabGuide.getBubbleContent());
                    }

                    // Waits for a layout where the subtitle has lines, then removes itself. At 0
                    // lines it keeps listening. At 2 lines it adds a 2dp top margin. At 3 or more
                    // lines it also caps the text at 2 lines and lets the text size shrink to fit.
                    subTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int lines = subTitle.getLineCount();
                            if (lines > 0) {
                                subTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            if (lines >= 2) {
                                ConstraintLayout.LayoutParams layoutParams
                                        = (ConstraintLayout.LayoutParams) subTitle.getLayoutParams();
                                layoutParams.topMargin = CommonUtil.dip2px(2);
                                subTitle.setLayoutParams(layoutParams);
                                if (lines > 2) {
                                    subTitle.setMaxLines(2);
                                    subTitle.setTextSizeAdjustable(true);
                                }
                            }
                        }
                    });

                    container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                })
                .setOnBubbleShowListener(rootBubble -> {
                    Log.i(TAG, "showKuaishanTabBubble onShow");
                    CameraLogger.logKuaishanTabGuideBubbleShow();
                    background.setTargetView(mKuaishanBtn);
                    final View popupView = rootBubble.getPopupView();
                    // Align the bubble's guide line with the center of the kuaishan button
                    PopupUtils.runWhenLaidOut(popupView, () -> {
                        View guideLine = popupView.findViewById(R.id.arrow_guide_line);
                        int guideLineLoc[] = ViewUtil.getLocationInWindow(guideLine);
                        int kuishanBtnLoc[] = ViewUtil.getLocationInWindow(mKuaishanBtn);
                        float offset = kuishanBtnLoc[0] + mKuaishanBtn.getWidth() / 2.f
                                - guideLineLoc[0] - guideLine.getWidth() / 2.f;
                        popupView.setTranslationX(popupView.getTranslationX() + offset);

                        popupView.setPivotX(guideLine.getX() + guideLine.getWidth() / 2.f);
                        popupView.setPivotY(guideLine.getY() + guideLine.getHeight() / 2.f);
                    });
                    // Duration 0 turns the button text white at once while the bubble is visible.
                    mKuaishanBtn.changeTextColorToWhiteAnim(0);
                })
                .setOnBubbleDismissListener(() -> {
                    // Marks the guide as done. Later updates then start the animation instead of
                    // the bubble, and onCreate may show the tag.
                    AppPreferences.setKuaishanTabGuideShow(true);
                    startKuaishanBtnAnim();
                    mKuaishanBtn.changeTextColorToWhiteAnim(0);
                });
        // Blocked until the delayed runnable runs, which first requests the bubble and then
        // unblocks the item.
        bubbleManager.blockBubble(RecordBubbleItem.KUAISHAN_TAB);
        mShowBubbleRunnable = () -> {
            bubbleManager.requestShowBubble(kuaishanGuide);
            bubbleManager.unBlockBubble(RecordBubbleItem.KUAISHAN_TAB);
        };
        mKuaishanBtn.postDelayed(mShowBubbleRunnable, mCameraTabAnimDuration);
    }

    public static final long ANIM_DURATION_240_MS = 240;

    /**
     * Disposes the bitmap load before canceling, so its success callback can't restart the
     * animation.
     */
    private void cancelKuaishanBtnAnim() {
        Log.d(TAG, "cancelKuaishanBtnAnim");
        if (mKuaishanBtn == null) {
            return;
        }
        if (mKuaishanBgDisposable != null && !mKuaishanBgDisposable.isDisposed()) {
            mKuaishanBgDisposable.dispose();
        }
        mKuaishanBtn.cancelAnim();
    }

    /**
     * The limit comes from the debug override if it is positive, else from the cached
     * animationPlayTimes, else 3. For example, with a limit of 3 and a stored count of 2, the
     * animation plays and the count becomes 3, so the next call returns early.
     */
    private void startKuaishanBtnAnim() {
        Log.d(TAG, "startKuaishanBtnAnim");
        if (mKuaishanBtn == null || mKuaishanBtn.isCanceled()) {
            return;
        }

        int animCount = CameraPreferences.getKuaishanTabAnimCount();
        int countLimit;
        if (SystemUtil.isHuiduOrDebug() && FeatureSwitch.getDebugKuaishanAnimCount() > 0) {
            countLimit = FeatureSwitch.getDebugKuaishanAnimCount();
        } else {
            countLimit = KuaishanTabGuideRepo.getKuaishanTabGuideCache() != null ?
                    KuaishanTabGuideRepo.getKuaishanTabGuideCache().getAnimationPlayTimes() :
                    DEFAULT_KUAISHAN_TAB_ANIM_COUNT;
        }
        Log.d(TAG, "anim count:" + animCount + " , countLimit:" + countLimit);
        if (animCount >= countLimit) {
            return;
        }

        if (mKuaishanBgDisposable != null && !mKuaishanBgDisposable.isDisposed()) {
            mKuaishanBgDisposable.dispose();
        }
        // The bitmap is decoded and set on the button on the computation scheduler, because
        // doOnNext comes before observeOn. The animation then starts on the default scheduler. The
        // chain ends when the activity is destroyed. A failed load or a drawable that isn't a
        // BitmapDrawable goes to the error callback.
        mKuaishanBgDisposable = Observable.fromCallable(() -> {
            Drawable bgDrawable = CommonUtil.drawable(R.drawable.kuaishan_tab_bg);
            return ((BitmapDrawable) bgDrawable).getBitmap();
        })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .doOnNext(bitmap -> mKuaishanBtn.setTextBackgroundBitmap(bitmap))
                .observeOn(ThreadSchedulers.defaultScheduler)
                .compose(CameraUnitSession.bindUntilEvent(mActivity.lifecycle(), ActivityEvent.DESTROY))
                .subscribe(bitmap -> {
                            // The count increases only when the animation really starts. It uses
                            // the value read before the load began.
                            if (!mKuaishanBtn.isCanceled()) {
                                mKuaishanBtn.startAnim();
                                CameraPreferences.setKuaishanTabAnimCount(animCount + 1);
                            }
                        },
                        throwable -> Log.e(TAG, "mKuaishanBtn setTextBackgroundBitmap error", throwable));
    }

    /**
     * The limit is chosen the same way as for the animation, but from iconDisplayTimes with a
     * default of 0. For example, with a limit of 2 and a stored count of 1, the count is saved as
     * 2 and the tag shows; the next call returns early.
     */
    private void showKuaishanBtnTag() {
        Log.d(TAG, "showKuaishanBtnTag");
        if (mKuaishanBtnTag == null) {
            return;
        }
        int tagCount = CameraPreferences.getKuaishanTabTagCount();
        int countLimit;
        if (SystemUtil.isHuiduOrDebug() && FeatureSwitch.getDebugKuaishanTagCount() > 0) {
            countLimit = FeatureSwitch.getDebugKuaishanTagCount();
        } else {
            countLimit = KuaishanTabGuideRepo.getKuaishanTabGuideCache() != null ?
                    KuaishanTabGuideRepo.getKuaishanTabGuideCache().getIconDisplayTimes() :
                    DEFAULT_KUAISHAN_TAB_TAG_COUNT;
        }
        Log.d(TAG, "icon tag count:" + tagCount + " , countLimit:" + countLimit);
        if (tagCount >= countLimit) {
            return;
        }
        tagCount++;
        CameraPreferences.setKuaishanTabTagCount(tagCount);
        mKuaishanBtnTag.setVisibility(View.VISIBLE);
    }
}
