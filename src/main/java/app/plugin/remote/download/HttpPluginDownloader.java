/*
 * Downloads a plugin file over HTTP to a local path, reporting percent progress and optionally
 * checking an MD5 digest. download opens the connection, rejects any status outside 200–299 and
 * streams the body to the file while calling the listener. It then closes both streams, verifies
 * the digest when one is given, and disconnects in every case. downloadAsync runs the same
 * download on the calling thread.
 */
package app.plugin.remote.download;

import com.velbeno.utility.DigestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPluginDownloader implements PluginDownloader {


    @Override
    public void download(String pluginName, int version, String url, String filePath, String md5, ProgressListener listener) throws Exception {

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int responseCode = connection.getResponseCode();
            // HTTP_MULT_CHOICE is 300, so only 2xx codes pass; for example, a 404 throws "404: Not
            // Found".
            if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                throw new Exception(String.format("%d: %s", responseCode, connection.getResponseMessage()));
            }

            // getContentLength returns -1 when the length is unknown, and then no progress is
            // reported.
            long fileSize = connection.getContentLength();

            File file = new File(filePath);
            // getParentFile is null for a bare file name, so filePath must include a directory.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            InputStream inputStream = connection.getInputStream();
            FileOutputStream ouputStream = new FileOutputStream(file);
            try {
                byte[] buff = new byte[4096];
                int len;
                long total = 0;
                while ((len = inputStream.read(buff)) != -1) {
                    ouputStream.write(buff, 0, len);
                    total += len;
                    if (fileSize > 0 && listener != null) {
                        // The percentage is computed in long before the cast: 2048 of 8192 bytes
                        // gives 2048*100/8192 = 25, with at most one update per read of up to 4096
                        // bytes.
                        listener.onProgress((int) (total * 100 / fileSize));
                    }
                }
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    ouputStream.flush();
                    ouputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A null md5 skips verification; a mismatch throws after the file has already been
            // written.
            if (md5 != null) {
                String realMd5 = DigestUtils.md5Hex(file);
                if (!md5.equals(realMd5)) {
                    throw new Exception(String.format("Download %s, except md5 %s, but %s", url, md5, realMd5));
                }
            }

        } finally {
            try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void downloadAsync(String pluginName, int version, String url, String filePath, String md5, final ProgressListener listener) throws Exception {
        download(pluginName, version, url, filePath, md5, listener);
    }
}
