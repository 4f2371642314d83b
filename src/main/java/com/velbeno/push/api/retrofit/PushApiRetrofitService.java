package com.velbeno.push.api.retrofit;

import com.velbeno.gifshow.push.model.PushRegisterResponse;
import com.velbeno.retrofit.annotations.ExponentialAPIRetryPolicy;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import i.c.o_2;

import r.x.c;
import r.x.e;
import r.x.n_2;
import r.x.w;

/**
 * Only token registration carries a retry policy; the click and receive reports do not.
 */
public interface PushApiRetrofitService {

    @ExponentialAPIRetryPolicy(exponentialBase = 0, initDelay = 30)
    @e
    @n_2
    o_2<Response<PushRegisterResponse>> registerPushToken(@w String path, @c("provider") int provider, @c("provider_token") String token);

    @e
    @n_2
    o_2<Response<ActionResponse>> reportPushClick(@w String path, @c("push_back") String pushBack);

    @e
    @n_2
    o_2<Response<ActionResponse>> reportPushReceive(@w String path, @c("push_back") String pushBack);
}
