/*
 * Every method throws a NullPointerException through throw null, so a subclass has to override
 * each method that gets called.
 */
package search.callback;

public class SearchPanelListenerStub
implements SearchPanelListener {
    @Override
    public void onSearchPanelOpen() {
        throw null;
    }

    @Override
    public void onKeywordChanged(String string, boolean bl) {
        throw null;
    }

    @Override
    public void onConfirmSearch(String string, boolean bl, String string2) {
        throw null;
    }

    @Override
    public void onSearchPanelClose(boolean bl) {
        throw null;
    }
}
