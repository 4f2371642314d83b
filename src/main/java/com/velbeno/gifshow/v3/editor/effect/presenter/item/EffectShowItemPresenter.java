/*
 * Presents one regular effect in the list: it loads the effect's animated cover or a default icon,
 * mirrors the effect's download state in an overlay, and turns clicks and long presses into events
 * on the injected publishers. Time effects are selected by a plain click and get no long-press
 * handling. For other effects, a click on an effect whose resource is not yet downloaded registers
 * a download listener and publishes the selection; that listener keeps the overlay current through
 * updateDownloadViewState. A click on a downloaded effect shows a tip bubble instead. Holding
 * other effects emits long-click start and end events through LongPressHelper while the item shows
 * its tinted highlight.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter.item;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velbeno.gifshow.activity.share.DownloadListener;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.events.EffectLongClickEvent;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.widget.EvdeLiaDownloadProgressBar;
import com.velbeno.gifshow.widget.popup.KwaiBubbleBuilder;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;
import app.popup.view.Bubble;
import app.popup.view.PopupViewFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.RoundedColorDrawable;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class EffectShowItemPresenter extends EffectBaseItemPresenter implements BindingCallback {
    public static final String TAG = "EffectShowItemPresenter";

    /**
     * Multiplier that turns the download ratio into a percentage for the progress bar.
     */
    public static final int FULL_PERCENT = 100;
    public FrameLayout mFlDownloadRoot;
    public ImageView mIvUnDownloadFlag;
    public EvdeLiaDownloadProgressBar mEvdeLiaDownloadProgressBar;

    public PublishSubject<EffectLongClickEvent> mLongClickPublisher;
    /**
     * One helper per presenter; each bind of a non-time effect registers its listeners again on
     * the root view.
     */
    public LongPressHelper mLongPressHelper = new LongPressHelper();

    /**
     * 用于长按效果时,设置长按背景色层
     */
    public RoundedColorDrawable mRoundedColorDrawable;

    public PublishSubject<AdvEffect> mSelectionPublisher;

    /**
     * The placeholder is set first, so it shows while the cover loads and stays in place when
     * there are no URLs.
     */
    private void playGif(KwaiImageView kwaiImageView, CDNUrl[] urls, int width, int height) {
        kwaiImageView.getHierarchy().setPlaceholderImage(R.drawable.pic_special_default_normal);
        if (!ArrayUtil.isEmpty(urls)) {
            // Builds one request per CDN URL, each resized to width by height. Fresco tries the
            // requests in order and shows the first one that succeeds, so later URLs serve as
            // fallbacks. Auto-play starts the animation as soon as it has loaded.
            KwaiImageRequest[] requests = KwaiImageRequestGroupBuilder.create()
                    .addCdnUrls(urls)
                    .setResizeOptions(width, height)
                    .buildRequests();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(requests)
                    .setAutoPlayAnimations(true);
            kwaiImageView.setController(builder.build());
        } else {
            // Clearing the controller drops any image from a previous binding and leaves only the
            // placeholder.
            kwaiImageView.setController(null);
        }
    }

    private void showTipBubble(View target) {
        Activity activity = getActivity();
        // Without an attached activity there is nothing to show the popup in, so the tip is
        // skipped.
        if (activity == null) {
            return;
        }
        String tips = CommonUtil.string(R.string.edit_effect_longpress_tip);
        // The bubble points at the clicked view, dismisses itself after the show duration of 3 *
        // 1000, and lets touches outside it pass through to the views below.
        Bubble.Builder bubble = new KwaiBubbleBuilder(getActivity())
                .setDefaultOption(KwaiBubbleOption.LV_1)
                .setAnchorView(target)
                .setAutoDismiss(true)
                .setText(tips)
                .setShowDuration(3 * 1000)
                .setPenetrateOutsideTouchEvent(true);

        PopupViewFactory.show(bubble);
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mFlDownloadRoot = rootView.findViewById(R.id.fl_download_root);
        mIvUnDownloadFlag = rootView.findViewById(R.id.undownload_flag);
        mEvdeLiaDownloadProgressBar = rootView.findViewById(R.id.download_progress);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EffectShowItemPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = super.getObjectsByTag(tag);
        if (tag.equals("injector")) {
            objects.put(EffectShowItemPresenter.class, new EffectShowItemPresenterInjector());
        } else {
            objects.put(EffectShowItemPresenter.class, null);
        }
        return objects;
    }

    /**
     * Maps the download state to the overlay: SUCCESS hides the whole overlay, DOWNLOADING shows
     * the progress bar, and FAIL or any other state shows the not-downloaded flag. It is called on
     * bind, from both long-press callbacks and from each download callback, and it reads only the
     * current effect's state each time.
     */
    void updateDownloadViewState() {
        Log.d(TAG, "download state: " + mCurrentAdvEffect.mDownloadState + ", title:" + mEffectNameView.getText());
        if (mCurrentAdvEffect.mDownloadState == AdvEffect.ResourceDownloadState.SUCCESS) {
            mFlDownloadRoot.setVisibility(View.GONE);
        } else if (mCurrentAdvEffect.mDownloadState == AdvEffect.ResourceDownloadState.FAIL) {
            mFlDownloadRoot.setVisibility(View.VISIBLE);
            mIvUnDownloadFlag.setVisibility(View.VISIBLE);
            mEvdeLiaDownloadProgressBar.setVisibility(View.GONE);
        } else if (mCurrentAdvEffect.mDownloadState == AdvEffect.ResourceDownloadState.DOWNLOADING) {
            mFlDownloadRoot.setVisibility(View.VISIBLE);
            mIvUnDownloadFlag.setVisibility(View.GONE);
            mEvdeLiaDownloadProgressBar.setVisibility(View.VISIBLE);
            // The ratio is truncated, not rounded: 0.457 × 100 = 45.7 becomes 45.
            mEvdeLiaDownloadProgressBar.setProgress((int)(mCurrentAdvEffect.mDownloadRatio * FULL_PERCENT));
        } else {
            mFlDownloadRoot.setVisibility(View.VISIBLE);
            mIvUnDownloadFlag.setVisibility(View.VISIBLE);
            mEvdeLiaDownloadProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // Long-press handling is registered only for effects that are not time effects.
        if (mCurrentAdvEffect.mEffectGroupType != EffectGroupType.TimeEffect) {
            mLongPressHelper.bindView(getRootView(), true, new LongPressHelper.LongPressListener() {
                @Override
                public void onLongPressStart() {
                    mLongClickPublisher.onNext(new EffectLongClickEvent(mCurrentAdvEffect, true));
                    mPreviewSelectedViewInner.setVisibility(View.VISIBLE);
                    // The listener reads mRoundedColorDrawable at press time, so it gets the
                    // drawable created later in this same onBind.
                    mPreviewSelectedViewInner.setBackgroundDrawable(mRoundedColorDrawable);
                    // 长按时独占触屏事件，不允许父容器去接管，
                    getRootView().getParent().requestDisallowInterceptTouchEvent(true);
                    updateDownloadViewState();
                }

                @Override
                public void onLongPressEnd() {
                    mLongClickPublisher.onNext(new EffectLongClickEvent(mCurrentAdvEffect, false));
                    mPreviewSelectedViewInner.setBackgroundDrawable(null);
                    // 长按松开，释放触屏事件的独占，
                    getRootView().getParent().requestDisallowInterceptTouchEvent(false);
                    mPreviewSelectedViewInner.setVisibility(View.INVISIBLE);
                    updateDownloadViewState();
                }
            });
        }

        // Runs on every bind so a recycled view drops the overlay state of the effect it showed
        // before.
        updateDownloadViewState();

        Log.d(TAG, "bind data");
        // Rebuilt from the effect's color on each bind and used as the long-press highlight.
        mRoundedColorDrawable = new RoundedColorDrawable(mCurrentAdvEffect.mEffectColor);
        int iconWidth = CommonUtil.dimen(R.dimen.dimen_50dp);

        // Effects without cover URLs fall back to their default cover resource; both paths request
        // a square image with the dimen_50dp size on each side.
        if (ArrayUtil.isEmpty(mCurrentAdvEffect.mCoverUrlArray)) {
            mPreviewImageView.bindResId(mCurrentAdvEffect.mDefaultCover, iconWidth, iconWidth);
        } else {
            playGif(mPreviewImageView, mCurrentAdvEffect.mCoverUrlArray, iconWidth, iconWidth);
        }

        if (mCurrentAdvEffect.mEffectGroupType == EffectGroupType.TimeEffect) {
            getRootView().setOnClickListener(v -> mSelectionPublisher.onNext(mCurrentAdvEffect));
            // When no selection is known, the item keeps whatever selected look it already had.
            if (mSelectedAdvEffect != null) {
                updateSelect(mCurrentAdvEffect.mId == mSelectedAdvEffect.mId);
            }
        } else {
            getRootView().setOnClickListener(v -> {
                // An already downloaded effect only shows the tip bubble and publishes no
                // selection event.
                if (EffectUtils.isNewEffectResourceDownloaded(mCurrentAdvEffect)) {
                    showTipBubble(v);
                } else {
                    // Each progress, success or failure callback redraws the overlay from the
                    // effect's current state.
                    mCurrentAdvEffect.setOnDownloadListener(new DownloadListener<String>() {
                        @Override
                        public void onPlaceHolderImageDownloadComplete(String result) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            updateDownloadViewState();
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            updateDownloadViewState();
                        }

                        @Override
                        public void onProgress(float percent) {
                            updateDownloadViewState();
                        }
                    });
                    // Switches the overlay to the progress bar at once, before any progress
                    // callback arrives, and then publishes the selection.
                    mIvUnDownloadFlag.setVisibility(View.GONE);
                    mEvdeLiaDownloadProgressBar.setVisibility(View.VISIBLE);
                    mSelectionPublisher.onNext(mCurrentAdvEffect);
                }
            });
        }
    }

    /**
     * Turns a view's long click and the release that follows it into a pair of start and end
     * callbacks.
     */
    private static class LongPressHelper {
        interface LongPressListener {
            public void onLongPressStart();
            public void onLongPressEnd();
        }

        /**
         * True from a long click until the next up or cancel event; it keeps the end callback from
         * firing for a press that never started.
         */
        public boolean mLongPressing = false;
        public LongPressListener mLongPressListener;

        public void bindView(View view, boolean longClickable, LongPressListener listener) {
            mLongPressListener = listener;
            view.setLongClickable(longClickable);
            // Returning true consumes the long click, so the view's click listener does not also
            // fire on release.
            view.setOnLongClickListener(v -> {
                mLongPressing = true;
                if (mLongPressListener != null) {
                    mLongPressListener.onLongPressStart();
                }
                return true;
            });

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Cancel counts as a release too, so a gesture taken over by a parent still
                    // ends the press and restores the item.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (mLongPressListener != null) {
                            if (mLongPressing) {
                                mLongPressListener.onLongPressEnd();
                                mLongPressing = false;
                            }
                        }
                    }
                    // Returns false so the view's own touch handling still runs and can detect
                    // long clicks and normal clicks.
                    return false;
                }
            });
        }
    }
}
