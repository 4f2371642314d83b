// Stands in for the crash SDK's upload action of its ANR reports.
package crash.handler.core;

import com.kwai.breakpad.message.ExceptionMessage;

public class AnrUploadAction extends ShareItem {

  @Override
  protected Class<? extends ExceptionMessage> messageType() {
    return ExceptionMessage.class;
  }
}
