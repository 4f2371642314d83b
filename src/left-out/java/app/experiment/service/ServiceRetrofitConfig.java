/*
 * Configures Retrofit for one service from a service key and a base-URL supplier. Request params
 * are built from these on each buildParams call. A static cache shares one OkHttpClient among all
 * instances with the same key.
 */
package app.experiment.service;

import com.velbeno.gifshow.retrofit.KwaiRetrofitConfig;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.router.RouteType;
import com.velbeno.utility.function.Supplier;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class ServiceRetrofitConfig extends KwaiRetrofitConfig {
    public static Map<String, OkHttpClient> clientCache = new HashMap<>();
    public String serviceKey;
    public Supplier<ServiceParams> paramsSupplier;

    public ServiceRetrofitConfig(RouteType routeType, Scheduler converterFactory, String serviceKey, Supplier<String> baseUrl) {
        super(routeType, converterFactory);
        this.serviceKey = serviceKey;
        // The lambda captures the constructor arguments, so each call creates a fresh
        // ServiceParams from the same key and URL supplier.
        this.paramsSupplier = () -> new ServiceParams(serviceKey, baseUrl);
    }

    // One client is shared per service key
    @Override
    public OkHttpClient buildClient() {
        OkHttpClient cachedClient = clientCache.get(this.serviceKey);
        if (cachedClient == null) {
            // The first config for a key builds the client from createOkHttpClientBuilder(15).
            // Later configs with that key reuse it, whatever their own settings.
            cachedClient = createOkHttpClientBuilder(15).a();
            clientCache.put(this.serviceKey, cachedClient);
        }
        return cachedClient;
    }

    @Override
    public RetrofitConfig.Params buildParams() {
        return paramsSupplier.get();
    }
}
