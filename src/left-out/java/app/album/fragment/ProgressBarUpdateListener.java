/*
 * Feeds a float ValueAnimator's values into a KsAlbumAttrAnimProgressBar while the bar is visible,
 * in steps larger than 2. It records the last applied value in state that
 * ProgressBarRepeatListener resets.
 */
package app.album.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import com.kwai.moved.ks_page.fragment.KsAlbumAttrAnimProgressBar;

public class ProgressBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final KsAlbumAttrAnimProgressBar progressBar;

    public ProgressBarUpdateListener(KsAlbumAttrAnimProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (progressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        // The cast requires an animator that produces Float values.
        float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Only advance once the animated value has moved on by more than 2
        if (animatedValue - KsAlbumAttrAnimProgressBar.getLastProgress(progressBar) > 2.0F) {
            progressBar.updateProgress(animatedValue);
            KsAlbumAttrAnimProgressBar.setLastProgress(progressBar, animatedValue);
            // Current progress grows by a fixed 2 per applied step, not by the actual jump: with
            // last 5 and value 7.5, the bar gets 7.5 and the current progress gains 2.
            KsAlbumAttrAnimProgressBar.setCurrentProgress(progressBar, KsAlbumAttrAnimProgressBar.getCurrentProgress(progressBar) + 2.0F);
        }
    }
}
