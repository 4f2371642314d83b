/*
 * Closes the body source of a response, skipping responses whose wrapper type is OK_HTTP_RESPONSE;
 * a null response, body or source is skipped, and any exception from closing is swallowed.
 */
package app.network;

import com.androidnetworking.common.ResponseType;

import app.common.ResponseWrapper;

import okhttp3.Response;

public final class ResponseCloser {
    public static void closeSource(Response response, ResponseWrapper responseWrapper) {
        if (responseWrapper.getResponseType() != ResponseType.OK_HTTP_RESPONSE) {
            if (response != null && response.body() != null && response.body().source() != null) {
                try {
                    response.body().source().close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
