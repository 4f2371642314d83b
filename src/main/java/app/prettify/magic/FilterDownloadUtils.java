/*
 * Progress hook for filter downloads that takes a byte count and a percentage and does nothing
 * with them.
 */
package app.prettify.magic;

import com.velbeno.gifshow.prettify.v4.magic.filter.FilterDownloadHelper;

public final class FilterDownloadUtils {

    public static void onFilterDownloadProgress(FilterDownloadHelper.DownloadListener listener,
                                                int downloadedBytes,
                                                float progressPercentage) {
    }
}
