/*
 * Wraps a layout request for the given horizontal list in a Runnable so it can be posted and run
 * later.
 */
package ui.widget.touch;

import com.kwai.library.widget.deprecated.HorizontalListView;

public class HorizontalListLayoutRunnable implements Runnable {

    public final HorizontalListView listView;

    public HorizontalListLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
