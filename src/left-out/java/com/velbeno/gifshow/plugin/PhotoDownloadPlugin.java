/*
 * Provides photo download and save operations on a BaseFeed. Downloads either report through
 * listener objects or emit a File on an RxJava Observable, and atlas images come back as a list of
 * Strings. Overloads let callers add options step by step, such as canAddSharePendant, a
 * DownloadParam, a PhotoDownloadScenePlugin.SCENE value or a listener.
 */
package com.velbeno.gifshow.plugin;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.media.watermark.BitmapAlignType;
import com.velbeno.gifshow.share.PhotoDownloadProgressListener;
import com.velbeno.gifshow.share.download.DownloadParam;
import com.velbeno.gifshow.share.download.PhotoDownloadListener;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface PhotoDownloadPlugin extends Plugin {

    /**
     * Shorter overload without the canAddSharePendant flag.
     */
    void downloadFeed(BaseFeed feed, GifshowActivity activity, String eventId, PhotoDownloadListener listener);

    void downloadFeed(BaseFeed feed, GifshowActivity activity, String eventId, boolean canAddSharePendant, PhotoDownloadListener listener);

    List<String> generatePicFileFromAtlas(BaseFeed feed, boolean sharePendant, PhotoDownloadProgressListener listener);

    /**
     * Takes an array of ImageRequest and returns a single Bitmap.
     */
    Bitmap getBitmapFromRequest(ImageRequest[] requests);

    void handleBitmap(Bitmap bitmap, String fileName, boolean needBackground, boolean needNotifyThumbnail, BitmapAlignType bitmapAlignType);

    /**
     * All three arguments must be non-null; the two-argument overload below drops the
     * DownloadParam.
     */
    Observable<File> newDownloadStartHandle(@NonNull BaseFeed feed, @NonNull GifshowActivity activity, @NonNull DownloadParam param);

    Observable<File> newDownloadStartHandle(@NonNull BaseFeed feed, @NonNull GifshowActivity activity);

    void savePicToLocal(BaseFeed feed, GifshowActivity activity, int source);

    void savePicToLocal(BaseFeed feed, GifshowActivity activity, int source, String imagePath);

    /**
     * Emits a Boolean and takes no activity, unlike the save overloads around it.
     */
    Observable<Boolean> trynaSaveToLocalWithNoPermission(BaseFeed feed);

    void saveToLocal(BaseFeed feed, GifshowActivity activity, String title);

    /**
     * item takes a PhotoDownloadScenePlugin.SCENE value: 0 UNKNOWN, 1 SHARE, 2 POST or 3
     * SCREEN_SHOT.
     */
    void saveToLocal(BaseFeed feed, GifshowActivity activity, String title, @PhotoDownloadScenePlugin.SCENE int item);

    void saveToLocal(BaseFeed feed, GifshowActivity activity, String title, @PhotoDownloadScenePlugin.SCENE int item, PhotoDownloadListener listener);

    void saveToLocal(BaseFeed feed, GifshowActivity activity);

    String getShareLabel(User user);
}
