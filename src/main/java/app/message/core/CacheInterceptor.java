package app.message.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the IM file client's requests (resource config, uploads) out of any HTTP cache: each request
 * asks for a fresh answer and the answer is marked not to be stored.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Cache-Control", "no-cache")
                .build();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .header("Cache-Control", "no-store")
                .build();
    }
}
