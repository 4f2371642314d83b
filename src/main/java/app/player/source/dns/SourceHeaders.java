/*
 * Builds request headers for a resolved URL: its own headers, plus a Host header naming the
 * original host when the entry carries a resolved IP. A null url gives an empty map.
 */
package app.player.source.dns;

import com.velbeno.gifshow.model.DnsResolvedUrl;
import com.velbeno.httpdns.ResolvedIP;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class SourceHeaders {
    @NonNull
    public static Map<String, String> buildHeaders(DnsResolvedUrl url) {
        Map<String, String> headers = new HashMap<>();
        if (url != null) {
            ResolvedIP resolvedIP = url.mResolvedIP;
            String host = resolvedIP == null ? null : resolvedIP.mHost;
            if (url.mUrlHeaders != null && url.mUrlHeaders.size() > 0) {
                headers.putAll(url.mUrlHeaders);
            }
            if (host != null) {
                // Put after putAll, so this value replaces any Host header among the URL's own
                // headers.
                headers.put("Host", host);
            }
        }
        return headers;
    }
}
