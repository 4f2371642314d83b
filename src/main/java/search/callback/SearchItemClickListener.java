/*
 * Callback for a click on a search item, with its query, source and index.
 */
package search.callback;

public interface SearchItemClickListener {
    void onClick(String query, String source, int index);
}
