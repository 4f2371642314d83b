/*
 * Maps protobuf wire numbers to GLSyncTestResult constants by passing each lookup to the enum's
 * forNumber method.
 */
package app.camera.proto;

import com.google.protobuf.Internal;
import com.kwai.melrivan.models.GLSyncTestResult;

public final class GLSyncTestResultMap implements Internal.EnumLiteMap<GLSyncTestResult> {
  @Override
  public GLSyncTestResult findValueByNumber(int number) {
    return GLSyncTestResult.forNumber(number);
  }
}
