/*
 * Supplies a player with candidate play sources built from CDN URLs, where plain-http URLs may
 * expand into one entry per DNS-resolved IP. The constructor builds the list once through
 * buildUrls and initUrls. loadSource then either advances through the list with switchToNext or,
 * for index 2, goes to loadFallback. Each successful switch wraps the switcher's current entry in
 * a CurrentSource. That source is kept as the current one and sets the player's data source,
 * adding a Host header for IP entries.
 */
package app.player.source.dns;

import com.kwai.framework.player.config.PhotoPlayerConfig;
import com.kwai.framework.player.multisource.PlaySourceSwitcher;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.DnsResolvedUrl;
import com.velbeno.httpdns.DnsResolver;
import com.velbeno.httpdns.ResolvedIP;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.Switcher;
import com.velbeno.utility.singleton.Singleton;

import app.player.wrapper.PlayerApi;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import player.config.PlayerSwitches;

public class DnsPlaySourceSwitcher implements PlaySourceSwitcher {

    /**
     * Null when buildUrls produced no entries; hasUrls and getSourceCount treat that as having no
     * sources.
     */
    public UrlSwitcher<DnsResolvedUrl> urlList;
    public DelayedSource<Object> fallbackLoader;

    /**
     * The last source handed out by switchToNext; null before the first successful switch.
     */
    public CurrentSource currentSource;

    public DnsPlaySourceSwitcher(CDNUrl[] urls) {
        initUrls(urls);
    }

    /**
     * An http URL yields one entry per resolved IP, with the host replaced by the IP, followed by
     * the original URL, so IP entries come first. For example, two resolved IPs give three
     * entries. An https URL yields only the original URL with its host, so TLS still checks that
     * host; other schemes yield only the original URL with an empty host.
     */
    public static List<DnsResolvedUrl> buildUrls(CDNUrl[] videoUrls) {
        ArrayList<DnsResolvedUrl> urls = new ArrayList<>();
        for (CDNUrl videoUrl : videoUrls) {
            String originalUrl = videoUrl.getUrl();
            // Both schemes start with "http", so the second test separates plain http from https.
            if (originalUrl.startsWith("http") && !originalUrl.startsWith("https")) {
                String host = null;
                try {
                    // If host extraction throws, the exception is logged and host stays null.
                    host = NetworkUtils.getHost(originalUrl);
                } catch (Exception e) {
                    Log.catchedException("MusicSwitcher", e);
                }
                // IP entries are added only when the configured retry type is zero or less;
                // otherwise an http URL yields just its original entry.
                if (PhotoPlayerConfig.getHodorRetryType() <= 0) {
                    for (ResolvedIP resolvedIP: Singleton.get(DnsResolver.class).resolveHost(host)) {
                        urls.add(new DnsResolvedUrl(host,
                                originalUrl.replaceFirst(Pattern.quote(host), Matcher.quoteReplacement(resolvedIP.mIP)),
                                resolvedIP,
                                videoUrl.isFreeTrafficCdn(),
                                videoUrl.mFeature));
                    }
                }
                //build a origin url
                urls.add(new DnsResolvedUrl(host, originalUrl, null, videoUrl.isFreeTrafficCdn(), videoUrl.mFeature));
            } else if (originalUrl.startsWith("https")) {
                String host = null;
                try {
                    host = NetworkUtils.getHost(originalUrl);
                } catch (Exception e) {
                    Log.catchedException("MusicSwitcher", e);
                }
                urls.add(new DnsResolvedUrl(host, originalUrl, null, videoUrl.isFreeTrafficCdn(), videoUrl.mFeature));
            } else {
                // These entries have no resolved IP, so SourceHeaders adds no Host header for
                // them.
                urls.add(new DnsResolvedUrl("", originalUrl, null, videoUrl.isFreeTrafficCdn(), videoUrl.mFeature));
            }
        }
        return urls;
    }

    /**
     * With no entries, urlList is left unchanged, which is null when called from the constructor,
     * and the failure is reported with the input count; later switches then fail with code 3.
     */
    public final void initUrls(CDNUrl[] urls) {
        List<DnsResolvedUrl> dnsResolvedUrls = buildUrls(urls);
        if (dnsResolvedUrls.size() > 0) {
            this.urlList = new UrlSwitcher<>();
            this.urlList.append(dnsResolvedUrls);
        } else {
            ExceptionHandler.handleCaughtException(new Exception("MusicSwitcher. Init failed. videoUrlsSize:" + urls.length));
        }
    }

    /**
     * True while an entry remains to switch to; before the first switch, any entry counts.
     */
    public final boolean hasUrls() {
        return urlList != null && urlList.hasNext();
    }

    public final Observable<PlaySource> loadFallback() {
        // the fallback loader always throws, so no fallback source is produced
        if (fallbackLoader != null) {
            fallbackLoader.load();
            throw null;
        }
        return Observable.error(new PlaySourceSwitchException(4));
    }

    /**
     * The checks run in order. No remaining entry gives code 3; then, unless the switch that skips
     * the network check is on, no connection gives code 1. Otherwise the switcher advances,
     * staying at its starting position on the first call, and the entry becomes currentSource.
     */
    public final Observable<PlaySource> switchToNext() {
        if (!this.hasUrls()) { // finish switch
            return Observable.error(new PlaySourceSwitchException(3));
        } else if (!PlayerSwitches.isCreatePlayerWithoutNetworkCheck() && !NetworkUtils.isNetworkConnected(AppContextHolder.get().getAppContext())) {
            return Observable.error(new PlaySourceSwitchException(1));
        }

        if (urlList == null) {
            return Observable.error(new PlaySourceSwitchException(2));
        } else {
            urlList.moveToNext();
            this.currentSource = new CurrentSource(urlList);
            return Observable.just(currentSource);
        }
    }

    @Override
    public int getSourceCount() {
        // Counts every built entry, including the per-IP ones, not just those left to try.
        return urlList == null ? 0 : urlList.size();
    }

    @Override
    @NonNull
    public Observable<PlaySource> loadSource(int index) {
        // For example, index 0 or 1 advances to the next URL, while index 2 asks for the fallback.
        if (index != 2) {
            return this.switchToNext();
        } else {
            return this.loadFallback();
        }
    }

    @Override
    public PlaySource getCurrentSource() {
        return currentSource;
    }

    /**
     * A snapshot of the switcher taken at construction; later moves do not change its url, index
     * or last flag.
     */
    static class CurrentSource implements PlaySource {
        public final DnsResolvedUrl url;
        public final int index;
        public final boolean last;

        public CurrentSource(@NonNull Switcher<DnsResolvedUrl> urlSwitcher) {
            this.url = urlSwitcher.getCurrent();
            this.index = urlSwitcher.getCurrentPosition();
            // last is true when the snapshot is the final entry, for example position 2 of 3;
            // isAvailable returns this flag.
            this.last = urlSwitcher.getCurrentPosition() == urlSwitcher.size() - 1;
        }

        @Override
        public boolean isAvailable() {
            return last;
        }

        @Override
        public DnsResolvedUrl getDnsUrl() {
            return url;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public boolean canSwitchTo(PlayerApi player) {
            // Uses the header overload only when SourceHeaders produced something, and returns
            // whatever setDataSource reports.
            Map<String, String> headers = SourceHeaders.buildHeaders(getDnsUrl());
            return headers.size() > 0
                    ? player.setDataSource(url.mUrl, headers)
                    : player.setDataSource(url.mUrl);
        }
    }

}
