package app.filter.repo;

import android.view.View;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterEventListener;

/**
 * The filter panel listener's default behaviour (IFilterEventListener's empty default bodies),
 * which a Java listener keeps by calling it with itself as the source: a listener that does not
 * handle a panel event does nothing with it.
 */
public final class FilterEventDispatcher {

    private FilterEventDispatcher() {
    }

    public static void onFilterItemClicked(IFilterEventListener source, View view, int position, FilterConfig config) {
    }

    public static void onFilterPanelOpened(IFilterEventListener source) {
    }

    public static void onFilterPanelClosed(IFilterEventListener source) {
    }

    public static void onFilterReset(IFilterEventListener source) {
    }
}
