/*
 * Provides a RequestSigner that changes nothing: signRequest leaves its maps as they are, and
 * signLog and getClientKey return null.
 */
package ads.request;

import ads.kit.core.api.RequestSigner;
import ads.shared.proto.model.report.ReportParams;

import com.kwad.sdk.protocol.model.AdTemplateBase;

import java.util.Map;

import okhttp3.Request;

/**
 * 空实现的签名器：不做任何签名处理
 */
public class EmptyRequestSigner implements RequestSigner {

    @Override
    public void signRequest(Request request, Map<String, String> extraHeaders, Map<String, String> params) {

    }

    /**
     * When this signer is used, AdLogRequest's log body parameter is null.
     */
    @Override
    public String signLog(ReportParams mParams, AdTemplateBase mSsp) {
        return null;
    }

    @Override
    public String getClientKey() {
        return null;
    }
}
