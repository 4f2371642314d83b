/*
 * Sends API requests for one SDK through Azeroth's requester, with a normalized base path put in
 * front of each request path. get(subBiz) returns a Dispatcher cached per sub-business by a
 * BizDispatcher, so repeated calls with the same name share one instance. Each Dispatcher reads
 * its outer delegator's SDK name and base path when it sends. toJson serializes with one shared
 * Gson.
 */
package com.kwai.middleware.bizbase;

import com.google.gson.Gson;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.Callback;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import java.util.Map;

public class ApiRequestDelegator {

    public BizDispatcher<Dispatcher> mDispatchers = new BizDispatcher<Dispatcher>() {
        @Override
        public Dispatcher create(String subBiz) {
            return new Dispatcher(subBiz);
        }
    };
    public final String mSdkName;
    public final String mBasePath;

    public ApiRequestDelegator(String sdkName, String basePath) {
        mSdkName = sdkName;
        // A null or "/" base gives an empty prefix, so concat leaves request paths unchanged;
        // otherwise one trailing slash is removed, so "/api/" becomes "/api".
        if (basePath == null || basePath.equals("/")) {
            mBasePath = "";
        } else {
            // strip the trailing slash
            basePath = basePath.endsWith("/")
                    ? basePath.substring(0, basePath.lastIndexOf("/"))
                    : basePath;
            mBasePath = basePath;
        }
    }

    /**
     * Holder builds the Gson on first use of toJson, through class initialization.
     */
    private static final class Holder {
        public static final Gson sGson = new GsonBuilder().create();
    }

    @NonNull
    public static <T> String toJson(T object) {
        // Null gives "{}" instead of the "null" text Gson would write.
        if (object == null) {
            return "{}";
        }
        return Holder.sGson.toJson(object);
    }

    public Dispatcher get(String subBiz) {
        return mDispatchers.get(subBiz);
    }

    public class Dispatcher {
        public final String mSubBiz;

        public Dispatcher(String subBiz) {
            mSubBiz = subBiz;
        }

        public <T> void doRequest(String method, String requestPath,
                Map<String, String> headers,
                Map<String, String> params,
                Map<String, String> tags,
                Class<T> cls, Callback<T> callback) {
            // A new requester is built on every call, and callbacks are not forced onto the main
            // thread; the argument order here is path, method, params, headers, which differs from
            // this method's own order.
            Azeroth.get().newApiRequesterBuilder(mSdkName)
                    .setSubBiz(mSubBiz)
                    .setObserveOnMainThread(false)
                    .build()
                    .doRequest(mBasePath.concat(requestPath), method,
                            params, headers, tags, cls, callback);
        }
    }
}
