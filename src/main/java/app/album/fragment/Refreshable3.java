/*
 * A one-method interface through which callers ask an implementer to refresh.
 */
package app.album.fragment;

public interface Refreshable3 {
    /**
     * 刷新数据
     */
    void refresh();
}
