/*
 * Implements MagicModelService by passing each call to a Retrofit service bound to the app's API
 * route.
 */
package com.velbeno.gifshow.network;

import com.velbeno.gifshow.magic.data.repo.MagicModelService;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.model.Response;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import java.util.List;

/** MagicModelService on the app's API route: each call goes to the retrofit service. */
public class MagicModelServiceImpl implements MagicModelService {

    /**
     * Built once per instance when it is constructed. Its base URL comes from the route service's
     * API route, with the API scheduler.
     */
    public final MagicModelService mApiService = RetrofitManager.create(
            Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler),
            MagicModelService.class);

    @Override
    public Observable<Response<YlabModelConfigResponse>> updateYlabModelConfig(String ycnnVersion, String mmuVersion,
                                                                               List<String> models, String abi) {
        // The arguments go through unchanged and the Retrofit Observable is returned as is, with
        // no mapping or thread switch added here.
        return mApiService.updateYlabModelConfig(ycnnVersion, mmuVersion, models, abi);
    }
}
