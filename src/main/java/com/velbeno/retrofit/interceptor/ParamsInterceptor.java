/*
 * Merges common parameters into each outgoing request. The request's own parameters are gathered
 * into a URL-side map and a body-side map (for GET everything is URL-side),
 * ParamsUtils.obtainParams is given both with the config, and the results are written back: the
 * URL side as query parameters, the body side into a rebuilt multipart or form body chosen by the
 * original body type. The pre-merge parameters and the method travel on as request tags.
 */
package com.velbeno.retrofit.interceptor;

import android.text.TextUtils;

import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.multipart.StreamRequestBody;
import com.velbeno.retrofit.utils.ParamsUtils;
import com.velbeno.retrofit.utils.RequestTagUtils;
import com.velbeno.utility.CloseableUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 把公共参数merge到请求中：<br>
 * GET请求的参数都放到URL的query中；非GET请求的业务参数放到body（FormBody或MultipartBody）中。<br>
 * 原始的method和参数记录在请求的tag中。
 *
 * @see RetrofitConfig
 */
public class ParamsInterceptor implements Interceptor {
    /**
     * 记录原始参数的tag key
     */
    public static final String KEY_ORIGIN_PARAMS = "origin_params";

    /**
     * Tag key for the incoming request's method.
     */
    public static final String KEY_ORIGIN_METHOD = "origin_method";
    /**
     * 框架内部配置
     */
    public final RetrofitConfig.Params mConfig;

    /**
     * Searched for in a part's first header; its six characters are skipped to reach the name.
     */
    public final static String NAME = "name=\"";

    public ParamsInterceptor(RetrofitConfig.Params config) {
        mConfig = config;
    }

    /**
     * Absent names are appended and present ones set with setQueryParameter, which drops every
     * earlier value: ?a=1&a=2 with {a=3, b=4} yields a=3 and b=4. A null or empty map returns the
     * URL unchanged.
     */
    private HttpUrl buildUrl(HttpUrl httpUrl, Map<String, String> allParams) {
        if (allParams == null || allParams.isEmpty()) {
            return httpUrl;
        }

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            if (httpUrl.queryParameter(entry.getKey()) == null) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            } else {
                urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return urlBuilder.build();
    }

    /**
     * Skipping names already present means the first value of a repeated field wins: a=1&a=2
     * yields a=1.
     */
    private void extractFormParams(Request request, Map<String, String> params) {
        FormBody formBody = (FormBody) request.body();
        int size = formBody.size();
        for (int i = 0; i < size; i++) {
            if (!params.containsKey(formBody.name(i))) {
                params.put(formBody.name(i), formBody.value(i));
            }
        }
    }

