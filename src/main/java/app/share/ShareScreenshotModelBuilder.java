/*
 * Lists the chainable setters that ShareScreenshotModel implements. Each returns the builder so
 * calls can be chained.
 */
package app.share;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShareScreenshotModelBuilder {
    ShareScreenshotModelBuilder description(String des);
    ShareScreenshotModelBuilder setIcon(Drawable icon);
    ShareScreenshotModelBuilder onClick(Function0<Unit> listener);

    ShareScreenshotModelBuilder setValues(Number... values);
}
