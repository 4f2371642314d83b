package com.velbeno.gifshow;

import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The edit page's text requests: the subtitles the user kept, posted under their edit session. */
public interface EditTextApiService {

    @FormUrlEncoded
    @POST("n/edit/subtitle/post")
    Observable<Response<ActionResponse>> postSubtitle(@Field("editSessionId") String editSessionId,
                                                      @Field("subtitle") String subtitle);
}
