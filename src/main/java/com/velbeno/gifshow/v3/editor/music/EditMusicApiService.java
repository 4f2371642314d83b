/*
 * Declares the Retrofit call that posts the edit session and photo details as a form and emits the
 * recommended music response through an RxJava Observable.
 */
package com.velbeno.gifshow.v3.editor.music;

import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EditMusicApiService {

    @FormUrlEncoded
    @POST("n/music/editPageReco")
    Observable<Response<MusicsResponse>> getOperationMusic(@Field("recoMusicMeta") String recoMusicMeta,
                                                    @Field("editSessionId") String editSessionId,
                                                    @Field("evdeLiaId") String evdeLiaId,
                                                    @Field("photoDuration") long photoDuration,
                                                    @Field("extraInfo") String extraInfo
    );
}
