/*
 * Keeps an adapter's items in a List and answers getCount and getItem from it. The add, remove and
 * clear calls return this for chaining and leave change notification to the caller. getData
 * exposes the live list, so outside edits show up directly in the count and items.
 */
package app.widget.adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class DataSourceAdapter<T> extends BaseListAdapter {
	public List<T> mDataSource = new ArrayList<T>();

	public boolean mGridModeEnabled;

	public DataSourceAdapter() {}

	public DataSourceAdapter(@androidx.annotation.NonNull T[] data) {
		if (data == null) {
			throw new IllegalArgumentException("don't pass null in");
		}
		mDataSource.addAll(Arrays.asList(data));
	}

	public DataSourceAdapter(@androidx.annotation.NonNull Collection<T> data) {
		if (data == null) {
			throw new IllegalArgumentException("don't pass null in");
		}
		mDataSource.addAll(data);
	}

	/**
	 * Unlike the array and Collection constructors, this keeps the given list itself as the data
	 * source, so later changes through either reference are seen by both.
	 */
	public DataSourceAdapter(@androidx.annotation.NonNull List<T> data) {
		if (data == null) {
			throw new IllegalArgumentException("don't pass null in");
		}
		this.mDataSource = data;
	}

	/**
	 * 添加数据项
	 */
	public DataSourceAdapter<T> add(@androidx.annotation.NonNull T item) {
		// Like the other mutators, this does not call notifyDataSetChanged; the caller has to
		// notify after changing the data.
		mDataSource.add(item);
		return this;
	}

	public DataSourceAdapter<T> add(int position, @androidx.annotation.NonNull T item) {
		mDataSource.add(position, item);
		return this;
	}

	public DataSourceAdapter<T> addAll(@androidx.annotation.NonNull Collection<T> items) {
		mDataSource.addAll(items);
		return this;
	}

	public DataSourceAdapter<T> addAll(@androidx.annotation.NonNull T[] items) {
		mDataSource.addAll(Arrays.asList(items));
		return this;
	}

	/**
	 * 从数据源移除一项
	 */
	public DataSourceAdapter<T> remove(@androidx.annotation.NonNull T item) {
		mDataSource.remove(item);
		return this;
	}

	public void setList(List<T> items) {
		// The copy lets getData() itself be passed in: without it, clear() would empty the
		// argument before addAll reads it. Unlike add, remove and clear, this method notifies
		// observers.
		List<T> copy = new ArrayList<T>(items);
		mDataSource.clear();
		mDataSource.addAll(copy);
		notifyDataSetChanged();
	}

	/**
	 * With Integer items, a primitive int argument picks this overload, so remove(1) drops the
	 * item at index 1, not the value 1.
	 */
	public DataSourceAdapter<T> remove(int index) {
		mDataSource.remove(index);
		return this;
	}

	/**
	 * 把所有数据删除
	 */
	public DataSourceAdapter<T> clear() {
		mDataSource.clear();
		return this;

	}

	@Override
	public int getCount() {
		return mDataSource.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions such as -1 or size() return null instead of throwing.
		return (position >= 0 && position < mDataSource.size()) ? mDataSource
				.get(position) : null;
	}

	public boolean isGridModeEnabled() {
		return mGridModeEnabled;
	}

	/**
	 * Returns a list of items. Modifications to the list should be reflected to
	 * getCount() and getItem(int).
	 */
	public List<T> getData() {
		return mDataSource;
	}
}
