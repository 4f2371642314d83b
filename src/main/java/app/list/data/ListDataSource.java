/*
 * Contract for a Notifiable data source that exposes its items as a list.
 */
package app.list.data;

import app.list.model.ListItem;

import java.util.List;

public interface ListDataSource<E extends ListItem> extends DataChangedListener.Notifiable {
    List<E> getList();
}
