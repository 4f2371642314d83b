package upload;

import java.io.OutputStream;

/**
 * Wraps the log file streams before writing; the files are written as they are (no encryption
 * is set up here).
 */
public class StreamWrapperFactory {

  private static final StreamWrapperFactory INSTANCE = new StreamWrapperFactory();

  public static StreamWrapperFactory getInstance() {
    return INSTANCE;
  }

  public OutputStream wrap(OutputStream out) {
    return out;
  }
}
