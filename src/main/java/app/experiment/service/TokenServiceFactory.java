/*
 * Creates a ServiceTokenApi client on each newInstance call. RetrofitManager builds it from the
 * value RouteService.getUrl returns for HTTPS and the API thread scheduler.
 */
package app.experiment.service;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.resources.strings.plugin.factory.PluginFactory;
import app.base.common.route.RouteService;
import app.thread.ThreadSchedulers;

public final class TokenServiceFactory extends PluginFactory<ServiceTokenApi> {
    @Override
    public ServiceTokenApi newInstance() {
        return RetrofitManager.create(Singleton.get(RouteService.class).getUrl(RouteType.HTTPS, ThreadSchedulers.apiScheduler), ServiceTokenApi.class);
    }
}
