package com.velbeno.gifshow.api;

import com.velbeno.gifshow.model.PhotoInfoList;
import com.velbeno.gifshow.model.converter.PhotoInfoListConverter;
import com.velbeno.gifshow.model.response.PhotoResponse;
import com.velbeno.retrofit.annotations.StringConverterAdapter;
import com.velbeno.retrofit.model.Response;

import i.c.q_2;

import u.b.c_2;
import u.b.e_2;
import u.b.n_2;

/**
 * Retrofit interface for photo info lookups, built in FeedBeanServiceBuilder.
 */
public interface FeedBeanApiService {
    
    /**
     * The photoInfos parameter is turned into one string by PhotoInfoListConverter.
     */
    @e_2
    @n_2("n/photo/info2")
    q_2<Response<PhotoResponse>> getPhotoInfos(
            @c_2("photoInfos") @StringConverterAdapter(PhotoInfoListConverter.class) PhotoInfoList photoInfoList);

}
