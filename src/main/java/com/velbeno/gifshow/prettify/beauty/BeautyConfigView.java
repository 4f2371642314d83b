/*
 * Shows a list of beauty adjustment items and a slider for editing the selected item's strength. A
 * single slider is used for most items and a two-sided slider for the bright item. When an item is
 * picked, the adapter calls onItemSelect, which chooses the slider and loads its progress from the
 * selected config. Dragging converts the progress back into a filter value, writes it into the
 * selected config, updates the adapter's default marker and forwards the change to the listener.
 * setLastBeautifyConfig supplies the selected and default configs; until then, slider moves are
 * ignored. The bright item plays a finger guide animation over the window, and the shared
 * BubbleAnimationHelper flag also blocks the back button while it runs.
 */
package com.velbeno.gifshow.prettify.beauty;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.prettify.utils.BeautifyForbidHelper;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.gifshow.prettify.v4.prettify.PrettifyAnimationUtils;
import com.velbeno.gifshow.prettify.v4.prettify.widget.PrettifyDoubleSeekBar;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import androidx.annotation.NonNull;

import app.ui.strings.BubbleAnimationHelper;

public class BeautyConfigView extends PrettifyConfigView implements OnItemSelectListener<BeautyFilterItem> {

    public static final String TAG = "BeautyConfigView";

    /**
     * Built once in initialize and set on mFilterItemList, so every selection and item-state
     * change in this view goes through this adapter.
     */
    public BeautyItemAdapter mBeautyItemAdapter;


    /**
     * The config that the sliders edit in place through setFilterValue; while it is null, every
     * slider callback returns early.
     */
    public BeautifyConfig mSelectedBeautifyConfig;

    /**
     * Only read here: it supplies the default-position indicator and the value to restore when the
     * slider lands exactly on the default progress.
     */
    public BeautifyConfig mDefaultBeautifyConfig;

    public IBeautyConfigViewListener mBeautyConfigViewListener;


    public BeautyOption mBeautyOption;

    /**
     * Updated at the end of each accepted onItemSelect; forbidden or null items never reach that
     * point, so it keeps the previous item.
     */
    public BeautyFilterItem mLastItem;

    public BeautyConfigView(Context context) {
        this(context, null);
    }

    public BeautyConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        Log.i(TAG, "initialize");
        // createItemAdapter runs from inside the constructor, so an override runs before the
        // subclass's own field initializers.
        mBeautyItemAdapter = createItemAdapter();
        mFilterItemList.setAdapter(mBeautyItemAdapter);

