/*
 * Builds a progress part for a temp file, deletes the file, then checks that writing the part's
 * body throws IOException.
 */
package com.kwai.middleware.impretrofit;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import okhttp3.RequestBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A "files" part's upload fails the request when its file cannot be read. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
  @Test
  public void aMissingFileFailsThePart() throws Exception {
    File file = File.createTempFile("picture", ".jpg");
    RequestBody body = HttpUtil.createProgressPart(null, file, null).body();
    // The file is deleted only after the part is built, so the failure has to come from writeTo.
    file.delete();
    assertThrows(IOException.class, () -> body.writeTo(new Buffer()));
  }
}
