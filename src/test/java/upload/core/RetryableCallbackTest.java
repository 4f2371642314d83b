/*
 * Writes a 5000-byte temporary file through FileRequestBody into an in-memory okio Buffer. A
 * RetryableCallback with a no-op retry wraps a listener that records each progress and total pair,
 * and the test then checks the order and values of those reports.
 */
package upload.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okio.Buffer;
import org.junit.Test;
import upload.net.FileRequestBody;

/** Streaming a 5000-byte file body reports each chunk's progress, then the total, to the listener. */
public class RetryableCallbackTest {

  @Test
  public void bodyProgressReachesTheListenerAsProgressThenTotal() throws Exception {
    File file = File.createTempFile("upload", ".zip");
    file.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[5000]);
    }
    final List<long[]> reports = new ArrayList<>();
    RetryableCallback callback = new RetryableCallback(new UploadCallback() {
      @Override
      public void onProgress(long progress, long total) {
        reports.add(new long[] {progress, total});
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
      }

      @Override
      public void onSuccess(String fileId) {
      }
    }) {
      @Override
      public void retry() {
      }
    };

    new FileRequestBody(MediaType.parse("application/zip"), file, callback).writeTo(new Buffer());

    assertEquals(3, reports.size());
    // A first report of 2048 against a total of 5000 shows that progress counts bytes written so
    // far, not a percentage; the third report is expected to have reached all 5000.
    assertEquals(2048L, reports.get(0)[0]);
    assertEquals(5000L, reports.get(0)[1]);
    assertEquals(5000L, reports.get(2)[0]);
  }
}
