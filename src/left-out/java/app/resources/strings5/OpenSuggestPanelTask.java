/*
 * Runnable that opens the suggest panel of the given SearchLayout when it runs, so the call can be
 * queued for later.
 */
package app.resources.strings5;

import com.kwai.feature.component.searchhistory.SearchLayout;

public class OpenSuggestPanelTask implements Runnable {

    public final SearchLayout owner;

    public OpenSuggestPanelTask(SearchLayout x) {
        this.owner = x;
    }

    @Override
    public void run() {
        ((SearchLayout) owner).openSuggestPanel();
    }
}
