// Stands in for the crash SDK's upload action of its Java crash reports.
package crash.handler.core;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.message.JavaExceptionMessage;

public class JavaUploadAction extends ShareItem {

  @Override
  protected Class<? extends ExceptionMessage> messageType() {
    return JavaExceptionMessage.class;
  }
}
