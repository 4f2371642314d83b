package app.comment.ui;

import android.view.MotionEvent;

import l.f.a.a_2;
import l.f.a.l_2;
import l.j_2;

/**
 * Chainable setters. ImageDetailTextModel implements them and returns itself from each one.
 */
public interface ImageDetailTextBuilder {
    ImageDetailTextBuilder setLayoutText(CharSequence layoutText);

    ImageDetailTextBuilder setGravity(int gravity);

    ImageDetailTextBuilder setOnTouchListener2(l_2<? super MotionEvent, j_2> onTouchListener);

    ImageDetailTextBuilder setOnClickListener(a_2<j_2> onClickListener);

    ImageDetailTextBuilder setIsTopItem(boolean isTopItem);

    ImageDetailTextBuilder text(String text);
}
