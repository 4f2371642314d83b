/*
 * Backs a RecyclerView adapter with one List and offers chainable edits. When mDispatchModify is
 * true, each change is followed by the matching notify call for exactly the positions touched.
 * Reads by position return null when out of range, whereas edits hand indexes straight to the
 * List. getItemCount is the list size, so every change must go through these methods or be
 * followed by a manual notify.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Only the no-argument constructor creates this list. With the boolean constructor it stays
     * null until a subclass assigns it, and every method here dereferences it.
     */
    public List<T> mList;

    public final boolean mDispatchModify;

    /**
     * 构造函数。
     *
     * @param dispatchModify
     *            设置{@code true}时，修改列表的函数（{@link #setList(List)}除外）
     *            会自动调用相应{@code notifyXxx}函数。
     */
    public BaseListAdapter(boolean dispatchModify) {
        mDispatchModify = dispatchModify;
    }

    /**
     * <p>
     * 默认实现：调用{@link #BaseListAdapter(boolean) BaseListAdapter(true)}。
     */
    public BaseListAdapter() {
        this(true);
        mList = new ArrayList<T>();
    }

    /**
     * 直接更改{@link #mList}数组的内容，不会触发任何adapter的notifyXXX函数。
     */
    public void setList(List<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("can not set null list");
        }
        // The existing list is refilled rather than replaced, so references from getList stay
        // live. The items are copied first, so passing getList() itself keeps them.
        List<T> copy = new ArrayList<T>(list);
        mList.clear();
        mList.addAll(copy);
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * 根据position返回item，如果没有则返回null
     */
    public T getItem(int position) {
        // Empty lists and negative positions both give null.
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    /**
     * 根据position返回item，如果没有则返回null
     */
    public T getItemByPosition(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public int getItemPosition(T t) {
        // Matches by equals and gives -1 when the item is absent.
        return mList.indexOf(t);
    }

    public BaseListAdapter<T, VH> add(@androidx.annotation.NonNull T t) {
        mList.add(t);
        if (mDispatchModify) {
            if (mList.size() > 0) {
                // The new item sits at the last index, size - 1.
                notifyItemInserted(mList.size() - 1);
            }
        }
        return this;
    }

    public BaseListAdapter<T, VH> add(int index, @androidx.annotation.NonNull T t) {
        // index may range from 0 to size inclusive; size appends.
        mList.add(index, t);
        if (mDispatchModify) {
            notifyItemInserted(index);
        }
        return this;
    }

    public BaseListAdapter<T, VH> addAll(@androidx.annotation.NonNull T[] array) {
        int startIndex = mList.size();
        mList.addAll(Arrays.asList(array));
        if (mDispatchModify) {
            if (startIndex >= 0) {
                // Inserted positions start at the old size: with 3 items and 2 new ones, they are
                // positions 3 and 4.
                notifyItemRangeInserted(startIndex, array.length);
            }
        }
        return this;
    }

    public BaseListAdapter<T, VH> addAll(@androidx.annotation.NonNull Collection<T> list) {
        int startIndex = mList.size();
        mList.addAll(list);
        if (mDispatchModify) {
            if (startIndex >= 0) {
                notifyItemRangeInserted(startIndex, list.size());
            }
        }
        return this;
    }

    public BaseListAdapter<T, VH> addAll(int startIndex, @androidx.annotation.NonNull Collection<T> list) {
        // A negative index appends to the end of the list
        if (startIndex < 0) {
            startIndex = mList.size();
        }
        // Example: size 4 and startIndex -1 insert at 4, after the last item.
        mList.addAll(startIndex, list);
        if (mDispatchModify) {
            if (startIndex >= 0) {
                notifyItemRangeInserted(startIndex, list.size());
            }
        }
        return this;
    }

    public BaseListAdapter<T, VH> set(int index, @androidx.annotation.NonNull T t) {
        mList.set(index, t);
        if (mDispatchModify) {
            notifyItemChanged(index);
        }
        return this;
    }

    public BaseListAdapter<T, VH> remove(int index) {
        mList.remove(index);
        if (mDispatchModify) {
            notifyItemRemoved(index);
        }
        return this;
    }

    public BaseListAdapter<T, VH> remove(T t) {
        // The index is taken before removal because it cannot be found afterwards. Only the first
        // equal item is removed, and nothing is notified when none matches.
        int index = mList.indexOf(t);
        mList.remove(t);
        if (mDispatchModify) {
            if (index != -1) {
                notifyItemRemoved(index);
            }
        }
        return this;
    }

    public BaseListAdapter<T, VH> removeAll(@androidx.annotation.NonNull T t) {
        for (Iterator<T> iterator = mList.iterator(); iterator.hasNext(); ) {
            if (t.equals(iterator.next())) {
                iterator.remove();
            }
        }
        if (mDispatchModify) {
            // Matching items can sit at scattered positions, so a whole-data-set change is sent
            // instead of ranges.
            notifyDataSetChanged();
        }
        return this;
    }

    public BaseListAdapter<T, VH> removeList(int index, int count) {
        // Removes positions index through index + count - 1, so index 2 and count 3 drop 2, 3 and
        // 4. The end must not pass the size.
        mList.subList(index, index + count).clear();
        if (mDispatchModify) {
            notifyItemRangeRemoved(index, count);
        }
        return this;
    }

    public BaseListAdapter<T, VH> clear() {
        // The size is saved first because the notify needs the count that existed before clearing.
        int size = mList.size();
        mList.clear();
        if (mDispatchModify) {
            notifyItemRangeRemoved(0, size);
        }
        return this;
    }
}
