/*
 * Forwards each touch on the view to the list's gesture detector and reports the event as handled
 * exactly when the detector does.
 */
package ui.widget.touch;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.deprecated.HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {

    public final HorizontalListView listView;

    public HorizontalListTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}
