/*
 * Builds an ad action log request. The constructor stores the template, action type and optional
 * extras, then sets URL and body parameters, including a signed log made from buildReportParams.
 * Because that log is computed there, later changes to fields such as extraInfo or sessionId do
 * not reach it. getRequestUrl signs the parameter maps and joins them onto the log endpoint, while
 * getTrackUrls separately picks the tracking URLs for the action type.
 */
package ads.request;

import android.text.TextUtils;

import ads.kit.core.SdkConfig;
import ads.kit.core.api.RequestSigner;
import ads.kit.core.api.UrlInterceptor;
import ads.kit.core.net.request.BaseRequest2;
import ads.kit.core.net.request.UrlProcessor;
import ads.kit.core.util.AppInstallUtil;
import ads.kit.core.util.DeviceUtils;
import ads.shared.proto.model.report.DownloadExtras;
import ads.shared.proto.model.report.ExtraInfo;
import ads.shared.proto.model.report.ReportParams;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.protocol.model.AdInfo;
import com.kwad.sdk.protocol.model.AdTemplateSsp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdLogRequest extends BaseRequest2 {

    public AdTemplateSsp adTemplate;
    public int adType;//动作类型
    public JSONObject extraParams;
    public ExtraInfo extraInfo;
    public String sessionId;//详情页Id

    public AdLogRequest(@androidx.annotation.NonNull AdTemplateSsp ssp, int adType) {
        this(ssp, adType, null, null);
    }

    public AdLogRequest(@androidx.annotation.NonNull AdTemplateSsp ssp, int adType, ExtraInfo extraInfo) {
        this(ssp, adType, null, extraInfo);
    }

    public AdLogRequest(@androidx.annotation.NonNull AdTemplateSsp adTemplate, int adType, JSONObject params, ExtraInfo extraInfo) {
        this(adTemplate, adType, params, extraInfo, null);
    }

    /**
     * @param adTemplate 广告信息
     * @param adType     动作类型
     * @param params     扩展参数
     * @param extraInfo  扩展参数
     * @param sessionId  详情页Id
     */
    public AdLogRequest(@androidx.annotation.NonNull AdTemplateSsp adTemplate, int adType, JSONObject params, ExtraInfo extraInfo, String sessionId) {
        super();
        this.adTemplate = adTemplate;
        this.adType = adType;
        this.extraParams = params;
        this.extraInfo = extraInfo;
        this.sessionId = sessionId;

        // Both branches add client_key; without a signer a fixed literal is used.
        RequestSigner requestSigner = KsAdSDK.l();
        if (requestSigner != null) {
            addUrlParam("client_key", requestSigner.getClientKey());
        } else {
            addUrlParam("client_key", "YOUR_CLIENT_KEY");
        }
        addBodyParam("encoding", "gzip2");
        addUrlParam("os", "android");
        // Computed once here; with no signer getSignedParams returns null, and null becomes the
        // log value.
        addBodyParam("log", getSignedParams());
    }


    /**
     * Each call builds new ReportParams, which also re-adds its keys to the extraParams field.
     */
    public String getSignedParams() {
        ReportParams params = buildReportParams();
        RequestSigner requestSigner = KsAdSDK.l();
        if (requestSigner != null) {
            return requestSigner.signLog(params, adTemplate);
        }
        return null;
    }


    /**
     * Takes the first track entry whose type equals adType and whose urls are non-null; for
     * example, entries of types 1 and 2 with adType 2 select the second. Returns null if none
     * match or the list is empty. Each URL goes through UrlProcessor and then, if one is present,
     * the interceptor, keeping the original order.
     */
    public List<String> getTrackUrls() {
        AdInfo adInfo = adTemplate.getDefaultAdInfo();
        if (adInfo.adTrackInfoList == null || adInfo.adTrackInfoList.size() <= 0) {
            return null;
        }

        AdInfo.AdTrackInfo validTrackInfo = null;
        for (AdInfo.AdTrackInfo adTrackInfo : adInfo.adTrackInfoList) {
            if (adTrackInfo.type == adType && adTrackInfo.urls != null) {
                validTrackInfo = adTrackInfo;
                break;
            }
        }

        if (validTrackInfo == null) {
            return null;
        }

        UrlInterceptor urlInterceptor = KsAdSDK.o();
        List<String> trackList = new ArrayList<>();
        for (String track : validTrackInfo.urls) {
            track = UrlProcessor.processUrl(track);
            if (urlInterceptor != null) {
                track = urlInterceptor.intercept(track, adTemplate);
            }
            trackList.add(track);
        }
        return trackList;
    }


    /**
     * Signing comes first so that any changes the signer makes to urlParams appear in the URL.
     */
    public String getRequestUrl() {
        RequestSigner requestSigner = KsAdSDK.l();
        if (requestSigner != null) {
            requestSigner.signRequest(null, urlParams, bodyParams);
        }
        //拼装地址参数
        StringBuilder sb = new StringBuilder();
        // Keys and values are appended as they are, in map iteration order, e.g.
        // client_key=k&os=android.
        for (String key : urlParams.keySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(urlParams.get(key));
        }
        return SdkConfig.getLogUrl() + "?" + sb.toString();
    }


    /**
     * Reads creative, charge, source and advertiser fields from the default AdInfo, so adBaseInfo
     * and advertiserInfo must be non-null.
     */
    public final ReportParams buildReportParams() {

        ReportParams params = new ReportParams();

        AdInfo adInfo = adTemplate.getDefaultAdInfo();
        params.actionType = adType;
        params.creativeId = adInfo.adBaseInfo.creativeId;
        params.chargeInfo = adInfo.adBaseInfo.chargeInfo;
        params.adSourceType = adInfo.adBaseInfo.adSourceType;
        params.adOperationType = adInfo.adBaseInfo.adOperationType;
        params.advertiserId = adInfo.advertiserInfo.userId + "";

        // photoId is set only when a default material exists.
        if (adInfo != null && adInfo.adMaterialInfo != null && adInfo.adMaterialInfo.getDefaultMaterial() != null) {
            params.photoId = adInfo.adMaterialInfo.getDefaultMaterial().photoId;
        }

        params.llsid = adTemplate.llsid;
        params.deviceIdentifier = DeviceUtils.getDeviceIdentifier(KsAdSDK.c());

        params.appId = KsAdSDK.f();
        params.androidId = DeviceUtils.getAndroidId(KsAdSDK.c());
        params.macAddress = DeviceUtils.getMacAddress(KsAdSDK.c());

        // extraInfo, sessionId and a non-empty liveStreamId replace the ReportParams defaults only
        // when present.
        if (extraInfo != null) {
            params.extraInfo = extraInfo;
        }

        if (sessionId != null) {
            params.sessionId = sessionId;
        }

        if (!TextUtils.isEmpty(adInfo.adConversionInfo.liveStreamId)) {
            params.liveStreamId = adInfo.adConversionInfo.liveStreamId;
        }

        DownloadExtras tExtras = new DownloadExtras();
        tExtras.pageId = adTemplate.pageId;
        tExtras.subPageId = adTemplate.subPageId;
        tExtras.gridUnitId = adTemplate.gridUnitId;
        tExtras.gridPos = adTemplate.gridPos;
        tExtras.sdkType = KsAdSDK.h();
        tExtras.adTemplateType = adTemplate.type;
        tExtras.sdkVersion = SdkConfig.sdkVersion;
        tExtras.protocolVersion = "1.0";

        // A new object is stored in the field, so the keys added below stay on this request across
        // calls.
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        // Download ads add appInstalled and appOpened; an exception here is printed, later keys
        // are skipped, and the report is still built.
        try {
            if (adInfo.isDownloadType()) {
                extraParams.put("appInstalled", AppInstallUtil.isAppInstalled(KsAdSDK.c(), adInfo.adBaseInfo.appPackageName));
                extraParams.put("appOpened", fileExists(adInfo.adBaseInfo.appPackageName));
            }
            if (KsAdSDK.b() != null) {
                extraParams.put("browseType", String.valueOf(KsAdSDK.b().getBrowseType()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON is stored as a string, so its content is fixed at this point.
        tExtras.extraParams = extraParams.toString();
        if (KsAdSDK.e() != null) {
            tExtras.appInfo = KsAdSDK.e().a;
        }
        params.downloadExtras = tExtras;

        return params;
    }


    // 检查外部存储中是否存在以包名命名的目录
    public final boolean fileExists(String packageName) {
        // A null or empty package name counts as absent.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Looks two levels above the external cache directory, e.g. cache dir a/b/c checks
            // a/packageName; a null directory or parent throws inside the try and gives false.
            File cacheDir = KsAdSDK.c().getExternalCacheDir();
            return new File(cacheDir.getParentFile().getParent(), packageName).exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
