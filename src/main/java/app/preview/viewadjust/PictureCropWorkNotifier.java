/*
 * Static crop-work callbacks that ignore their listener and event, so crop updates and changes get
 * no reaction through these defaults.
 */
package app.preview.viewadjust;

import com.velbeno.gifshow.util.MultiplePhotosWorkManager;
import com.velbeno.gifshow.v3.previewer.listener.INotifyPictureCropWorkChangedListener;

/**
 * No-op defaults for INotifyPictureCropWorkChangedListener callbacks.
 */
public final class PictureCropWorkNotifier {

    /**
     * Neither method reads the event, so a null event is accepted.
     */
    public static void onCropWorkUpdated(INotifyPictureCropWorkChangedListener listener, MultiplePhotosWorkManager.CropPhotoWorkEvent event) {
    }

    public static void onCropWorkChanged(INotifyPictureCropWorkChangedListener listener, MultiplePhotosWorkManager.CropPhotoWorkEvent event) {
    }
}
