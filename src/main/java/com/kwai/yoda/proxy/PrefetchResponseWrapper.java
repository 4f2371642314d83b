package com.kwai.yoda.proxy;

import okhttp3.Response;

/**
 * Prefetch event key paired with its cached response.
 */
public class PrefetchResponseWrapper {

    public String mEventKey;
    public Response mResponse;

    /**
    * @param mKey prefetch event key
    * @param response prefetched response
    * */
    public PrefetchResponseWrapper(String mKey, Response response){
        this.mEventKey = mKey;
        this.mResponse = response;
    }

    public String getEventKey() {
        return mEventKey;
    }

    public Response getResponse() {
        return mResponse;
    }
}
