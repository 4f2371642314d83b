/*
 * shouldInterceptTouch answers false for every callback and motion event, without reading either
 * argument.
 */
package app.camera.album.slideup;

import com.velbeno.gifshow.camera.record.album.slideup.IAlbumSlideUpCallback;

/**
 * 相册滑动帮助类
 */
public final class AlbumSlideUpHelper {

    public static boolean shouldInterceptTouch(IAlbumSlideUpCallback callback, android.view.MotionEvent event) {
        return false;
    }
}
