/*
 * Reports the outcome of a source media CDN download as a CdnResourceLoadStatEvent through the
 * ILogManager singleton. The three public entry points differ only in the load status they pass: 1
 * for success, 2 for cancel and 3 for fail.
 */
package com.velbeno.gifshow.record.downloadsource;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.CdnResourceLoadStatEventBuilder;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

public final class SourcePhotoDownloadLogger {

    public static void logOfflineCacheSuccess(String url, int expectedSize, int downloadedSize, int totalFileSize, long cost, int rank, int urlCount) {
        logCdnEvent(url, expectedSize, downloadedSize, totalFileSize, cost, rank, urlCount, 1);
    }

    public static void logOfflineCacheCancel(String url, int expectedSize, int downloadedSize, int totalFileSize, long cost, int rank, int urlCount) {
        logCdnEvent(url, expectedSize, downloadedSize, totalFileSize, cost, rank, urlCount, 2);
    }

    public static void logOfflineCacheFail(String url, int expectedSize, int downloadedSize, int totalFileSize, long cost, int rank, int urlCount) {
        logCdnEvent(url, expectedSize, downloadedSize, totalFileSize, cost, rank, urlCount, 3);
    }

    /**
     * Drops the event unless the URL is non-empty and every size and the cost are positive.
     * lastUrl marks the final candidate: with 3 URLs, rank 2 gives true. The same cost fills both
     * network and total cost, and the IP is left empty.
     */
    public static void logCdnEvent(String url, int expectedSize, int downloadedSize, int totalFileSize, long cost, int rank, int urlCount, int loadStatus) {
        if (!TextUtils.isEmpty(url) && expectedSize > 0 && downloadedSize > 0 && totalFileSize > 0 && cost > 0) {
            ClientStat.CdnResourceLoadStatEvent build = new CdnResourceLoadStatEventBuilder().resourceType(13).downloadedSize(downloadedSize).expectedSize(expectedSize).totalFileSize(totalFileSize).url(TextUtils.emptyIfNull(url)).ip("").lastUrl(rank == urlCount - 1).rank(rank).loadStatus(loadStatus).networkCost(cost).totalCost(cost).build();
            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            statPackage.cdnResourceLoadStatEvent = build;
            Singleton.get(ILogManager.class).logEvent(statPackage);
        }
    }
}
