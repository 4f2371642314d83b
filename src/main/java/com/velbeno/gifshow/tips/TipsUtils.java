/*
 * Shows tips views over a target view and removes them again. Showing passes a Tips to applyTo
 * with a key: the TipsType ordinal, or a raw view's hashCode. Hiding acts only when the target's
 * parent is a TipsContainer, removing the direct child whose id equals the key. The target is then
 * made invisible if a remaining child's Tips asks for that, and once the target is the only child
 * the container is swapped back out for it.
 */
package com.velbeno.gifshow.tips;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.retrofit.model.KwaiException;

public class TipsUtils {

    /**
     * True for exactly the three constants built with both a description id and an icon id.
     */
    public static boolean isEmptyStateTipType(TipsType tipsType) {
        if (tipsType == TipsType.LOADING_FAILED || tipsType == TipsType.LOADING_FAILED_WITHOUT_RETRY
                || tipsType == TipsType.EMPTY) {
            return true;
        } else {
            return false;
        }
    }

    public static View showTips(View targetView, TipsType tipsType) {
        // The ordinal doubles as the key that hideTips(View, TipsType...) later matches against
        // child ids.
        return tipsType.createTips(targetView.getContext()).applyTo(targetView, tipsType.ordinal());
    }

    public static View showEmptyStateTips(View targetView, TipsType tipsType, KwaiEmptyStateView.Builder builder) {
        // For types outside the three empty state types, createEmptyStateTips falls back to
        // createTips, so the builder has no effect.
        return tipsType.createEmptyStateTips(targetView.getContext(), builder).applyTo(targetView, tipsType.ordinal());
    }

    public static void showTips(View targetView, View tipsView) {
        new Tips(tipsView).applyTo(targetView, tipsView.hashCode());
    }

    public static void hideTips(View targetView, View tipsView) {
        hideTips(targetView, tipsView.getId());
    }

    public static void hideTips(View targetView, TipsType... tipsTypes) {
        // A null target, a null array or an empty one does nothing; otherwise each type is hidden
        // in turn by its ordinal.
        if (targetView == null || tipsTypes == null || tipsTypes.length == 0) {
            return;
        }
        for (TipsType type : tipsTypes) {
            hideTips(targetView, type.ordinal());
        }
    }

    /**
     * Scans only direct children and returns the first with the id, or null when none matches.
     */
    public static View findChildViewById(ViewGroup viewGroup, int targetId) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == targetId) {
                return child;
            }
        }
        return null;
    }

    public static void hideTips(View targetView, int tipsViewId) {
        ViewGroup container = (ViewGroup) targetView.getParent();
        // Nothing is hidden unless the target is already wrapped in a TipsContainer.
        if (!(container instanceof TipsContainer)) {
            return;
        }
        View tipsView = findChildViewById(container, tipsViewId);
        hideTipsInternal(targetView, tipsView);
    }

    public static void hideTipsInternal(View targetView, View tipsView) {
        boolean hideTarget = false;
        ViewGroup container = (ViewGroup) targetView.getParent();
        if (!(container instanceof TipsContainer)) {
            return;
        }
        container.removeView(tipsView);

        // Children with a null tag are skipped, and the first Tips with mHideTarget set is enough
        // to keep the target invisible.
        for (int i = 0; i < container.getChildCount(); i++) {
            Tips curTips = (Tips) container.getChildAt(i).getTag();
            if (curTips == null) {
                continue;
            }
            if (curTips.mHideTarget) {
                hideTarget = true;
                break;
            }
        }
        targetView.setVisibility(hideTarget ? View.INVISIBLE : View.VISIBLE);
        // The target is itself a child of the container, so one child left means every tips view
        // is gone. Example: a target with two tips goes from three children to two, then one, and
        // only the second hide unwraps it.
        if (container.getChildCount() == 1) {
            removeContainerView(container, targetView);
        }
    }

    /*
     * this method remove view contains tipsview inside
     * and leave real target view
     */
    public static void removeContainerView(ViewGroup container, View targetView) {
        // Layout params and index are read before removal so the target takes the container's
        // exact slot and layout params.
        ViewGroup parent = (ViewGroup) container.getParent();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // get  view index
        int index = parent.indexOfChild(container);
        // remove view
        parent.removeViewAt(index);
        // The target is detached from the container first, because addView throws
        // IllegalStateException for a view that still has a parent.
        if (targetView.getParent() != null) {
            ((ViewGroup) targetView.getParent()).removeView(targetView);
        }
        // add view to it's parent
        parent.addView(targetView, index, layoutParams);
    }

    public static View showLoadingFailedTips(View targetView, Throwable throwable, View.OnClickListener retryOnClickListener) {
        String errorMessage = null;
        // Only a KwaiException supplies a message; any other throwable, including null, passes
        // null on.
        if (throwable instanceof KwaiException) {
            errorMessage = ((KwaiException) throwable).mErrorMessage;
        }
        return showLoadingFailedTips(targetView, errorMessage, retryOnClickListener);
    }

    public static View showLoadingFailedTips(View targetView, CharSequence detailErrorMessage,
                                             View.OnClickListener retryButtonClickListener) {
        // Built through showTips rather than showEmptyStateTips, so the retry listener and
        // optional message are applied afterwards by a new builder on the returned view.
        View tipView = showTips(targetView, TipsType.LOADING_FAILED);
        KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
        builder.setRetryClickListener(retryButtonClickListener);
        if (detailErrorMessage != null) {
            builder.setDescription(detailErrorMessage);
        }
        builder.apply(tipView);

        return tipView;
    }
}
