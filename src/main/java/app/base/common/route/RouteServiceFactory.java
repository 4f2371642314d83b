package app.base.common.route;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/** register() makes SingletonConfig build the one RouteService through this factory. */
public final class RouteServiceFactory extends PluginFactory<RouteService> {
  public static void register() {
    SingletonConfig.register(RouteService.class, new RouteServiceFactory());
  }

  @Override
  public RouteService newInstance() {
    return new RouteService();
  }
}
