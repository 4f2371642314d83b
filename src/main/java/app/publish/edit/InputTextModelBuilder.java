/*
 * Chainable setters for the text input row's model; each returns the builder so calls can be
 * strung together.
 */
package app.publish.edit;

import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface InputTextModelBuilder {
  InputTextModelBuilder setOnPublishEditChanged(
      Function2<? super String, ? super Boolean, Unit> onPublishEditChanged);

  InputTextModelBuilder setPublishEditModel(
      PublishEditModel publishEditModel);

  InputTextModelBuilder setOnTextRemoved(Function1<? super String, Unit> onTextRemoved);

  InputTextModelBuilder setScrollSelected(boolean scrollSelected);

  /**
   * InputTextModel uses this text as the model id.
   */
  InputTextModelBuilder setText(CharSequence text);
}
