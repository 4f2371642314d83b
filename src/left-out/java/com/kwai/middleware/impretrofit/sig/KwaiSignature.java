/*
 * Supplies the retrofit layer's Signature hook with a name and value pair for each request. The
 * value is computed by SignatureUtils from the HTTP method, the URL, the common parameters, the
 * post parameters and the configured security value.
 */
package com.kwai.middleware.impretrofit.sig;

import android.util.Pair;

import com.kwai.middleware.impretrofit.CommentRetrofitManager;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitManager;

import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Request;

public class KwaiSignature implements RetrofitConfig.Signature {
    @Override
    public Pair<String, String> computeSignature(Request request, Map<String, String> commonParams, Map<String, String> postMaps) {
        String method = request.method();
        String url = request.url().c();

        // Starts empty, so a request made while logged out still yields the __clientSign pair,
        // with an empty value.
        String sig = "";
        if (RetrofitManager.getInstance().getInitConfig().isLogined()) {
            // 如果已登录才执行算法
            sig = SignatureUtils.createSignature(method, url,
                    commonParams, postMaps,
                    CommentRetrofitManager.getInitConfig().getSecurity());
        }
        return Pair.create("__clientSign", new String(sig.getBytes(), Charset.forName("UTF-8")));
    }
}
