/*
 * Retrofit interface with one form-encoded POST to n/token/infra/getServiceToken. The string goes
 * in the sid field and a RequestTiming is attached as a request tag. The Observable emits the
 * wrapped token response.
 */
package app.experiment.service;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.api.ABTestServiceTokenResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface ServiceTokenApi {
    @FormUrlEncoded
    @POST("n/token/infra/getServiceToken")
    Observable<Response<ABTestServiceTokenResponse>> getPassportServiceToken(@Field("sid") String str, @Tag RequestTiming requestTiming);
}
