/*
 * Declares chained setters for a text row: text, gravity, the top-item flag, a text id, and a
 * click and a touch callback. Each returns the builder for chaining.
 */
package app.comment.ui;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ImageDetailTextBuilder {
    ImageDetailTextBuilder setLayoutText(CharSequence layoutText);

    ImageDetailTextBuilder setGravity(int gravity);

    ImageDetailTextBuilder setOnTouchListener2(Function1<? super MotionEvent, Unit> onTouchListener);

    ImageDetailTextBuilder setOnClickListener(Function0<Unit> onClickListener);

    ImageDetailTextBuilder setIsTopItem(boolean isTopItem);

    ImageDetailTextBuilder text(String text);
}