        // Both slider listeners use the same pattern: progress changes write into the selected
        // config and report continuously, and releasing the thumb sends one final stop event.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mSelectedBeautifyConfig == null) {
                    return;
                }
                notifyMixRateChanged();

                if (mBeautyConfigViewListener != null) {
                    mBeautyConfigViewListener.onSeekBarProgressChanged(mBeautyItemAdapter.getSelectedBeautyFilterItem(), mSelectedBeautifyConfig);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mBeautyConfigViewListener != null && mSelectedBeautifyConfig != null) {
                    mBeautyConfigViewListener.onSeekBarStopTrackingTouch(mBeautyItemAdapter.getSelectedBeautyFilterItem(), mSelectedBeautifyConfig);
                }
            }
        });

        // The tap is ignored while the guide animation holds the shared flag. This keeps the
        // overlay chain from being cut off halfway.
        mGoBackBtn.setOnClickListener((v) -> {
            if (BubbleAnimationHelper.isBubbleAnimating()) {
                Log.d(TAG, "prettifyBubble animation is running");
                return;
            }
            hideSeekBarContainer();
            hideDoubleSeekBarContainer(true, this::logPrettifyDoubleSeekbarShow);
            scrollToPosition(0);
            // Rebuilds the items with the two-argument initItems, so the common default config
            // passed to setLastBeautifyConfig is not reused here.
            mBeautyItemAdapter.initItems(mSelectedBeautifyConfig, mDefaultBeautifyConfig);
            mBeautyItemAdapter.notifyDataSetChanged();

            if (mBeautyConfigViewListener != null) {
                mBeautyConfigViewListener.onBackBtnClick();
            }
        });

        setOnPrettifyDoubleSeekBarChangeListener(new PrettifyDoubleSeekBar.OnPrettifyDoubleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(PrettifyDoubleSeekBar seekBar, int progress) {
                if (mSelectedBeautifyConfig == null) {
                    return;
                }

                notifyDoubleMixRateChanged(seekBar);
                if (mBeautyConfigViewListener != null) {
                    mBeautyConfigViewListener.onSeekBarProgressChanged(mBeautyItemAdapter.getSelectedBeautyFilterItem(), mSelectedBeautifyConfig);
                }
            }

            @Override
            public void onStartTrackingTouch(PrettifyDoubleSeekBar seekBar, int progress) {

            }

            @Override
            public void onStopTrackingTouch(PrettifyDoubleSeekBar seekBar, int progress) {
                if (mBeautyConfigViewListener != null && mSelectedBeautifyConfig != null) {
                    mBeautyConfigViewListener.onSeekBarStopTrackingTouch(mBeautyItemAdapter.getSelectedBeautyFilterItem(), mSelectedBeautifyConfig);
                }
            }
        });
    }


    /**
     * Public so a subclass can supply another adapter; the adapter gets this view as its selection
     * listener.
     */
    public BeautyItemAdapter createItemAdapter() {
        return new BeautyItemAdapter(this);
    }

    @Override
    public int getConfigViewLayoutId() {
        return BeautifyFilterFragment.CONFIG_VIEW_RES;
    }

    /**
     * For the two-sided bar, progress can be negative; the text shows its magnitude, so -30 and 30
     * both display "30".
     */
    private void notifyDoubleMixRateChanged(PrettifyDoubleSeekBar seekBar) {
        if (seekBar == null) {
            return;
        }

        // 显示的进度文字取绝对值
        int originProgress = seekBar.getProgress();
        int displayProgress = Math.abs(originProgress);
        seekBar.setProgress(originProgress, String.valueOf(displayProgress));

        BeautyFilterItem beautyFilterItem = mBeautyItemAdapter.getSelectedBeautyFilterItem();
        if (beautyFilterItem == null) {
            return;
        }

        // 注意：此处使用的是进度+MaxProgress 换算的进度值，而非value
        boolean isDefaultValue = beautyFilterItem.getProgressValue(mDefaultBeautifyConfig, seekBar.getMaxProgress()) == originProgress;

        // When the bar sits exactly on the default's progress, the stored default value is copied
        // as is, rather than converting the progress back into a value.
        float currentProgress;
        if (isDefaultValue && mDefaultBeautifyConfig != null) {
            currentProgress = beautyFilterItem.getFilterValue(mDefaultBeautifyConfig);
        } else {
            currentProgress = beautyFilterItem.getFilterValue(seekBar.getProgress(), seekBar.getMaxProgress());
        }

        // progress相同时不需要去修改值
        if (beautyFilterItem.getProgressValue(mSelectedBeautifyConfig, seekBar.getMaxProgress()) != originProgress) {
            beautyFilterItem.setFilterValue(mSelectedBeautifyConfig, currentProgress);
        }

        // Tells the adapter whether the current value equals the default, so it can mark the item.
        mBeautyItemAdapter.updateItem(isDefaultValue);
    }

    /**
     * The single-bar counterpart of notifyDoubleMixRateChanged. It uses mSeekBar.getMax() as the
     * scale, and the label is refreshed before any item or config check.
     */
    private void notifyMixRateChanged() {
        int originProgress = mSeekBar.getProgress();
        refreshBeautyItemValueText();

        BeautyFilterItem beautyFilterItem = mBeautyItemAdapter.getSelectedBeautyFilterItem();
        if (beautyFilterItem == null) {
            return;
        }

        // Example: if the default maps to progress 60 on a 0..100 bar and the user stops at 60,
        // the exact default value is written back.
        boolean isDefaultValue = beautyFilterItem.getProgressValue(mDefaultBeautifyConfig, mSeekBar.getMax()) == originProgress;
        float currentProgress;
        if (isDefaultValue && mDefaultBeautifyConfig != null) {
            currentProgress = beautyFilterItem.getFilterValue(mDefaultBeautifyConfig);
        } else {
            currentProgress = beautyFilterItem.getFilterValue(mSeekBar.getProgress(), mSeekBar.getMax());
        }

        // progress相同时不需要去修改值
        if (beautyFilterItem.getProgressValue(mSelectedBeautifyConfig, mSeekBar.getMax()) != originProgress) {
            beautyFilterItem.setFilterValue(mSelectedBeautifyConfig, currentProgress);
        }

        mBeautyItemAdapter.updateItem(isDefaultValue);
    }

    /**
     * Builds the label text. For an item whose range is symmetric around zero (start + end == 0),
     * the 0..max progress is shown as -max..max. With max 100, progress 75 shows 50, progress 50
     * shows 0 and progress 0 shows -100.
     */
    private void refreshBeautyItemValueText() {
        int originProgress = mSeekBar.getProgress();
        int maxProgress = mSeekBar.getMax();
        int displayProgress = originProgress;

        BeautyFilterItem beautyFilterItem = mBeautyItemAdapter.getSelectedBeautyFilterItem();
        if (beautyFilterItem != null && beautyFilterItem.mSeekBarStartValue + beautyFilterItem.mSeekBarEndValue == 0) {
            displayProgress = originProgress * 2 - maxProgress;
        }
        mSeekBar.setProgress(originProgress, String.valueOf(displayProgress));
    }

    /**
     * Second step of the guide: animates the double bar and the ruddy label toward originPercent
     * with an offset of -30, then starts the fade-out step.
     */
    private void seekBarSlipProgressWithLabel(View point, View fingerView, int originPercent, int originTop, ViewGroup topView) {
        PrettifyAnimationUtils.doubleSeekBarLayoutAnimate(mPrettifyRuddyText, mPrettifyDoubleSeekBar, originPercent, -30, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                disappearPrettifyFingerPoint(point, fingerView, originTop, topView);
            }
        });
    }

    /**
     * Last step of the guide: hides and detaches the finger overlay, clears the shared animating
     * flag, and resets the bar's thumb listener, forced label and pending animations.
     */
    private void disappearPrettifyFingerPoint(View point, View fingerView, int originTop, ViewGroup topView) {
        PrettifyAnimationUtils.prettifyFingerPointAnimate(point, originTop, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                point.setVisibility(View.GONE);
                fingerView.setVisibility(View.GONE);
                topView.removeView(fingerView);
                BubbleAnimationHelper.setBubbleAnimating(false);
                if (mPrettifyDoubleSeekBar != null) {
                    mPrettifyDoubleSeekBar.setUpdateThumbPositionListener(null);
                    mPrettifyDoubleSeekBar.setForceDisplayProgressText(false);
                    mPrettifyDoubleSeekBar.clearRunnableAndAnimator(true);
                }
            }
        });
    }

    @Override
    public void onItemSelect(BeautyFilterItem beautyFilterItem) {
        if (beautyFilterItem == null) {
            return;
        }

        // Forbidden items are dropped before any UI change, listener call or mLastItem update.
        if (mBeautyItemAdapter != null
                && mBeautyItemAdapter.getBeautifyForbidHelper() != null
                && mBeautyItemAdapter.getBeautifyForbidHelper().isForbidden(beautyFilterItem)) {
            return;
        }

        // Reset and empty entries have no strength to edit, so both sliders are hidden.
        if (beautyFilterItem == BeautyFilterItem.ITEM_RESET_DEFAULT
                || beautyFilterItem == BeautyFilterItem.ITEM_NULL) {
            hideSeekBarContainer();
            hideDoubleSeekBarContainer(false, this::logPrettifyDoubleSeekbarShow);
        } else if (beautyFilterItem == BeautyFilterItem.ITEM_BRIGHT_V2 && mPrettifyDoubleSeekBarLayout != null && mPrettifyDoubleSeekBar != null) {
            hideSeekBarContainer(true);
            // -1 is passed as the indicator position when no default config is set.
            mPrettifyDoubleSeekBar.setDefaultIndicatorProgress(mDefaultBeautifyConfig != null ? beautyFilterItem.getProgressValue(mDefaultBeautifyConfig, mPrettifyDoubleSeekBar.getMaxProgress()) : -1);

            int progress = beautyFilterItem.getProgressValue(mSelectedBeautifyConfig, mPrettifyDoubleSeekBar.getMaxProgress());
            mPrettifyDoubleSeekBar.setProgress(progress, String.valueOf(Math.abs(progress)));

            // The guide animation starts only after the double bar finishes showing. Every early
            // exit below clears the animating flag so the back button and touches are released.
            showDoubleSeekBarContainer(false, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if (!BubbleAnimationHelper.isBubbleAnimating()) {
                        Log.d(TAG, "prettifyBubble animation is running");
                        return;
                    }

                    if (mPrettifyDoubleSeekBar == null || mPrettifyRuddyText == null) {
                        BubbleAnimationHelper.setBubbleAnimating(false);
                        return;
                    }

                    // context 不是 Activity 时不能进行强制转换
                    if (!(getContext() instanceof Activity)) {
                        BubbleAnimationHelper.setBubbleAnimating(false);
                        return;
                    }

                    // 防止 getWindow() 返回空
                    if (((Activity) getContext()).getWindow() == null
                            || ((Activity) getContext()).getWindow().getDecorView() == null
                            || !(((Activity) getContext()).getWindow().getDecorView() instanceof ViewGroup)) {
                        BubbleAnimationHelper.setBubbleAnimating(false);
                        return;
                    }

                    final View fingerView = KwaiLayoutInflater.inflate(getContext(), R.layout.prettify_animate_image);
                    final View point = fingerView.findViewById(R.id.filter_animate_image);

                    // The finger starts at the thumb's x position in the bar's parent coordinates.
                    final int thumbOriginX = mPrettifyDoubleSeekBar.getLeft() + mPrettifyDoubleSeekBar.getThumbDrawableRect().left;

                    View sourceView = mPrettifyRuddyText;
                    int originHeight = sourceView.getBottom() - sourceView.getTop();
                    final int[] location = new int[2];
                    sourceView.getLocationInWindow(location);
                    // Vertical center of the ruddy text in window coordinates. For example, top
                    // 600 and height 40 give 620, and the point is placed at 660.
                    final int originTop = location[1] + originHeight / 2;

                    // Adding the overlay to the decor view with MATCH_PARENT lets it cover the
                    // whole window above this panel.
                    final ViewGroup topView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
                    ViewGroup.LayoutParams fingerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // 动画运行时拦截掉事件
                    fingerView.setOnTouchListener((v, event) -> {
                        if (BubbleAnimationHelper.isBubbleAnimating()) {
                            Log.d(TAG, "prettifyBubble animation is running");
                            return true;
                        }
                        return false;
                    });
                    topView.addView(fingerView, fingerParam);
                    point.setX(thumbOriginX);
                    point.setY(originTop + 40);

                    // Keeps the finger aligned with the thumb as the bar moves during the slide
                    // step.
                    mPrettifyDoubleSeekBar.setUpdateThumbPositionListener(rect -> point.setX(mPrettifyDoubleSeekBar.getLeft() + rect.left));
                    // First step of the guide: the finger point fades in from 80% scale and zero
                    // alpha, then hands off to seekBarSlipProgressWithLabel with the progress
                    // loaded above.
                    PrettifyAnimationUtils.prettifyFingerPointAnimate(point, originTop, true, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            seekBarSlipProgressWithLabel(point, fingerView, progress, originTop, topView);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            point.setScaleY(0.8f);
                            point.setScaleX(0.8f);
                            point.setAlpha(0f);
                            point.setVisibility(View.VISIBLE);
                            fingerView.setVisibility(View.VISIBLE);
                            // Forces the bar's progress text to stay visible during the guide;
                            // disappearPrettifyFingerPoint turns this off again.
                            mPrettifyDoubleSeekBar.setForceDisplayProgressText(true);
                        }
                    });
                }
            });
        } else {
            // All other items use the single bar.
            hideDoubleSeekBarContainer(true, this::logPrettifyDoubleSeekbarShow);
            showSeekBarContainer();
            mSeekBar.setDefaultIndicatorProgress(mDefaultBeautifyConfig != null ? beautyFilterItem.getProgressValue(mDefaultBeautifyConfig, mSeekBar.getMax()) : -1);
            // setProgress can fire onProgressChanged, but the progress comes from the selected
            // config, so notifyMixRateChanged finds no difference and writes nothing.
            mSeekBar.setProgress(beautyFilterItem.getProgressValue(mSelectedBeautifyConfig, mSeekBar.getMax()));
            // Called explicitly so the label also follows the symmetric-range rule when the
            // progress itself did not change and no callback fired.
            refreshBeautyItemValueText();
        }

        // Brings the chosen item to the center of the list in every non-forbidden case, including
        // reset and empty entries.
        scrollToPositionToCenter(mBeautyItemAdapter.getItemPosition(beautyFilterItem));

        if (mBeautyConfigViewListener != null) {
            mBeautyConfigViewListener.onBeautyItemSelect(beautyFilterItem, mSelectedBeautifyConfig);
        }
        mLastItem = beautyFilterItem;
    }

    @Override
    public void onItemReSelect(BeautyFilterItem filter) {
    }

    /**
     * Selection from outside goes through the adapter's onItemClick rather than calling
     * onItemSelect directly.
     */
    public void onBeatifyItemSelect(BeautyFilterItem beautyFilterItem) {
        mBeautyItemAdapter.onItemClick(beautyFilterItem);
    }

    /**
     * Must be called before slider edits take effect. Both configs are kept by reference, so later
     * edits change the caller's beautifyConfig object.
     */
    public void setLastBeautifyConfig(@NonNull BeautifyConfig beautifyConfig, @NonNull BeautifyConfig defaultConfig, BeautifyConfig commonDefaultConfig) {
        Log.i(TAG, "setLastBeautifyConfig");
        mSelectedBeautifyConfig = beautifyConfig;
        mDefaultBeautifyConfig = defaultConfig;
        mBeautyItemAdapter.initItems(mSelectedBeautifyConfig, mDefaultBeautifyConfig, commonDefaultConfig);
        mBeautyItemAdapter.notifyDataSetChanged();
    }

    public void setBeautyConfigViewListener(IBeautyConfigViewListener beautyConfigViewListener) {
        mBeautyConfigViewListener = beautyConfigViewListener;
    }

    /**
     * Both queries return false before the adapter exists.
     */
    public boolean hasDoubleBright() {
        return mBeautyItemAdapter != null && mBeautyItemAdapter.hasDoubleBright();
    }

    public boolean isEnableClarityAndStereo() {
        return mBeautyItemAdapter != null && mBeautyItemAdapter.isEnableClarityAndStereo();
    }

    /**
     * The forbid helper given here is what onItemSelect checks through the adapter.
     */
    public void setBeautyOptionAndForbidHelper(BeautyOption beautyOption, BeautifyForbidHelper forbidHelper) {
        mBeautyOption = beautyOption;
        mBeautyItemAdapter.setBeautyOption(mBeautyOption);
        mBeautyItemAdapter.setBeautifyForbidHelper(forbidHelper);
    }

    public int getItemPosition(BeautyFilterItem beautyFilterItem) {
        return mBeautyItemAdapter.getItemPosition(beautyFilterItem);
    }

    /**
     * Passed as the callback when the double bar is hidden. Logging uses the selected config and
     * the last accepted item.
     */
    public void logPrettifyDoubleSeekbarShow() {
        BeautifyLogger.logPrettifyDoubleSeekbarShowIfNeeded(mSelectedBeautifyConfig, mLastItem);
    }
}
