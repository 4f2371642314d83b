/*
 * Change callback: BaseListDataSource passes reload true on replace and false on append.
 */
package app.list.data;

public interface DataChangedListener {
    void onDataChanged(boolean reload);

    interface Notifiable {}
}
