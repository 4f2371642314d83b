package app.prettify.config;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.model.response.EncodeConfigResponse;

import i.c.q_2;

public interface EncodeConfigFetcher {
    /**
     * Arguments are positional ints and longs, so a swapped pair still compiles. The first nine
     * parameter types match encodeConfigWithHardwareTestResult exactly.
     */
    q_2<EncodeConfigResponse> encodeConfig(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong, int fourthInt, int fifthInt, long thirdLong, long fourthLong, long fifthLong, String firstText, String secondText, RequestTiming requestTiming);

    q_2<EncodeConfigResponse> encodeConfigWithHardwareTestResult(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong, int fourthInt, int fifthInt, long thirdLong, long fourthLong, boolean firstTestResult, boolean secondTestResult, int sixthInt, long fifthLong, long sixthLong, String firstText, String secondText, RequestTiming requestTiming);
}
