/*
 * Holds one EditMusicApiService, built by RetrofitManager against the API route URL from
 * RouteService.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.velbeno.gifshow.v3.editor.music.EditMusicApiService;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

public class EditMusicApiServiceManager {
    public static EditMusicApiService sApiService;

    public static synchronized EditMusicApiService getApiService() {
        EditMusicApiService editMusicApiService;
        synchronized (EditMusicApiServiceManager.class) {
            if (sApiService == null) {
                // Built on the first call under the class lock; later calls return the same
                // instance until setEditMusicApiService replaces it.
                sApiService = RetrofitManager.create(Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler), EditMusicApiService.class);
            }
            editMusicApiService = sApiService;
        }
        return editMusicApiService;
    }

    public static void setEditMusicApiService(EditMusicApiService apiService) {
        sApiService = apiService;
    }
}
