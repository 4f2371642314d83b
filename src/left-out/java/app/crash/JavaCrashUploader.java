/*
 * Uploader that ExceptionReporter is given: upload logs each Java crash message as a crash event
 * of type 1, and upload files go under java_crash_log/upload.
 */
package app.crash;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public class JavaCrashUploader extends ExceptionMonitor.BaseUploader {
  public final ExceptionMonitor owner;

  public JavaCrashUploader(ExceptionMonitor owner) {
    owner.super();
    this.owner = owner;
  }

  @Override
  public void upload(ExceptionMessage exceptionMessage) {
    reportCrash(exceptionMessage, 1);
  }

  @Override
  public File getUploadDir() {
    return new File(ExceptionMonitor.getRootDir(), "java_crash_log/upload");
  }
}
