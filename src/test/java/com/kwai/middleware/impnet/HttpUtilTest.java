package com.kwai.middleware.impnet;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import okhttp3.RequestBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comment picture's upload body fails the request when its file cannot be read. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
  @Test
  public void aMissingFileFailsTheBody() throws Exception {
    File file = File.createTempFile("picture", ".jpg");
    RequestBody body = HttpUtil.createProgressBody(null, file, null);
    file.delete();
    assertThrows(IOException.class, () -> body.writeTo(new Buffer()));
  }
}
