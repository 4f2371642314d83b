/*
 * Fallback download callback; its onResult ignores the id and path.
 */
package bootstrap;

import net.zendezo.DownloadCallback;

public final class DownloadStatusListener extends DownloadCallback {

    @Override
    public void onResult(int downloadId, String path) {
    }

}
