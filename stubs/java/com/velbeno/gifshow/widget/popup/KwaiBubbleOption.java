// Stands in for the popup library's bubble option (an outside UI library no registry serves): a
// bubble's level and its place in the queue (smaller first).
package com.velbeno.gifshow.widget.popup;

public class KwaiBubbleOption {
  public enum Level { LEVEL_1, LEVEL_2, LEVEL_S }

  /** A first-level bubble ahead of the queue. */
  public static final KwaiBubbleOption LV_1 = new KwaiBubbleOption(Level.LEVEL_1, 0);

  public final Level level;
  public final int priority;

  public KwaiBubbleOption(Level level, int priority) {
    this.level = level;
    this.priority = priority;
  }

  public Level getLevel() {
    return level;
  }

  public int getPriority() {
    return priority;
  }
}
