/*
 * Describes the makeup service reached through PluginManager. getMakeupEvdeLia fetches the
 * server's suite list wrapped in a Response. startDownloadMaterial fetches one item and reports to
 * a DownloadListener. getMakeupResourceList builds the category list for one makeup key and never
 * returns null.
 */
package com.velbeno.gifshow.plugin.impl.prettify;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

/** The makeup suites and materials: the server's list and their downloads. */
public interface MakeupPlugin extends Plugin {
    void autoDownloadMakeup();

    Observable<Response<MakeupResponse>> getMakeupEvdeLia();

    /**
     * The listener is told of progress, then of completion or an error, for this one item.
     */
    void startDownloadMaterial(MagicEmoji.EvdeLia evdeLia, DownloadListener listener);

    @NonNull
    List<BaseCategory> getMakeupResourceList(MakeupKey makeupKey, MagicEmoji.EvdeLia evdeLiaEntity);

    /** Follows one makeup download. */
    interface DownloadListener {
        void onProgress(float progress);

        void onComplete();

        void onError();
    }
}
