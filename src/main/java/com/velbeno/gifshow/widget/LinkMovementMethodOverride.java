/*
 * Lets a TextView's ClickableSpans respond to touch: each down or up event is mapped to a
 * character offset, and on up the first span there gets the click. Other actions, and touches
 * outside any span, return false so the view handles them itself.
 */
package com.velbeno.gifshow.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        Object text = widget.getText();
        if (!(text instanceof Spanned)) {
            return false;
        } else {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            // 1 and 0 are MotionEvent.ACTION_UP and ACTION_DOWN; moves and cancels are left to the
            // view.
            if (action != 1 && action != 0) {
                return false;
            } else {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll, e.g. a tap at x=50 with 16 padding and 10 scroll gives 44.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off;
                // The offset lookup can throw for positions outside the layout; that is treated as
                // a miss.
                try {
                    off = layout.getOffsetForHorizontal(line, (float) x);
                } catch (ArrayIndexOutOfBoundsException e) {
                    return false;
                }
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length == 0) {
                    return false;
                } else {
                    // Down is consumed but only up triggers the click, so one press fires the span
                    // once.
                    if (action == 1) {
                        links[0].onClick(widget);
                    }
                    return true;
                }
            }
        }
    }
}
