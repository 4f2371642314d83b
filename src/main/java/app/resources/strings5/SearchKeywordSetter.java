/*
 * Single-method callback that sets a search keyword string.
 */
package app.resources.strings5;

public interface SearchKeywordSetter {

    void setKeyword(String word);
}
