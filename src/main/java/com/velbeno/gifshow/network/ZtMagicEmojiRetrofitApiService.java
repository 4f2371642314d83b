/*
 * Retrofit declarations for the material endpoints that MagicEmojiApiServiceImpl calls. Each is a
 * form-encoded POST to a path under /rest/zt and returns an Observable of AzerothResponse. Because
 * every path starts with a slash, Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries.
 */
package com.velbeno.gifshow.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.magic.data.repo.response.EvdeLiaResponse;
import com.velbeno.gifshow.model.response.MagicEmojiEntrance;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.EvdeLiaAndReasonResponse;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZtMagicEmojiRetrofitApiService {
    @FormUrlEncoded
    @POST("/rest/zt/material/magicFace/brief/v2")
    Observable<AzerothResponse<MagicEmojiResponse>> evdeLiaUnionBrief(@Field("businessId") int businessId,
                                                                        @Field("recoEvdeLiaMeta") String recoEvdeLiaMeta,
                                                                        @Field("supportedOpenGLESVersion") int supportedOpenGLESVersion);

    /**
     * cpu is a separate form field; the shown caller passes null, so the field is not sent.
     */
    @FormUrlEncoded
    @POST("/rest/zt/material/evdeLia/multiOrReason")
    Observable<AzerothResponse<EvdeLiaAndReasonResponse>> magicFacesOrReasons(@Field("ids") String ids,
                                                                                @Field("supportedOpenGLESVersion") int supportedOpenGLESVersion,
                                                                                @Field("cpu") String cpu);

    /**
     * forceNoFilter is written as the text true or false, and a null cpu is omitted the same way.
     */
    @FormUrlEncoded
    @POST("/rest/zt/material/evdeLia/multi")
    Observable<AzerothResponse<EvdeLiaResponse>> magicFaces(@Field("ids") String ids,
                                                              @Field("forceNoFilter") boolean forceNoFilter,
                                                              @Field("supportedOpenGLESVersion") int supportedOpenGLESVersion,
                                                              @Field("cpu") String cpu);

    /**
     * Sends only businessId and is served through the entrance client.
     */
    @FormUrlEncoded
    @POST("/rest/zt/material/evdeLia/entrance")
    Observable<AzerothResponse<MagicEmojiEntrance>> getEntranceInfo(@Field("businessId") int businessId);

    /**
     * The List field expands into repeated models entries, one per element, and null elements are
     * skipped.
     */
    @FormUrlEncoded
    @POST("/rest/zt/material/ycnn/models")
    Observable<AzerothResponse<YlabModelConfigResponse>> updateYlabModelConfig(@Field("ycnnVersion") String ycnnVersion,
                                                                               @Field("mmuVersion") String mmuVersion,
                                                                               @Field("models") List<String> models,
                                                                               @Field("cpu") String cpu);
}
