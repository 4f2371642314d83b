/*
 * Captures a view and a scale type so that a later run passes both to the static
 * FMPlayTextureView.a(view, scaleType), on whichever thread executes it.
 */
package app.view.touch;

import com.kwai.FaceMagic.view.FMPlayTextureView;

public class ScaleTypeRunnable implements Runnable {

    public final FMPlayTextureView view;
    public final FMPlayTextureView.ScaleType scaleType;

    public ScaleTypeRunnable(FMPlayTextureView view, FMPlayTextureView.ScaleType scaleType) {
        this.view = view;
        this.scaleType = scaleType;
    }

    @Override
    public void run() {
        FMPlayTextureView.a(view, scaleType);
    }

}
