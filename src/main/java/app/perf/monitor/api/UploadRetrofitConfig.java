package app.perf.monitor.api;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.InitApiRequesterParams;
import com.velbeno.retrofit.BaseRetrofitConfig;

import io.reactivex.Scheduler;

import java.util.List;

/**
 * The performance upload service's config: it calls the api host the app gave the middleware
 * (its first host, with the middleware's scheme) and runs its calls on the given scheduler.
 */
public class UploadRetrofitConfig extends BaseRetrofitConfig {

  public UploadRetrofitConfig(Scheduler scheduler) {
    super(scheduler);
  }

  @Override
  public String buildBaseUrl() {
    InitApiRequesterParams params = Azeroth.get().getInitParams().getApiRequesterParams();
    List<String> hosts = params.getHosts();
    if (hosts == null || hosts.isEmpty()) {
      throw new IllegalStateException("perf upload: no api host");
    }
    String host = hosts.get(0);
    String base = host.contains("://") ? host : (params.useHttps() ? "https://" : "http://") + host;
    return base.endsWith("/") ? base : base + "/";
  }
}
