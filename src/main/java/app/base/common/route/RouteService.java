package app.base.common.route;

import com.google.gson.Gson;
import com.velbeno.retrofit.BaseRetrofitConfig;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.router.RouteType;

import app.api.BaseApi;
import app.gson.config.GsonBuilderHolder;

import io.reactivex.Scheduler;

/**
 * Resolves a route to the server its services call (Singleton.get(RouteService.class), made by
 * RouteServiceFactory). Every route of this app is on its api server (BaseApi.baseUrl), which the
 * server setting points at the test, online or local server; the answers are the result envelope.
 */
public class RouteService {

  /** The config of a service on the route, its calls running on the scheduler. */
  public RetrofitConfig getUrl(RouteType routeType, Scheduler scheduler) {
    return new RouteRetrofitConfig(routeType, scheduler);
  }

  private static final class RouteRetrofitConfig extends BaseRetrofitConfig {
    private final RouteType mRouteType;

    RouteRetrofitConfig(RouteType routeType, Scheduler scheduler) {
      super(scheduler);
      mRouteType = routeType;
    }

    @Override
    public String buildBaseUrl() {
      return BaseApi.INSTANCE.getBaseUrl();
    }

    @Override
    public Gson buildGson() {
      return GsonBuilderHolder.GSON;
    }

    @Override
    public String toString() {
      return "route " + mRouteType + " " + buildBaseUrl();
    }
  }
}
