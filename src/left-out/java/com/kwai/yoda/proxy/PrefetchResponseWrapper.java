package com.kwai.yoda.proxy;

import q.K;

/**
 * Prefetch event key paired with its cached response.
 */
public class PrefetchResponseWrapper {

    public String mEventKey;
    public K mResponse;

    /**
    * @param mKey prefetch event key
    * @param response prefetched response
    * */
    public PrefetchResponseWrapper(String mKey, K response){
        this.mEventKey = mKey;
        this.mResponse = response;
    }

    public String getEventKey() {
        return mEventKey;
    }

    public K getResponse() {
        return mResponse;
    }
}
