/*
 * Uploader that NativeCrashHandler is given: upload logs each native crash message as a crash
 * event of type 4, and upload files go under native_crash_log/upload.
 */
package app.crash;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public class NativeCrashUploader extends ExceptionMonitor.BaseUploader {

  public final ExceptionMonitor owner;

  public NativeCrashUploader(ExceptionMonitor owner) {
    owner.super();
    this.owner = owner;
  }

  @Override
  public void upload(ExceptionMessage exceptionMessage) {
    reportCrash(exceptionMessage, 4);
  }

  @Override
  public File getUploadDir() {
    return new File(ExceptionMonitor.getRootDir(), "native_crash_log/upload");
  }
}
