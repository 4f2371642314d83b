/*
 * Callbacks for a search panel: it opens, the keyword changes, a search is confirmed, and it
 * closes.
 */
package search.callback;

public interface SearchPanelListener {
    void onSearchPanelOpen();

    void onKeywordChanged(String key, boolean isClick);

    void onConfirmSearch(String key, boolean isHistory, String from);

    void onSearchPanelClose(boolean byClickBtn);
}
