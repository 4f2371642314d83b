package com.velbeno.gifshow.magic.data.repo;

import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit sends the List as one "models" form field per element. The abi argument goes out under
 * the field name "cpu".
 */
public interface MagicModelService {
    /**
     * 获取魔法表情模型配置
     * @param ycnnVersion ycnn版本号
     * @param mmuVersion mmu版本号
     * @param models 模型列表
     * @param abi cpu
     * @return 魔法表情模型配置
     */
    @FormUrlEncoded
    @POST("/rest/n/evdeLia/ycnn/models")
    Observable<Response<YlabModelConfigResponse>> updateYlabModelConfig(@Field("ycnnVersion") String ycnnVersion, @Field("mmuVersion") String mmuVersion, @Field("models") List<String> models, @Field("cpu") String abi);
}
