/*
 * Builds a new HTTP client and Retrofit instance on every call and returns a generated
 * implementation of the service interface passed to the last call. Nothing is cached, so two calls
 * give two separate clients.
 */
package app.httpdns;

import com.velbeno.gifshow.httpdns.KwaiResolveConfigService;

import g.s.b.c.a_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import q.d_2;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

public final class HttpDnsServiceFactory {
    public static KwaiResolveConfigService createKwaiResolveConfigService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a((d_2) null);
        // The same 15-second duration goes to three separate builder calls.
        builder.a(15L, TimeUnit.SECONDS);
        builder.b(15L, TimeUnit.SECONDS);
        builder.c(15L, TimeUnit.SECONDS);
        builder.a(new a_2("httpdns"));
        OkHttpClient client = builder.a();
        Retrofit.Builder builder2 = new Retrofit.Builder();
        // Retrofit's builder needs a base URL before build, and the service's relative paths
        // resolve against this fixed string.
        builder2.a("http://fake.example");
        builder2.a(client);
        builder2.a(u.a.a.a_2.create());
        // Lets the service methods return RxJava 2 types instead of Call.
        builder2.a(RxJava2CallAdapterFactory.create());
        return builder2.a().a(KwaiResolveConfigService.class);
    }
}
