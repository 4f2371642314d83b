/*
 * Declares the Retrofit endpoints used while recording: magic music for an id, province lookup
 * with or without coordinates, recognition descriptions, and a multipart template recommendation.
 * Each returns an Observable of the app's Response wrapper.
 */
package com.velbeno.gifshow.networking;

import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.DescAllResponse;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.model.response.MagicMusicsResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RecordApiService {
    public static final String RECOMMEND_KEY = "recognitionParams";
    @FormUrlEncoded
    @POST(value="/rest/n/music/magicMusic")
    Observable<Response<MagicMusicsResponse>> getMagicMusic(@Field(value="evdeLiaId") long evdeLiaId);

    /**
     * Both overloads share one path; this one sends no body, while the next sends latitude and
     * longitude as form fields.
     */
    @POST(value="/rest/n/location/getProvince")
    Observable<Response<String>> getProvince();

    @FormUrlEncoded
    @POST(value="/rest/n/location/getProvince")
    Observable<Response<String>> getProvince(@Field(value="latitude") double latitude, @Field(value="longitude") double longitude);

    @POST(value="/rest/n/shoot/recognize/desc/all")
    Observable<Response<DescAllResponse>> getRecognizeAllDesc();

    /**
     * Sends the single given part as the multipart body, so the caller builds that part, including
     * its name and content.
     */
    @POST(value="/rest/n/shoot/recognize/recommend")
    @Multipart
    Observable<Response<RecommendResponse>> getRecommendTempla(@Part MultipartBody.Part params);
}
