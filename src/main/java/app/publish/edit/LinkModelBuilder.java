/*
 * Declares the chainable setters for LinkModel. Each method returns the builder so calls can be
 * chained. LinkModel implements each method by forwarding to a numbered setter that calls
 * onMutation() first, so every call must be made before the model is added to a controller.
 */
package app.publish.edit;

import android.app.Activity;

import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A convenience interface for creating a {@link LinkModel}
 */
public interface LinkModelBuilder {
  LinkModelBuilder setActivity(Activity activity);

  LinkModelBuilder setPublishEditModel(PublishEditModel publishEditModel);

  LinkModelBuilder setIdString(CharSequence idString);

  LinkModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener);

  /**
   * LinkModel stores this flag in its selectEnabled field.
   */
  LinkModelBuilder setScrollSelected(boolean scrollSelected);

  LinkModelBuilder setOnLinkTextChanged(Function1<? super String, Unit>  onLinkTextChanged);

  LinkModelBuilder setShowInsertTextArea(boolean showInsertTextArea);

  LinkModelBuilder setShowInsertTextGuide(boolean showInsertTextGuide);
}
