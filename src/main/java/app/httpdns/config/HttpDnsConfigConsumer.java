/*
 * Receives HttpDnsConfig objects that the AutoParseJsonConsumer base parses with the shared Gson
 * instance. register adds an instance to ConsumerRegistry, and doAccept then stores each config in
 * NetworkSettings and passes any resolve section to the DnsResolver singleton.
 */
package app.httpdns.config;

import app.config.consumer.ConsumerRegistry;
import app.gson.config.GsonHolder;
import app.resources3.NetworkSettings;
import com.velbeno.httpdns.DnsResolver;
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;
import com.velbeno.utility.singleton.Singleton;

/**
 * Responsible for receiving Http DNS Config and doing all the dirty work.
 */
public class HttpDnsConfigConsumer extends AutoParseJsonConsumer<HttpDnsConfig> {

  public HttpDnsConfigConsumer() {
    super(() -> GsonHolder.GSON);
  }

  public static void register() {
    ConsumerRegistry.register(new HttpDnsConfigConsumer());
  }

  @Override
  public void doAccept(HttpDnsConfig httpDnsConfig) {
    NetworkSettings.setHttpDnsConfig(httpDnsConfig);
    // A null resolve section leaves the resolver's current settings untouched, although the config
    // is still stored above.
    if (httpDnsConfig.mResolveConfig != null) {
      // Update the DnsResolver's config.
      Singleton.get(DnsResolver.class).updateConfig(httpDnsConfig.mResolveConfig);
    }
  }
}
