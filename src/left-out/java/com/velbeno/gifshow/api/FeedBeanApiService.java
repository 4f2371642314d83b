/*
 * Declares a Retrofit endpoint that posts a form-encoded photo info list and emits the server's
 * PhotoResponse, wrapped in Response, through an RxJava Observable.
 */
package com.velbeno.gifshow.api;

import com.velbeno.gifshow.model.PhotoInfoList;
import com.velbeno.gifshow.model.converter.PhotoInfoListConverter;
import com.velbeno.gifshow.model.response.PhotoResponse;
import com.velbeno.retrofit.annotations.StringConverterAdapter;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedBeanApiService {
    
    /**
     * The whole list is sent as the single form field photoInfos, with PhotoInfoListConverter
     * named as its string converter.
     */
    @FormUrlEncoded
    @POST("n/photo/info2")
    Observable<Response<PhotoResponse>> getPhotoInfos(
            @Field("photoInfos") @StringConverterAdapter(PhotoInfoListConverter.class) PhotoInfoList photoInfoList);

}
