/*
 * Given to OOMKiller.setHprofUploader only when the switch allows; keeps its creating monitor.
 */
package app.crash;

import com.kuaishou.oomkiller.upload.HprofUploader;

public final class HprofUploaderImpl implements HprofUploader {

  private final ExceptionMonitor owner;

  public HprofUploaderImpl(ExceptionMonitor owner) {
    this.owner = owner;
  }
}
