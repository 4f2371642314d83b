/*
 * Requests an encode config and returns it as an RxJava Observable of EncodeConfigResponse. The
 * second method also takes two boolean hardware test results and extra numbers.
 */
package app.prettify.config;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.model.response.EncodeConfigResponse;

import io.reactivex.Observable;

public interface EncodeConfigFetcher {
    Observable<EncodeConfigResponse> encodeConfig(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong, int fourthInt, int fifthInt, long thirdLong, long fourthLong, long fifthLong, String firstText, String secondText, RequestTiming requestTiming);

    /**
     * Its first nine parameters have the same types as in encodeConfig. After those, the two
     * booleans come where encodeConfig has its fifth long, so arguments cannot be moved between
     * the two methods by position.
     */
    Observable<EncodeConfigResponse> encodeConfigWithHardwareTestResult(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong, int fourthInt, int fifthInt, long thirdLong, long fourthLong, boolean firstTestResult, boolean secondTestResult, int sixthInt, long fifthLong, long sixthLong, String firstText, String secondText, RequestTiming requestTiming);
}
