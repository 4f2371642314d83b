/*
 * Contract for fetching a plugin file to a path, with an optional MD5 check and integer progress
 * callbacks; failures are reported by throwing.
 */
package app.plugin.remote.download;

public interface PluginDownloader {

    interface ProgressListener {
        /**
         * Receives a percentage in HttpPluginDownloader, computed from bytes read over the content
         * length.
         */
        void onProgress(int progress);
    }

    void download(String pluginName, int version, String url, String filePath, String md5, ProgressListener listener) throws Exception;

    void downloadAsync(String pluginName, int version, String url, String filePath, String md5, ProgressListener listener) throws Exception;
}
