package com.velbeno.gifshow.media;

import android.content.Context;

import com.kwai.ksvideorendersdk.EditorSDKSoLoader;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.model.KtvMvEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieTransitionEncodeConfig;

import media.sdk.editor.loader.EditorSdkSoLoaderHandlers;

import java.io.File;

/**
 * Holds process-wide static settings: the editor SDK so loader handler, and a
 * MediaProcessorContext that the host supplies through init. MediaDecoder reads both in its static
 * initializer, so init must be called before MediaDecoder is first used.
 */
public final class VideoProcessorSDK {
    /**
     * Starts as DEFAULT_HANDLER. Replacing it only affects MediaDecoder if done before that class
     * loads.
     */
    public static EditorSDKSoLoader.Handler sEditorSDKSoLoaderHandler = EditorSdkSoLoaderHandlers.DEFAULT_HANDLER;
    public static MediaProcessorContext mContext;

    /**
     * Supplies the app context, cache directory, encode configs, a logging switch, and error and
     * event reporting callbacks.
     */
    public interface MediaProcessorContext {
        Context getAppContext();

        File getCacheStorageDirectory();

        EncodeConfig getEncodeConfig();

        KtvMvEncodeConfig getKtvMvEncodeConfig();

        EncodeConfig getLongEncodeConfig();

        EncodeConfig getPhotoMovieEncodeConfig();

        PhotoMovieTransitionEncodeConfig getPhotoMovieTransitionEncodeConfig();

        boolean isMagicEmojiAvailable();

        boolean logable();

        void onError(String key, String message, Throwable throwable, Object... params);

        void onError(String key, Throwable throwable, Object... params);

        void onEvent(String key, String value, Object... params);
    }

    public static void init(MediaProcessorContext context) {
        // A later call replaces the context. getContext returns null until init has been called.
        mContext = context;
    }

    public static MediaProcessorContext getContext() {
        return mContext;
    }
}
