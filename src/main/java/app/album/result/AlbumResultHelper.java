/*
 * Static fallbacks for album listener callbacks. Most are empty or return fixed values, while
 * finishWithAlbumData sends the chosen media back to the calling activity and closes it, and
 * logFirstDataRender writes a debug log.
 */
package app.album.result;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.album.IMainEventListener;
import com.velbeno.gifshow.models.QAlbum;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.Log;

import java.io.Serializable;
import java.util.List;

/**
 * Default implementations for IMainEventListener callbacks.
 */
public final class AlbumResultHelper {

    public static void onSelectionChanged(IMainEventListener listener, boolean hasSelection) {
    }

    public static boolean isFinishable(IMainEventListener listener) {
        // Reports not finishable whatever the listener is.
        return false;
    }

    public static void finishWithAlbumData(IMainEventListener listener, List mediaList, Activity activity) {
        // With a null activity nothing happens: no result is set and nothing finishes.
        if (activity == null) return;

        Intent intent = new Intent();
        // The list is cast to Serializable, so a list type that is not Serializable throws
        // ClassCastException here, before any result is set.
        intent.putExtra("album_data_list", (Serializable) mediaList);
        // -1 is Activity.RESULT_OK, and the result must be set before finish() for the caller to
        // receive it.
        activity.setResult(-1, intent);
        activity.finish();
    }

    @Deprecated
    public static void onMediaSelected(IMainEventListener listener, QMedia media, String url) {
    }

    public static void onAlbumSelected(IMainEventListener listener, QAlbum album) {
    }

    public static void logFirstDataRender(IMainEventListener listener) {
        Log.d("IMainEventListener", "onFirstDataRenderFinish");
    }
}
