package app.comment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A interface to help set mutable attributes on a text field model.
 */
public interface TextFieldBuilder {
  /**
   * Each setter returns this builder so several values can be set in one chained call.
   */
  TextFieldBuilder setId(CharSequence id);

  TextFieldBuilder onClick(Function0<Unit> onClick);

  TextFieldBuilder subtitle(String subtitle);

  TextFieldBuilder hint(String hint);

  TextFieldBuilder title(String title);

  TextFieldBuilder placeholder(String placeholder);
}
