/*
 * Uploader that the ANR handler is given: upload logs each message as a crash event of type 3, and
 * upload files go under anr_log/upload.
 */
package app.crash;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

public class AnrUploader extends ExceptionMonitor.BaseUploader {

  public final ExceptionMonitor owner;

  public AnrUploader(ExceptionMonitor owner) {
    // BaseUploader is an inner class, so this qualified super call binds it to the given monitor.
    owner.super();
    this.owner = owner;
  }

  @Override
  public void upload(ExceptionMessage exceptionMessage) {
    reportCrash(exceptionMessage, 3);
  }

  @Override
  public File getUploadDir() {
    return new File(ExceptionMonitor.getRootDir(), "anr_log/upload");
  }
}
