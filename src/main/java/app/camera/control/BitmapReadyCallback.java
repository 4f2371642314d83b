/*
 * Callback interface that receives a Bitmap once one is ready.
 */
package app.camera.control;

import android.graphics.Bitmap;

public interface BitmapReadyCallback {

    void onBitmapReady(Bitmap bitmap);
}
