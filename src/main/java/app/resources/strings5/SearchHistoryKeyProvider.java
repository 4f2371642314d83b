/*
 * A fragment implements this to name the history store that entry deletions use.
 */
package app.resources.strings5;

public interface SearchHistoryKeyProvider {

    String getSearchHistoryKey();
}
