/*
 * Plugin factory that builds an ApiService by asking the RouteService singleton for the API route
 * URL, passing the API scheduler, and handing that URL to RetrofitManager.
 */
package app.api.provider;

import app.thread.ThreadSchedulers;
import app.base.common.route.RouteService;
import app.resources.strings.plugin.factory.PluginFactory;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

public final class ApiServiceProvider extends PluginFactory<ApiService> {

  @Override
  public ApiService newInstance() {
    return RetrofitManager.create(
        Singleton.get(RouteService.class).getUrl(RouteType.API, ThreadSchedulers.apiScheduler),
        ApiService.class);
  }
}