    /**
     * Parts with a StreamRequestBody, without headers, or with a filename are skipped. Every
     * other part is read fully into memory as a UTF-8 string.
     */
    private Map<String, String> extractMultipartParams(Request request) throws IOException {
        MultipartBody multipartBody = (MultipartBody) request.body();
        Map<String, String> multipartParamsMap = new HashMap<>();
        int size = multipartBody.size();
        for (int i = 0; i < size; ++i) {
            MultipartBody.Part part = multipartBody.part(i);
            if (!(part.body() instanceof StreamRequestBody)
                    && part.headers() != null) {
                // 获取所有键值对
                String str =
                        part.headers().get(part.headers().name(0));
                if (str.contains("filename=")) {
                    continue;
                }
                // Takes the text between name=" and the last character: in form-data; name="uid"
                // the marker is at index 11, so substring(17, 20) gives uid.
                String key = str.substring(str.indexOf(NAME) + 6, str.length() - 1);
                // 获取值
                Buffer buffer = new Buffer();
                byte[] bytes = new byte[(int) part.body().contentLength()];
                part.body().writeTo(buffer);
                buffer.readFully(bytes);
                // A repeated name overwrites the earlier entry, so the last value wins here,
                // unlike form fields.
                multipartParamsMap.put(key, new String(bytes, Charset.forName("UTF-8")));
                CloseableUtil.closeQuietly(buffer);
            }
        }
        return multipartParamsMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl originUrl = request.url();

        // 原始URL中的query参数，GET和非GET处理方式不同
        Set<String> originParamsName = originUrl.queryParameterNames();
        // 非GET请求URL中的query参数
        Map<String, String> originCParams = new HashMap<>();
        // GET请求URL中的query参数，或非GET请求body中的参数
        Map<String, String> originBParams = new HashMap<>();

        boolean isGet = "GET".equalsIgnoreCase(request.method());
        Map<String, String> mpParamsMap = null;

        if (isGet) {
            for (String key : originParamsName) {
                originBParams.put(key, originUrl.queryParameter(key));
            }
        } else {
            if (request.body() != null) {
                if (request.body() instanceof FormBody) {
                    extractFormParams(request, originBParams);
                } else if (request.body() instanceof MultipartBody) {
                    mpParamsMap = extractMultipartParams(request);
                    originBParams.putAll(mpParamsMap);
                }
            }
            for (String key : originParamsName) {
                originCParams.put(key, originUrl.queryParameter(key));
            }
        }
        // Pre-merge snapshot stored as the KEY_ORIGIN_PARAMS tag: GET query parameters or non-GET
        // body fields, never a non-GET query string.
        Map<String, String> originParamsMap = new HashMap<>(originBParams);
        // key->originCParams的副本
        Map<String, String> cParamsMap = new HashMap<>(originCParams);
        // 非GET请求时为originBParams的副本
        Map<String, String> bParamsMap = new HashMap<>();
        // GET parameters join the URL side so common parameters end up in the query; otherwise
        // body fields stay on the body side and the URL side holds only the query string.
        if (isGet) {
            cParamsMap.putAll(originBParams);
        } else {
            bParamsMap.putAll(originBParams);
        }

        // Both maps are passed to this call before anything is written out, so the steps below see
        // whatever it leaves in them.
        ParamsUtils.obtainParams(request, mConfig, cParamsMap, bParamsMap);

        // merge完后公共参数
        HttpUrl realHttpUrl = buildUrl(originUrl, cParamsMap);
        Request.Builder builder = request.newBuilder();
        builder.url(realHttpUrl);

        // 如果原始请求是非GET类型
        // 把业务参数merge到body中
        if (!isGet) {
            RequestBody body = request.body();
            if (body instanceof MultipartBody) {
                MultipartBody mtbody = (MultipartBody) body;

                // Rebuilt with the same boundary and type, and every original part, stream and
                // file parts included, is copied unchanged.
                MultipartBody.Builder multipartBuilder =
                        new MultipartBody.Builder(mtbody.boundary());
                multipartBuilder.setType(mtbody.type());

                ArrayList<MultipartBody.Part> parts = new ArrayList();
                parts.addAll(mtbody.parts());
                for (MultipartBody.Part part : parts) {
                    multipartBuilder.addPart(part.headers(), part.body());
                }

                if (!bParamsMap.isEmpty()) {
                    Set<String> formDataMap = bParamsMap.keySet();
                    Iterator<String> iterator = formDataMap.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Only names missing from the text parts read earlier are appended; an
                        // existing part keeps its original value even if bParamsMap now holds
                        // another one.
                        if (mpParamsMap == null || !mpParamsMap.containsKey(key)) {
                            multipartBuilder.addFormDataPart(key, bParamsMap.get(key));
                        }
                    }
                }

                builder.method(request.method(), multipartBuilder.build());
            } else if (body instanceof FormBody
                    || (body == null && !"HEAD".equalsIgnoreCase(request.method()))
                    || (body != null && body.contentLength() == 0L)) {
                // Reached for a form body, a non-HEAD request without body, or an empty body; so a
                // bodiless POST gains a form body of the merged parameters, and an empty body of
                // another type becomes a form body.
                FormBody.Builder formBuilder = new FormBody.Builder();
                if (body instanceof FormBody) {
                    FormBody prevFormBody = (FormBody) body;
                    for (int i = 0; i < prevFormBody.size(); i++) {
                        String formKey = prevFormBody.name(i);
                        String formValue = prevFormBody.value(i);
                        // A merged entry equal to the existing field is dropped so it is not sent
                        // twice; a changed value stays, so the old field and the new value are
                        // both sent.
                        if (bParamsMap.containsKey(formKey) && TextUtils.equals(formValue, bParamsMap.get(formKey))) {
                            bParamsMap.remove(formKey);
                        }
                        // 不传输client_salt
                        if (!"client_salt".equals(formKey)) {
                            // client_salt is never copied from the old body; if bParamsMap held it
                            // unchanged it was also removed above, so it is not sent at all.
                            formBuilder.add(formKey, formValue);
                        }
                    }
                }

                // merge完业务参数，add到FormBody中
                if (!bParamsMap.isEmpty()) {
                    Set<String> formDataMap = bParamsMap.keySet();
                    Iterator<String> iterator = formDataMap.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        formBuilder.add(key, bParamsMap.get(key));
                    }
                }

                builder.method(request.method(), formBuilder.build());
            } else {
                // Any other body, and a HEAD without body, is kept as is; the URL is rebuilt from
                // the original with each URL-side entry set, and the body-side map is not written
                // anywhere.
                HttpUrl.Builder urbuilder = originUrl.newBuilder();
                Set<String> keySet = cParamsMap.keySet();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    urbuilder.setQueryParameter(key, cParamsMap.get(key));
                }
                builder.method(request.method(), body);
                builder.url(urbuilder.build());
            }
        } else {
            builder.method(request.method(), request.body());
        }
        Request httpRequest = builder.build();
        // setTag returns the request to use, so each result replaces httpRequest.
        httpRequest = RequestTagUtils.setTag(httpRequest,
                KEY_ORIGIN_METHOD, request.method());
        httpRequest = RequestTagUtils.setTag(httpRequest,
                KEY_ORIGIN_PARAMS, originParamsMap);
        return chain.proceed(httpRequest);
    }
}
