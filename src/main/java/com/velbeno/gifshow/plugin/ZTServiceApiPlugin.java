/*
 * Declares one call that takes kpn, subBiz and kpf strings and returns an RxJava Observable of a
 * Response wrapping a string.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

import retrofit2.http.Field;

public interface ZTServiceApiPlugin extends Plugin {
    Observable<Response<String>> shareId(@Field("kpn") String kpn, @Field("subBiz") String subBiz, @Field("kpf") String kpf);
}
