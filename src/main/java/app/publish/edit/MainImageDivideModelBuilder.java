package app.publish.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the methods of a model.  This can be used to set values in a model in a method
 * chain.
 */
public interface MainImageDivideModelBuilder {
  /**
   * Sets only the model id from the text. No text field is written.
   */
  MainImageDivideModelBuilder setText(CharSequence hint);

  MainImageDivideModelBuilder setOnTextChanged(Function1<? super String, Unit> textChangedCallback);
}
