package com.velbeno.gifshow.v3.editor.decoration;

import android.app.Activity;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import java.util.Collections;
import java.util.List;
import android.view.ViewGroup;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.PicturesContainer;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import java.util.concurrent.atomic.AtomicInteger;

/** Keeps the decoration layer over the pictures while the edit panel pulls the preview up. */
public final class DecorationViewUtils {

    /** The space above a decoration timeline. */
    public static final int DECORATION_TOP_PADDING = CommonUtil.dip2px(12);

    private DecorationViewUtils() {
    }

    /**
     * Lays the decoration container over the pictures container as it now stands: the same size,
     * its top moved by the pictures' top from where the container first stood (kept in
     * initialTopMargin, Integer.MIN_VALUE until the first call); then onAdjusted runs.
     */
    public static void adjustPulledDecorationViewSize(TimelineSavedData timelineSavedData, Integer totalDuration,
            EditDecorationContainerView containerView, PicturesContainer picturesContainer,
            AtomicInteger initialTopMargin, Runnable onAdjusted, Activity activity) {
        if (containerView == null || picturesContainer == null || activity == null || activity.isFinishing()) {
            return;
        }
        picturesContainer.post(() -> {
            ViewGroup.LayoutParams params = containerView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                initialTopMargin.compareAndSet(Integer.MIN_VALUE, margins.topMargin);
                margins.topMargin = initialTopMargin.get() + picturesContainer.getTop();
            }
            if (picturesContainer.getWidth() > 0 && picturesContainer.getHeight() > 0) {
                params.width = picturesContainer.getWidth();
                params.height = picturesContainer.getHeight();
            }
            containerView.setLayoutParams(params);
            if (onAdjusted != null) {
                onAdjusted.run();
            }
        });
    }

    /** Orders the project's sub assets by the layer (z index) their opaque tag names, lowest first. */
    public static void sortAnimatedSubAsset(List<EditorSdk2.AnimatedSubAsset> assets) {
        Collections.sort(assets, (a, b) -> Integer.compare(
                AnimatedSubAssetDraftUtil.getZIndexFromAnimatedSubAsset(a.opaque),
                AnimatedSubAssetDraftUtil.getZIndexFromAnimatedSubAsset(b.opaque)));
    }
}
