/*
 * Serves WebView resource requests through OkHttp instead of the WebView's own network stack.
 * proxy is the entry point. After an API-level and PrefetchInfoManager gate, it builds a request
 * key from URL, method and Ajax body. On a WebviewOkhttpPreCache hit it serves the cached
 * response; otherwise, unless told to skip, it runs the request on the shared client and wraps the
 * result as a WebResourceResponse, and a null return lets the WebView load the resource itself.
 * The client is built from BridgeInitConfig with a cookie jar that merges several cookie sources
 * and an event listener that feeds timing data to saveApiCostTime. A lazily created singleton
 * holds the client, the main-frame URL, the cached user agent and the per-host response cookies.
 */
package com.kwai.yoda.proxy;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.BridgeInitConfig;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.cookie.CookieInjectManager;
import com.kwai.yoda.cookie.CookieParamsHelper;
import com.kwai.yoda.hybrid.PrefetchInfoManager;
import com.kwai.yoda.logger.UrlCostDetailState;
import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.util.NetUtil;
import com.kwai.yoda.util.RequestKeyUtil;
import com.kwai.yoda.util.StringUtil;
import com.kwai.yoda.util.ViewUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public class WebViewHttpProxy {
    /**
     * addProxyTag puts this key into each proxied request's header map, so the outgoing OkHttp
     * request carries AndroidWebviewProxy: OKHTTP.
     */
    public static final String PROXY_HEADER_KEY = "AndroidWebviewProxy";
    public static final String PROXY_HEADER_VALUE = "OKHTTP";
    public static final String TAG = "WebViewHttpProxy";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile WebViewHttpProxy sInstance;

    /**
     * Last main-frame URL seen by proxy. saveApiCostTime compares it with URLs from event listener
     * callbacks, hence volatile.
     */
    public volatile String mMainRequest = "";

    /**
     * Stays null when BridgeInitConfig or its client builder is missing; getOkHttpClient and proxy
     * call initClient again in that case.
     */
    public OkHttpClient sOkHttp;

    /**
     * Cached user agent. A null or empty value makes getUserAgent rebuild it, and setUA replaces
     * it.
     */
    public String mUA = null;

    /**
     * Cookies taken from responses, keyed by host string. Both cookie-jar methods guard the map
     * with synchronized on this instance, and each value list is a CopyOnWriteArrayList.
     */
    public HashMap<String, List<Cookie>> mResponseCookie = new HashMap<>();
    public volatile ProxyCookieInjectInterface mProxyCookieInjectInterface = null;

    /**
     * Builds the client at once; if the bridge config is not ready yet, the client stays null
     * until initClient runs again.
     */
    public WebViewHttpProxy() {
        initClient();
    }

    /**
     * Changes the request's own header map, so processHeader later copies the tag into the OkHttp
     * request. With a null map nothing is tagged.
     */
    private void addProxyTag(YodaResourceRequest request) {
        if (request.getRequestHeaders() != null) {
            request.getRequestHeaders().put(PROXY_HEADER_KEY, PROXY_HEADER_VALUE);
        }
    }

    /**
     * Each call gets a new HttpLogEventListener, which forwards its UrlCostDetailState to
     * saveApiCostTime.
     */
    private EventListener.Factory createEventListenerFactory() {
        return call -> new HttpLogEventListener(){
                    @Override
                    public void sendLog(UrlCostDetailState state) {
                        saveApiCostTime(state);
                    }
        };
    }

    /**
     * The unlocked first read keeps later calls lock-free, and the second check inside the lock
     * stops two threads from both constructing an instance.
     */
    public static WebViewHttpProxy getInstance() {
        if (sInstance == null) {
            synchronized (WebViewHttpProxy.class) {
                if (sInstance == null) {
                    sInstance = new WebViewHttpProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns early and leaves sOkHttp as it was when there is no config or no builder. cookieJar
     * and eventListenerFactory are set on the builder the config returns, replacing any jar or
     * factory already on it.
     */
    private void initClient() {
        BridgeInitConfig bridgeInitConfig = YodaBridge.get().getConfig();
        if (bridgeInitConfig == null) {
            return;
        }
        OkHttpClient.Builder mOkhttpClientBuilder = bridgeInitConfig.getWebProxyHttpClient();
        if (mOkhttpClientBuilder != null) {
            mOkhttpClientBuilder.cookieJar(new CookieJar() {
                @Override
                public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                    // Uses the same monitor as saveFromResponse and the synchronized
                    // getOkHttpClient, so reads of mResponseCookie never overlap a write.
                    synchronized (WebViewHttpProxy.this) {
                        // Cookies are gathered in this order: generated cookie params (only for
                        // URLs CookieInjectManager allows), processCookie, the injected hook, then
                        // the stored response cookies for this host.
                        List<Cookie> cookies = new ArrayList<>();
                        if (CookieInjectManager.securityInjectCookieUrl(httpUrl.host(), httpUrl.toString())) {
                            // Each generated key/value becomes a cookie with only domain, name and
                            // value set, and the domain is the request host.
                            Map<String, String> webCookieValues = new HashMap<>();
                            CookieParamsHelper.processCookieParams(Azeroth.get().getContext(), webCookieValues);
                            for (Map.Entry<String, String> cookie : webCookieValues.entrySet()) {
                                Cookie.Builder builder = new Cookie.Builder();
                                builder.domain(httpUrl.host());
                                builder.name(cookie.getKey());
                                builder.value(cookie.getValue());
                                cookies.add(builder.build());
                            }
                        }
                        cookies.addAll(processCookie(httpUrl.host()));
                        if (mProxyCookieInjectInterface != null) {
                            List<Cookie> injectCookies = mProxyCookieInjectInterface.injectCookie(httpUrl.host());
                            // A null or empty list from the hook is ignored and not logged.
                            if (injectCookies != null && injectCookies.size() != 0) {
                                cookies.addAll(injectCookies);
                                YodaLogUtil.i(TAG, "injectCookie not null, add success");
                            }
                        }
                        // Stored cookies are looked up by exact host, so cookies saved for one
                        // host are not sent to its subdomains or its parent domain.
                        List<Cookie> cookies1 = mResponseCookie.get(httpUrl.host());
                        if (cookies1 != null) {
                            cookies.addAll(cookies1);
                        }
                        return cookies;
                    }
                }

                @Override
                public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                    // Cookies are kept per httpUrl.host() in a CopyOnWriteArrayList. That list is
                    // created on the first response for that key.
                    synchronized (WebViewHttpProxy.this) {
                        // Replacement is by name only. For a host that holds a=1, a response
                        // setting a=2 removes a=1 and appends a=2; path and domain are not
                        // compared.
                        if (mResponseCookie.get(httpUrl.host()) == null) {
                            mResponseCookie.put(httpUrl.host(), new CopyOnWriteArrayList<>());
                        }
                        List<Cookie> cookies = mResponseCookie.get(httpUrl.host());
                        for (Cookie cookie : list) {
                            String name = cookie.name();
                            Cookie oldCookie = null;
                            for (Cookie item : cookies) {
                                if (item != null && name.equals(item.name())) {
                                    oldCookie = item;
                                    break;
                                }
                            }
                            if (oldCookie != null) {
                                cookies.remove(oldCookie);
                            }
                            cookies.add(cookie);
                            try {
                                // Each saved cookie is also written to the WebView CookieManager
                                // under its own domain, so pages loaded without the proxy see it
                                // too.
                                CookieManager.getInstance().setCookie(cookie.domain(), CookieInjectManager.
                                        encodeWebCookie(cookie.name(), cookie.value(), cookie.domain(), cookie.path()));
                            } catch (UnsupportedEncodingException e) {
                                // An encoding failure skips only the CookieManager write; the
                                // cookie stays in mResponseCookie.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            // The factory is set before build, so every call made with sOkHttp gets a timing
            // listener.
            mOkhttpClientBuilder.eventListenerFactory(createEventListenerFactory());
            sOkHttp = mOkhttpClientBuilder.build();
        }
    }

    /**
     * Builds a ResourceFileInfo from one call's timing. mIsMainUrl is true only when the timed URL
     * equals the last main-frame URL string exactly.
     */
    final void saveApiCostTime(UrlCostDetailState urlCostDetailState) {
        WebViewLoadParams.ResourceFileInfo resourceFileInfo = new WebViewLoadParams.ResourceFileInfo();
        resourceFileInfo.mIsMainUrl = TextUtils.equals(urlCostDetailState.url, mMainRequest);
        resourceFileInfo.mFile = urlCostDetailState.url;
        resourceFileInfo.mHyId = StringUtil.EMPTY_STRING;
        resourceFileInfo.mCost = urlCostDetailState.totalCost;
        resourceFileInfo.mSource = 0;
        resourceFileInfo.mCostDetail = urlCostDetailState;
    }

    /**
     * Proxying needs Android M (API 23) or later and the PrefetchInfoManager switch turned on.
     */
    public boolean enableNatvieDelegate(String url) {
        // Check ProxyWebView Available
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return PrefetchInfoManager.getInstance().isWebViewProxyEnable();
    }

    public String getMainRequest() {
        return mMainRequest;
    }

    /**
     * Synchronized on this, the same lock the cookie jar uses, so two callers cannot both run
     * initClient here.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttp == null) {
            initClient();
        }
        return sOkHttp;
    }

    /**
     * Builds the user agent once and caches it, so later changes in network type or status-bar
     * height do not show until setUA clears or replaces the value.
     */
    public String getUserAgent() {
        if (!TextUtils.isEmpty(mUA)) {
            return mUA;
        }

        String inputUserAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // getDefaultUserAgent is wrapped in a try; if it throws, the JVM http.agent
                // property is used instead.
                inputUserAgent = WebSettings.getDefaultUserAgent(Azeroth.get().getContext());
            } catch (Exception e) {
                inputUserAgent = System.getProperty("http.agent");
            }
        } else {
            inputUserAgent = System.getProperty("http.agent");
        }


        StringBuffer buffer = new StringBuffer();
        // 遍历字符串中的所有字符。
        int length = inputUserAgent.length();
        for (int i = 0; i < length; ++i) {
            char c = inputUserAgent.charAt(i);

            // 仅保留可打印的ASCII字符（空格符"\x20"～波浪号"\x7E"），其余字符转义。
            if (c <= '\u001f' || c >= '\u007f') {
                buffer.append(String.format("\\u%04x", (int)c));
            } else {
                buffer.append(c);
            }
        }

        // Appends the Yoda token, the network type and the status-bar height in dp, each as
        // Name/value, separated by spaces.
        mUA = buffer.append(" ").append("Yoda")
                .append("/").append("1.4.8-beta2").append(" ")
                .append("NetType").append("/").append(NetUtil.getNetType(Azeroth.get().getContext())).append(" ")
                .append("StatusHT").append("/").append(ViewUtil.getStatusBarHeightDP(Azeroth.get().getContext()))
                .toString();

        return mUA;
    }

    /**
     * Returns an empty list here, so it adds nothing to loadForRequest by itself; a subclass can
     * override it to supply cookies per host.
     */
    public List<Cookie> processCookie(String host) {
        return Collections.emptyList();
    }

    /**
     * getRequestHeaders() must be non-null here, unlike in addProxyTag. Every entry, including the
     * proxy tag, is copied into the OkHttp headers.
     */
    public Headers processHeader(YodaResourceRequest request) {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * Returns null to let WebView load the request itself. That happens when the gate is off, when
     * the Ajax body is the text undefined, or on a 3xx precache hit or network reply. It also
     * happens when skipMainFrame is set and no precache hit is served, or when the network call
     * fails.
     */
    public WebResourceResponse proxy(YodaResourceRequest request, YodaBaseWebView webView, boolean skipMainFrame) {
        String url = request.getUrl().toString();
        PreCacheStateLogger.h5RequestInProxy(url);
        //Check Delegate
        if (!enableNatvieDelegate(url)) {
            return null;
        }
        PreCacheStateLogger.h5RequestDelegateForUrl(url);
        //Main request
        if (request.isMainFrame()) {
            // Stored so saveApiCostTime can flag timing reports for this URL as the main one.
            mMainRequest = url;
        }

        AjaxHelper ajaxHelper = webView.acquireAjaxHelper();
        String requestBody = null;

        //Ajax
        if (ajaxHelper != null && ajaxHelper.isAjaxRequest(request.getRequestHeaders())) {
            requestBody = ajaxHelper.getRequestBody(request.getRequestHeaders());
            if (requestBody == null || requestBody.equals("null")) {
                requestBody = "";
            } else if (requestBody.equals("undefined")) {
                return null;
            }
        }

        // Non-Ajax requests store a null body here.
        request.setRequestBody(requestBody);

        addProxyTag(request);
        // The key depends only on URL, method and body, so two requests that differ only in
        // headers share one cached response.
        String requestKey = RequestKeyUtil.generateDefaultRequestKey(request.getUrl().toString(), request.getMethod(), TextUtils.isEmpty(requestBody) ? "" : requestBody);
        PrefetchResponseWrapper preCacheValueW= WebviewOkhttpPreCache.getInstance().getResponseforRequestKey(requestKey);
        Response response = (preCacheValueW != null) ? preCacheValueW.getResponse() : null;

        if(response != null) {
            try {
                PreCacheStateLogger.h5RequestProxyPrecacheNotNull(requestKey, url);
                // peekBody copies the whole body without consuming the cached Response, so the
                // same entry can still be read later.
                final ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                final MediaType contentType = responseBody.contentType();
                String mimeType = "";
                // For example, Content-Type text/html; charset=utf-8 gives mimeType text/html and
                // encoding UTF-8. A missing charset leaves the encoding empty.
                String encoding = contentType != null && contentType.charset() != null ?
                        contentType.charset().toString() : "";
                if (encoding.contains("UTF-8")) {
                    encoding = "UTF-8";
                }
                if (contentType != null && contentType.type() != null) {
                    mimeType = contentType.type() + (contentType.subtype() == null ? "" : "/" + contentType.subtype());
                }
                WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType,
                        encoding, responseBody.byteStream());
                int statusCode = response.code();
                String reasonPhrase = response.message();
                // setStatusCodeAndReasonPhrase rejects an empty reason phrase, so one is filled
                // in: 200 gets OK, and a 404 with no message gets Default msg: http code is 404.
                if (TextUtils.isEmpty(reasonPhrase) && statusCode == 200) {
                    reasonPhrase = "OK";
                }
                if (TextUtils.isEmpty(reasonPhrase) && statusCode != 200) {
                    reasonPhrase = "Default msg: http code is " + statusCode;
                }

                // This check has to come before setStatusCodeAndReasonPhrase, which throws for
                // codes 300 to 399.
                if (statusCode > 299 && statusCode < 400) {
                    //WebResourceResponse not support redirect.
                    PreCacheStateLogger.h5RequestProxyPrecacheResponse3xx(requestKey, url);
                    return null;
                }

                webResourceResponse.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase);
                // get(name) returns one value per name, so only the last value of a repeated
                // header survives; the network path below joins all values instead.
                if (response.headers() != null || !TextUtils.isEmpty(requestKey)){
                    Map<String, String> headers = new HashMap<>();
                    if(response.headers() != null) {
                        Set<String> names = response.headers().names();
                        for (String name : names) {
                            headers.put(name, Objects.requireNonNull(response.headers().get(name)));
                        }
                    }
                    // These three headers mark the response as a precache match and carry the
                    // matched request key and the prefetch event key.
                    headers.put("Yoda-Request-Id", requestKey);
                    headers.put("Yoda-If-Matched", "1");
                    headers.put("Yoda-Prefetch-Event", preCacheValueW.getEventKey());
                    PreCacheStateLogger.h5RequestProxyPrecacheResponseHeaderAdded(requestKey, url);
                    webResourceResponse.setResponseHeaders(headers);
                }
                WebviewOkhttpPreCache.getInstance().updateLocalPreCacheInfo(preCacheValueW.getEventKey(), requestKey, request, webView);
                return webResourceResponse;
            }catch (Throwable t) {
                // Fall through to the network request.
            }
        }

        // With skipMainFrame set, only a precache hit is served; the network fallback below is
        // skipped.
        if (skipMainFrame) {
            return null;
        }

        // Carries the page's headers plus the proxy tag; cookies are added separately by the
        // cookie jar.
        Headers headers = processHeader(request);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.headers(headers);
        // A POST always gets a body, even an empty one. OPTIONS gets an empty body. PUT, DELETE
        // and PATCH keep their method and body. Any other method keeps the builder default, which
        // is GET.
        if ("POST".equals(request.getMethod()) && !TextUtils.isEmpty(requestBody)) {
            builder.post(RequestBody.create(null, requestBody));
            YodaLogUtil.d(TAG, "proxy POST Method body add : " + requestBody);
        } else if ("POST".equals(request.getMethod())) {
            builder.post(RequestBody.create(null, ""));
            YodaLogUtil.d(TAG, "proxy POST Method body add : empty content");
        } else if ("OPTIONS".equals(request.getMethod())) {
            builder.method("OPTIONS", RequestBody.create(null, ""));
            YodaLogUtil.d(TAG, "proxy OPTIONS Method body add");
        } else if ("PUT".equals(request.getMethod()) || "DELETE".equals(request.getMethod())
                || "PATCH".equals(request.getMethod())) {
            builder.method(request.getMethod(), RequestBody.create(null, TextUtils.isEmpty(requestBody) ? "" : requestBody));
        }

        // If initClient still finds no config, sOkHttp stays null, newCall throws, and the catch
        // below turns that into a null return.
        if (sOkHttp == null) {
            initClient();
        }
        Response mManualResponse = null;
        try {
            // execute blocks the calling thread until the response headers arrive.
            mManualResponse = sOkHttp.newCall(builder.build()).execute();
            if (mManualResponse != null) {
                final MediaType contentType = mManualResponse.body().contentType();
                String mimeType = "";
                String encoding = contentType != null && contentType.charset() != null ?
                        contentType.charset().toString() : "";
                if (encoding.contains("UTF-8")) {
                    encoding = "UTF-8";
                }
                if (contentType != null && contentType.type() != null) {
                    mimeType = contentType.type() + (contentType.subtype() == null ? "" : "/" + contentType.subtype());
                }

                // tryIntercept passes the open body stream through AjaxHelper.injectIntercept. The
                // stream is not closed on success because WebView reads from it.
                WebResourceResponse webResourceResponse = tryIntercept(url, mimeType,
                        encoding, mManualResponse.body().byteStream(), webView);
                int statusCode = mManualResponse.code();
                String reasonPhrase = mManualResponse.message();
                if (TextUtils.isEmpty(reasonPhrase) && statusCode == 200) {
                    reasonPhrase = "OK";
                }
                if (TextUtils.isEmpty(reasonPhrase) && statusCode != 200) {
                    reasonPhrase = "Default msg: http code is " + statusCode;
                }

                if (statusCode > 299 && statusCode < 400) {
                    //WebResourceResponse not support redirect.
                    YodaLogUtil.w(TAG, "unsupported proxy request");
                    // Closed here because no WebResourceResponse will take the body stream.
                    mManualResponse.close();
                    return null;
                }

                webResourceResponse.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase);
                Set<String> names = mManualResponse.headers().names();
                Map<String, String> header = new HashMap<>();
                for (String name : names) {
                    // Repeated headers are joined with commas, so two Vary values a and b become
                    // a,b, and several Set-Cookie values are merged the same way.
                    header.put(name, android.text.TextUtils.join(",", mManualResponse.headers().values(name)));
                }
                webResourceResponse.setResponseHeaders(header);
                return webResourceResponse;
            }
        } catch (Throwable t) {
            // Any failure, including one from tryIntercept, closes the response if there is one
            // and leads to the null return.
            YodaLogUtil.e(TAG, t);
            if (mManualResponse != null) {
                mManualResponse.close();
            }
        }
        return null;
    }

    /**
     * The cookie jar reads this on each request; volatile so the next request sees a newly set
     * hook.
     */
    public void setProxyCookieInjectInterface(ProxyCookieInjectInterface mProxyCookieInjectInterface) {
        this.mProxyCookieInjectInterface = mProxyCookieInjectInterface;
    }

    public void setUA(String mUA) {
        this.mUA = mUA;
    }

    /**
     * Expects the WebView to return a non-null AjaxHelper, whose injectIntercept may hand back a
     * different stream than the one passed in.
     */
    public WebResourceResponse tryIntercept(String url, String mimeType, String encoding, InputStream is, YodaBaseWebView yodaBaseWebView) {
        AjaxHelper ajaxHelper = yodaBaseWebView.acquireAjaxHelper();
        InputStream resultInputStream = ajaxHelper.injectIntercept(mimeType, encoding, is);
        return new WebResourceResponse(mimeType, encoding, resultInputStream);
    }
}
