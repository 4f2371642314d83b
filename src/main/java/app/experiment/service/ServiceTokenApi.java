package app.experiment.service;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.abtest.network.ABTestServiceTokenResponse;
import com.velbeno.retrofit.model.Response;

import i.c.q_2;

import u.b.c_2;
import u.b.e_2;
import u.b.n_2;
import u.b.w_2;

/**
 * Fetches a service token for a sid; TokenServiceFactory binds it to the HTTPS route.
 */
public interface ServiceTokenApi {
    @e_2
    @n_2("n/token/infra/getServiceToken")
    q_2<Response<ABTestServiceTokenResponse>> getPassportServiceToken(@c_2("sid") String str, @w_2 RequestTiming requestTiming);
}
