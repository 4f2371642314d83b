/*
 * Chainable builder for a text row that takes its text and an item-click callback.
 */
package app.publish.edit;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface TextItemBuilder {
  TextItemBuilder setText(CharSequence text);

  TextItemBuilder setOnItemClick(
      Function3<? super View, ? super Integer, ? super String, Unit> onItemClick);
}
