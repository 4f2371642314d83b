// Stands in for the popup library's factory (an outside UI library no registry serves): shows a bubble from its builder.
package app.popup.view;

public final class PopupViewFactory {

  private PopupViewFactory() {
  }

  /** Builds the bubble and shows it (or queues it behind the popup showing). */
  public static Bubble show(Bubble.Builder builder) {
    return builder.show();
  }
}
