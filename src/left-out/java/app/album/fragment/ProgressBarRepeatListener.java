/*
 * Rewinds a KsAlbumAttrAnimProgressBar on each animator repeat. It resets the shared last and
 * current progress values that ProgressBarUpdateListener reads, then updates the bar from its
 * initial progress while keeping its visibility state.
 */
package app.album.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.moved.ks_page.fragment.KsAlbumAttrAnimProgressBar;

public class ProgressBarRepeatListener extends AnimatorListenerAdapter {

    public final KsAlbumAttrAnimProgressBar progressBar;

    public ProgressBarRepeatListener(KsAlbumAttrAnimProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        KsAlbumAttrAnimProgressBar.setLastProgress(progressBar, 5.0F);
        // Example: max 100, divisor 4 and multiplier 2 subtract 100 / 4 * 2 = 50 from the current
        // progress.
        KsAlbumAttrAnimProgressBar.setCurrentProgress(
                progressBar,
                KsAlbumAttrAnimProgressBar.getCurrentProgress(progressBar) - ((KsAlbumAttrAnimProgressBar.getMaxProgress().floatValue() / KsAlbumAttrAnimProgressBar.getProgressDivisor(progressBar)) * KsAlbumAttrAnimProgressBar.getProgressMultiplier(progressBar))
        );
        // The state is saved before updateProgress and restored after it, so the update cannot
        // leave the visibility state changed.
        int mVisibility = progressBar.getVisibilityState();
        progressBar.updateProgress(progressBar.getInitialProgress());
        progressBar.setVisibilityState(mVisibility);
    }

    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }
}
