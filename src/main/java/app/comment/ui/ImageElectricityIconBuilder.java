/*
 * Chainable setters for an icon row, each returning the builder; ImageElectricityIconHolder
 * implements them.
 */
package app.comment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ImageElectricityIconBuilder {

    ImageElectricityIconBuilder id(CharSequence id);

    ImageElectricityIconBuilder setFeedItemId(String feedItemId);

    ImageElectricityIconBuilder setClickAction(Function0<Unit> clickAction);
}
