/*
 * Fans media frames out to registered sinks. Every method is synchronized on the dispatcher, so
 * registering, removing and publishing never overlap.
 */
package app.media.frame;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分发
 */
public class FrameDispatcher {
  public List<FrameSink> sinks = new ArrayList<>();

  public synchronized void addSink(FrameSink sink) {
    // Duplicates are ignored, so each sink gets a frame once per publish.
    if (!sinks.contains(sink)) {
      sinks.add(sink);
    }
  }

  public synchronized boolean hasSinks() {
    return !sinks.isEmpty();
  }

  public synchronized void publishMediaFrame(MediaFrame frame) {
    for (FrameSink sink : sinks) {
      // Sinks run on the publisher's thread while the lock is held, so a slow sink holds up add
      // and remove.
      sink.onFrame(frame);
    }
  }

  public synchronized void removeSink(FrameSink sink) {
    if (sinks.contains(sink)) {
      sinks.remove(sink);
    }
  }
}
