/*
 * Captures a view, a point array and a pointer id. When run, it looks up FMPlayTextureView.a(view)
 * and, only if that is non-null, forwards the points and id to its onTouchBegin.
 */
package app.view.touch;

import com.kwai.FaceMagic.view.FMPlayTextureView;

public class TouchBeginTask implements Runnable {
    public final FMPlayTextureView view;

    public final float[] points;
    public final int pointerId;

    public TouchBeginTask(FMPlayTextureView view, float[] points, int pointerId) {
        this.view = view;
        this.points = points;
        this.pointerId = pointerId;
    }

    @Override
    public void run() {
        if (FMPlayTextureView.a(view) != null) {
            FMPlayTextureView.a(view).onTouchBegin(this.points, this.pointerId);
        }
    }

}
