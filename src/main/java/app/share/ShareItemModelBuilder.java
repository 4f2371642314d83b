/*
 * Declares chainable setters for a share item model, which ShareItemModel2 implements. Each
 * returns the builder so that calls can be strung together.
 */
package app.share;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShareItemModelBuilder {
    ShareItemModelBuilder description(String value);
    ShareItemModelBuilder setBreatheModel(ShareBreatheModel action);
    ShareItemModelBuilder setIcon(Drawable icon);
    ShareItemModelBuilder onClick(Function0<Unit> listener);

    ShareItemModelBuilder setValues(final Number... values);
}
