/*
 * Compresses a byte array with GZIP in memory, returning null for null input or when an
 * IOException occurs.
 */
package ads.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static byte[] gzip(byte[] data){
        byte[] b = null;
        if (data != null) {
            try (ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length); GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
                gzip.write(data);
                gzip.flush();
                // Closing first writes the GZIP trailer, so toByteArray returns complete output.
                gzip.close();
                bos.flush();
                bos.close();
                b = bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return b;
    }


}
