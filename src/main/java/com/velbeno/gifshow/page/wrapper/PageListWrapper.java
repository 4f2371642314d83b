/*
 * Adapts a PageList of one item type into a PageList of MODEL items. Reads such as getItem,
 * getItems and getOriginItems pass origin items through mConverter. Writes such as add, set,
 * remove and allNewList pass MODEL items through mReverseConverter before they reach
 * mOriginPageList. Count, paging, loading, clear, transaction and observer calls go straight to
 * the origin without conversion. The one-argument constructor uses SAME_TYPE_CONVERTER for both
 * directions.
 */
package com.velbeno.gifshow.page.wrapper;

import com.velbeno.gifshow.page.PageInvalidatedDelegate;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.page.RetrofitPageList;

import app.page.list.wrapper.PageListItemConverter;

import java.util.List;

public class PageListWrapper<PAGE, MODEL> implements PageList<PAGE, MODEL>, PageInvalidatedDelegate {
    /**
     * Used for both directions when the item types match, through the one-argument constructor.
     */
    public static final Converter SAME_TYPE_CONVERTER = PageListItemConverter.INSTANCE;
    /**
     * Turns an origin item into a MODEL; when null, getItem, getItems and getOriginItems return
     * null.
     */
    public Converter<?, MODEL> mConverter;
    /**
     * Turns a MODEL into an origin item; when null, every add, set, replaceItem and allNewList
     * call does nothing, and remove and removeAll return false.
     */
    public Converter<MODEL, ?> mReverseConverter;
    public final PageList<PAGE, ?> mOriginPageList;

    /**
     * convert handles single items; convertList handles whole lists and is used by addAll,
     * allNewList, removeAll and the list getters.
     */
    public interface Converter<T, M> {
        M convert(T t);

        List<M> convertList(List<T> list);
    }

    public PageListWrapper(PageList<PAGE, MODEL> originPageList) {
        this(originPageList, SAME_TYPE_CONVERTER, SAME_TYPE_CONVERTER);
    }

    /**
     * Either converter may be null, which disables the reads or writes that depend on it.
     */
    public PageListWrapper(PageList<PAGE, ?> originPageList, Converter<?, MODEL> converter, Converter<MODEL, ?> reverseConverter) {
        this.mOriginPageList = originPageList;
        this.mConverter = converter;
        this.mReverseConverter = reverseConverter;
    }

    // Returns the given item unchanged.
    public static Object identity(Object item) {
        return item;
    }

    public void add(MODEL item) {
        // Example: with a reverse converter that maps a MODEL to its origin item, add(m) appends
        // convert(m) to the origin list; without one, the call does nothing.
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.add(converter.convert(item));
            return;
        }
    }

    public void add(int position, MODEL newItem) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.add(position, converter.convert(newItem));
            return;
        }
    }

    public void addAll(List<MODEL> items) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.addAll(converter.convertList(items));
            return;
        }
    }

    /**
     * The position is passed on unchanged, so it indexes the origin list, and the converted list
     * is inserted there.
     */
    public void addAll(int position, List<MODEL> items) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.addAll(position, converter.convertList(items));
            return;
        }
    }

    public void allNewList(List<MODEL> newItems) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.allNewList(converter.convertList(newItems));
            return;
        }
    }

    public void beginModifyTransaction() {
        this.mOriginPageList.beginModifyTransaction();
    }

    public void clear() {
        this.mOriginPageList.clear();
    }

    public void endModifyTransaction() {
        this.mOriginPageList.endModifyTransaction();
    }

    public Converter<?, MODEL> getConverter() {
        return this.mConverter;
    }

    /**
     * Gives the origin's count without conversion, so it matches getItems() only if convertList
     * keeps the list size.
     */
    public int getCount() {
        return this.mOriginPageList.getCount();
    }

    /**
     * Example: getItem(3) reads origin item 3 and returns mConverter.convert of it; nothing is
     * cached, so each call converts again.
     */
    public MODEL getItem(int position) {
        if (this.mConverter != null) {
            Converter converter = this.mConverter;
            return (MODEL) converter.convert(this.mOriginPageList.getItem(position));
        }
        return null;
    }

    public List<MODEL> getItems() {
        if (this.mConverter != null) {
            Converter converter = this.mConverter;
            return converter.convertList(this.mOriginPageList.getItems());
        }
        return null;
    }

    public PAGE getLatestPage() {
        return this.mOriginPageList.getLatestPage();
    }

    public List<MODEL> getOriginItems() {
        if (this.mConverter != null) {
            Converter converter = this.mConverter;
            return converter.convertList(this.mOriginPageList.getOriginItems());
        }
        return null;
    }

    public PageList<PAGE, ?> getOriginPageList() {
        return this.mOriginPageList;
    }

    public boolean hasMore() {
        return this.mOriginPageList.hasMore();
    }

    public void invalidate() {
        this.mOriginPageList.invalidate();
    }

    public boolean isEmpty() {
        return this.mOriginPageList.isEmpty();
    }

    /**
     * Only a RetrofitPageList origin can report being invalidated; any other origin gives false.
     */
    public boolean isInvalidated() {
        return (this.mOriginPageList instanceof RetrofitPageList) && ((RetrofitPageList) this.mOriginPageList).isInvalidated();
    }

    public void load() {
        this.mOriginPageList.load();
    }

    public void refresh() {
        this.mOriginPageList.refresh();
    }

    /**
     * Observers attach directly to the origin and receive its events unchanged; the wrapper itself
     * sends no callbacks.
     */
    public void registerObserver(PageListObserver observer) {
        this.mOriginPageList.registerObserver(observer);
    }

    public void release() {
        this.mOriginPageList.release();
    }

    /**
     * Converts the MODEL back to an origin item first, so the result is whatever the origin's
     * remove gives for that converted item.
     */
    public boolean remove(MODEL item) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            return pageList.remove(converter.convert(item));
        }
        return false;
    }

    public boolean removeAll(List<MODEL> items) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            return pageList.removeAll(converter.convertList(items));
        }
        return false;
    }

    public void replaceItem(int position, MODEL newItem) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.replaceItem(position, converter.convert(newItem));
            return;
        }
    }

    public void set(int position, MODEL newItem) {
        if (this.mReverseConverter != null) {
            PageList pageList = this.mOriginPageList;
            Converter converter = this.mReverseConverter;
            pageList.set(position, converter.convert(newItem));
            return;
        }
    }

    public void unregisterObserver(PageListObserver observer) {
        this.mOriginPageList.unregisterObserver(observer);
    }
}
