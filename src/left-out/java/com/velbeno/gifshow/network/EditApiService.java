/*
 * Declares Retrofit endpoints used by editing flows: fetching an encode configuration from device
 * metrics, getting story music suggestions, and casting or reading photo votes. Each endpoint is a
 * form-encoded POST that returns an RxJava Observable of a wrapped Response. Retrofit builds the
 * implementation, and EditApiServiceManager supplies its base URL. Each @Field becomes a form
 * field with the given name, and a null value is left out of the form. The @Tag RequestTiming is
 * attached to the request object for interceptors to read and is not sent as a field.
 */
package com.velbeno.gifshow.network;

import com.kuaishou.android.post.vote.model.VoteDetailResponse;
import com.kuaishou.android.post.vote.model.VoteResult;
import com.kuaishou.android.post.vote.model.VoteResultResponse;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.model.response.EncodeConfigResponse;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.retrofit.model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface EditApiService {
    /**
     * Sends screen size, SDK level, memory, CPU, storage, a 720p frame write time and two platform
     * strings, and gets back an EncodeConfigResponse. Retrofit writes each primitive as its
     * decimal text, so a call like screenWidthPixels 1080 sends screenWidthPixels=1080.
     */
    @FormUrlEncoded
    @POST("n/encode/android")
    Observable<Response<EncodeConfigResponse>> encodeConfig(@Field("screenWidthPixels") int screenWidthPixels,
                                                            @Field("screenHeightPixels") int screenHeightPixels,
                                                            @Field("sdkVersion") int sdkVersion,
                                                            @Field("memoryTotalSize") long memoryTotalSize,
                                                            @Field("memoryAvailableSize") long memoryAvailableSize,
                                                            @Field("cpuCoreCount") int cpuCoreCount,
                                                            @Field("cpuFrequency") int cpuFrequency,
                                                            @Field("romTotalSize") long romTotalSize,
                                                            @Field("romAvailableSize") long romAvailableSize,
                                                            @Field("writeFrameTimeOf720p") long writeFrameTimeOf720p,
                                                            @Field("boardPlatform") String boardPlatform,
                                                            @Field("systemVersion") String systemVersion,
                                                            @Tag RequestTiming requestTiming);

    /**
     * Uses the same path as encodeConfig and sends the same fields, plus four hardware-encode test
     * values placed before writeFrameTimeOf720p. Booleans go over the wire as the text true or
     * false. The two calls differ only in these extra form fields.
     */
    @FormUrlEncoded
    @POST("n/encode/android")
    Observable<Response<EncodeConfigResponse>> encodeConfigWithHardwareTestResult(@Field("screenWidthPixels") int screenWidthPixels,
                                                                                  @Field("screenHeightPixels") int screenHeightPixels,
                                                                                  @Field("sdkVersion") int sdkVersion,
                                                                                  @Field("memoryTotalSize") long memoryTotalSize,
                                                                                  @Field("memoryAvailableSize") long memoryAvailableSize,
                                                                                  @Field("cpuCoreCount") int cpuCoreCount,
                                                                                  @Field("cpuFrequency") int cpuFrequency,
                                                                                  @Field("romTotalSize") long romTotalSize,
                                                                                  @Field("romAvailableSize") long romAvailableSize,
                                                                                  @Field("hardwareEncodeTestResult") boolean hardwareEncodeTestResult,
                                                                                  @Field("hardwareEncodeCrashHappened") boolean hardwareEncodeCrashHappened,
                                                                                  @Field("hardwareEncodeTestSuccessResolution") int hardwareEncodeTestSuccessResolution,
                                                                                  @Field("hardwareEncodeTestSuccessAverageCostTime") long hardwareEncodeTestSuccessAverageCostTime,
                                                                                  @Field("writeFrameTimeOf720p") long writeFrameTimeOf720p,
                                                                                  @Field("boardPlatform") String boardPlatform,
                                                                                  @Field("systemVersion") String systemVersion,
                                                                                  @Tag RequestTiming requestTiming);

    /**
     * The Java parameter storyMusicReq is sent under the form name extraInfo, so renaming the
     * parameter leaves the request unchanged. A null editSessionId or evdeLiaId is dropped from
     * the form.
     */
    @FormUrlEncoded
    @POST("n/music/story/editPageReco")
    Observable<Response<MusicsResponse>> getStoryMusic(@Field("editSessionId") String editSessionId,
            @Field("evdeLiaId") String evdeLiaId,
            @Field("photoDuration") long photoDuration,
            @Field("extraInfo") String storyMusicReq);

    /**
     * Here option is an int, while voteUsers takes option as a String; both end up as text in the
     * form body.
     */
    @FormUrlEncoded
    @POST("n/photo/vote")
    Observable<Response<VoteResult>> vote(
            @Field("photoId") String photoId,
            @Field("option") int option
    );

    /**
     * Pages through voters with pcursor and count. If pcursor is null it is omitted from the form,
     * and count is always sent.
     */
    @FormUrlEncoded
    @POST("n/photo/voteUsers")
    Observable<Response<VoteDetailResponse>> voteUsers(
            @Field("photoId") String photoId,
            @Field("option") String option,
            @Field("pcursor") String pcursor,
            @Field("count") int count
    );

    /**
     * Fetches the vote result for one photo and sends only its id.
     */
    @FormUrlEncoded
    @POST("n/photo/voteResult")
    Observable<Response<VoteResultResponse>> voteResult(
            @Field("photoId") String photoId
    );
}
