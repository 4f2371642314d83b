/*
 * Maps protobuf wire numbers to FrameProcessThread constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.FrameProcessThread;

public final class FrameProcessThreadMap implements Internal.EnumLiteMap<FrameProcessThread> {
  @Override
  public FrameProcessThread findValueByNumber(int number) {
    return FrameProcessThread.forNumber(number);
  }
}
