// Stands in for the popup library's dialog option (an outside UI library no registry serves): how a
// dialog meets the queue, and its place in it (smaller first).
package com.velbeno.gifshow.widget.popup;

public class KwaiDialogOption {
  public enum ShowType { SHOW_ANYWAY, SHOW_OR_ENQUEUE, SHOW_OR_DISCARD }

  public final ShowType showType;
  public final int priority;

  public KwaiDialogOption(ShowType showType, int priority) {
    this.showType = showType;
    this.priority = priority;
  }

  public ShowType getShowType() {
    return showType;
  }

  public int getPriority() {
    return priority;
  }
}
