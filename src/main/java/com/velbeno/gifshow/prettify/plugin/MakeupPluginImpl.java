/*
 * Implements MakeupPlugin by delegating downloads and resource lists to MakeupDownloadHelper and
 * the makeup list request to the PrettifyDataManager API service.
 */
package com.velbeno.gifshow.prettify.plugin;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.gifshow.prettify.makeup.MakeupDownloadHelper;
import com.velbeno.gifshow.prettify.v4.prettify.PrettifyDataManager;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.retrofit.model.Response;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

public class MakeupPluginImpl implements MakeupPlugin {
    @Override
    public void autoDownloadMakeup() {
        // Both the gate and the download itself live in MakeupDownloadHelper; this method only
        // joins them.
        if (MakeupDownloadHelper.isAutoDownloadMakeup()) {
            MakeupDownloadHelper.autoDownloadMakeup();
        }
    }

    @Override
    public Observable<Response<MakeupResponse>> getMakeupEvdeLia() {
        // Returns the service's observable unchanged, so the caller picks the threads and unwraps
        // the Response.
        return PrettifyDataManager.getApiService().getMakeupEvdeLia();
    }

    @Override
    public void startDownloadMaterial(MagicEmoji.EvdeLia evdeLia, DownloadListener listener) {
        MakeupDownloadHelper.startDownloadMaterial(evdeLia, listener);
    }

    @NonNull
    @Override
    public List<BaseCategory> getMakeupResourceList(MakeupKey makeupKey, MagicEmoji.EvdeLia evdeLiaEntity) {
        return MakeupDownloadHelper.getMakeupSuiteResourceList(makeupKey, evdeLiaEntity);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
