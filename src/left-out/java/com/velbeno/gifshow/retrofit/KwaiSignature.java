/*
 * Supplies request signing for the Retrofit layer. Path and query parameters are flattened and
 * signed into a "sig" pair, and token signing is handed to a shared helper that receives this
 * object.
 */
package com.velbeno.gifshow.retrofit;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.velbeno.gifshow.util.CPU;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.utils.ParamsUtils;

import app.network.defaults.SignatureUtils;
import common.utility.app.context.AppContextHolder;

import java.util.Map;

import okhttp3.Request;

import org.apache.internal.commons.io.Charsets;

public class KwaiSignature implements RetrofitConfig.Signature {
    @Override
    public Pair<String, String> computeSignature(Request request, Map<String, String> pathParams, Map<String, String> queryParams) {
        String joinedParams;
        // The empty separator concatenates the entries back-to-back, in the order getParamList
        // returns them.
        joinedParams = TextUtils.join("", ParamsUtils.getParamList(pathParams, queryParams));
        // The UTF-8 bytes, the app context and the OS API level go to CPU.getClock, and its string
        // becomes the value of the "sig" parameter.
        return new Pair<>("sig", CPU.getClock(AppContextHolder.get().getAppContext(), joinedParams.getBytes(Charsets.UTF_8), Build.VERSION.SDK_INT));
    }

    @Override
    public Pair<String, String> computeTokenSignature(String token, String timestamp) {
        return SignatureUtils.computeTokenSignature(this, token, timestamp);
    }
}
