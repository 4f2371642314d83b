/*
 * Arbitrates one focus among registered items, where a lower ItemPriority ordinal ranks higher.
 * dispatchFocus asks eligible items in priority order whether they accept and gives focus to the
 * first that emits true. Items can also request focus directly through the shared delegate, or
 * lock it; while locked, dispatch considers only the focused holder and other requests fail.
 * registerItem attaches the delegate, and unregisterItem detaches it and releases a lock the item
 * held. The latest dispatch subscription lives in mDisposable until dispose hands it to
 * RxObservableUtils and clears it.
 */
package com.velbeno.gifshow.follow;

import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.utility.Log;

import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemManager<Param> {
    public static final String TAG="ItemManager";

    /**
     * Re-sorted by priority ordinal after each registration. It never holds two wrappers for the
     * same item, because wrappers compare equal by item alone.
     */
    public List<ItemWrapper<Param>> mItems = new ArrayList<>(10);
    public Disposable mDisposable;
    /**
     * Set by lockFocus and cleared by unlockFocus, by unregistering the locking item, or by
     * dispatch when it finds no focused item.
     */
    public boolean mFocusLocked;

    public ItemDelegate<Param> mItemDelegate = new ItemDelegate<Param>() {
        @Override
        public boolean requestFocus(Item<Param> item) {
            // An item that already has focus gets true even while focus is locked.
            if (item.hasFocus()){
                log("requestFocus has focus already - "+item.getTag());
                return true;
            }
            if(mFocusLocked){
                log("requestFocus focus is locked");
                return false;
            }
            // With no holder, the request wins outright. Otherwise it wins only against a holder
            // with a strictly higher ordinal; equal ordinals lose. For example, MOMENT (2)
            // requesting while STORY (3) holds focus takes it, and STORY requesting while MOMENT
            // holds focus is refused.
            ItemWrapper<Param> focusItem = findFocus(mItems);
            if(focusItem == null){
                item.setHasFocus(true);
                return true;
            } else {
                ItemWrapper<Param> requestItem = findWrapper(item);
                if(requestItem == null){
                    return true;
                } else {
                    if(requestItem.compareTo(focusItem) < 0){
                        focusItem.mItem.setHasFocus(false);
                        item.setHasFocus(true);
                        return true;
                    } else {
                        log(item.getTag()+"item focus status"+item.hasFocus());
                        item.setHasFocus(false);
                        log("requestFocus focus failed - "+item.getTag());
                        return false;
                    }
                }
            }
        }

        @Override
        public boolean lockFocus(Item<Param> item) {
            log("lock focus - "+item.getTag());
            ItemWrapper<Param> focusItem = findFocus(mItems);
            // A lock held by a different focused item blocks this call. A lock flag with no
            // focused holder is simply taken over.
            if(mFocusLocked && focusItem != null && focusItem.mItem != item){
                return false;
            }
            if(focusItem != null && focusItem.mItem != item){
                focusItem.mItem.setHasFocus(false);
            }
            item.mLockFocus = true;
            item.setHasFocus(true);
            mFocusLocked = true;
            return true;
        }


        @Override
        public void unlockFocus() {
            // Clears only the manager flag. The holder keeps its focus, and its mLockFocus is
            // reset by Item.unlockFocus itself.
            log("unlock focus");
            mFocusLocked = false;
        }
    };


    public void dispatchFocus(Param param) {
        log("dispatch focus");
        // While locked, only the current holder is asked. An empty list means nothing is
        // registered, or the lock was stale and filterItem has cleared it.
        List<ItemWrapper<Param>> items = filterItem();
        if(items.isEmpty()){
            log("dispatch end - empty");
            return;
        }
        // Building the array calls accept on every candidate right away. Each resulting observable
        // is mapped to an item/result pair and logged per emission.
        Observable<ResultWrapper<Param>> [] observables = Iterables.toArray(Iterables.transform(items, new Function<ItemWrapper<Param>, Observable<ResultWrapper<Param>>>() {
            @Override
            public Observable<ResultWrapper<Param>> apply(final ItemWrapper<Param> input) {
                return input.mItem.accept(param).map(new io.reactivex.functions.Function<Boolean, ResultWrapper<Param>>() {
                    @Override
                    public ResultWrapper<Param> apply(Boolean aBoolean) {
                        return new ResultWrapper<Param>(input.mItem, aBoolean);
                    }
                }).doOnNext(new Consumer<ResultWrapper<Param>>() {
                    @Override
                    public void accept(ResultWrapper<Param> result) {
                        log("accept - "+result.mResult+" - "+result.mItem.getTag());
                    }
                });
            }
        }), Observable.class);

        // concatArray subscribes to the items one after another in priority order, and
        // firstElement stops at the first true. A lower item is subscribed only after every higher
        // one completes without emitting true. For example, with PYMK false, MOMENT true and STORY
        // true, MOMENT gets focus and STORY is never subscribed. If no item emits true, focus is
        // unchanged, and errors are only logged.
        mDisposable = RxObservableUtils.observe(mDisposable, ignored -> Observable.concatArray(observables)
                        .filter(new io.reactivex.functions.Predicate<ResultWrapper<Param>>() {
                            @Override
                            public boolean test(ResultWrapper<Param> wrapper) {
                                return wrapper.mResult;
                            }
                        })
                        .firstElement()
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(new Consumer<ResultWrapper<Param>>() {
                            @Override
                            public void accept(final ResultWrapper<Param> param) {
                                // Looks for the previous holder in the snapshot taken at dispatch
                                // time, not in the current mItems.
                                ItemWrapper<Param> focusItem = findFocus(items);
                                if(focusItem != null && focusItem.mItem != param.mItem){
                                    focusItem.mItem.setHasFocus(false);
                                }
                                param.mItem.setHasFocus(true);
                                log("dispatch - end - "+param.mItem.getTag());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                log("dispatch error",throwable);
                            }
                        }));
    }

    public void unregisterItem(Item<Param> item){
        log("unregister - "+item.getTag());
        // Releases the manager lock only when this item held it. The item's own focus flag is left
        // unchanged, and once detached, its focus calls only log.
        if(item.mLockFocus && mFocusLocked){
            mFocusLocked = false;
            item.mLockFocus = false;
        }
        Iterables.removeIf(mItems, new Predicate<ItemWrapper<Param>>() {
            @Override
            public boolean apply(ItemWrapper<Param> wrapper) {
                return wrapper.mItem == item;
            }
        });
        item.setItemDelegate(null);
    }

    public boolean isFocusLocked() {
        return mFocusLocked;
    }

    public void registerItem(ItemPriority priority, Item<Param> item){
        log("register - "+item.getTag());
        ItemWrapper<Param> wrapper =  new ItemWrapper<>(priority, item);
        // Because equality is by item, registering the same item again with another priority is
        // ignored, and the first priority stays.
        if(mItems.contains(wrapper)){
            return;
        }
        mItems.add(wrapper);
        // Collections.sort is stable, so items with equal priority keep their registration order.
        Collections.sort(mItems);
        item.setItemDelegate(mItemDelegate);
    }
    private ItemWrapper<Param> findFocus(List<ItemWrapper<Param>> items){
        return Iterables.find(items, new Predicate<ItemWrapper<Param>>() {
            @Override
            public boolean apply(ItemWrapper<Param> wrapper) {
                return wrapper.mItem.hasFocus();
            }
        },null);
    }

    private ItemWrapper<Param> findWrapper(final Item<Param> item){
        return Iterables.find(mItems, new Predicate<ItemWrapper<Param>>() {
            @Override
            public boolean apply(ItemWrapper<Param> wrapper) {
                return wrapper.mItem == item;
            }
        },null);
    }

    @NonNull
    private List<ItemWrapper<Param>> filterItem(){
        // Returns a copy, so register or unregister calls made during a dispatch don't change its
        // candidates.
        List<ItemWrapper<Param>> items = Lists.newArrayList(mItems);
        if(mFocusLocked){
            ItemWrapper<Param> focusItem = findFocus(items);
            // A lock with no focused holder is treated as stale. It is cleared, and this dispatch
            // does nothing.
            if(focusItem == null) {
                mFocusLocked = false;
                items = Lists.newArrayList();
            }else {
                items = Lists.newArrayList(focusItem);
            }
        }
        return items;
    }

    @NonNull
    public ItemPriority getFocus() {
        // Since mItems is sorted, the first focused wrapper found is the highest-ranked. NONE
        // stands for no holder.
        ItemWrapper<Param> wrapper = Iterables.find(mItems, new Predicate<ItemWrapper<Param>>() {
            @Override
            public boolean apply(ItemWrapper<Param> wrapper) {
                return wrapper.mItem.hasFocus();
            }
        },null);
        if(wrapper == null){
            return ItemPriority.NONE;
        } else{
            return wrapper.mPriority;
        }
    }

    public static void log(@NonNull String msg){
        log(msg,null);
    }
    public static void log(@NonNull String msg, Throwable e){
        Log.i(TAG, msg, e);
    }
    /**
     * Ends a pending dispatch. Registered items, focus and lock state are all left as they are.
     */
    public void dispose() {
        RxObservableUtils.dispose(mDisposable);
        mDisposable = null;
    }

    /**
     * Equality and hash use the item only, while ordering uses priority only, so two wrappers with
     * the same priority compare as 0 without being equal.
     */
    private static class ItemWrapper<P> implements Comparable<ItemWrapper<P>> {
        public final ItemPriority mPriority;
        public final Item<P> mItem;

        @Override
        public boolean equals(Object obj) {
            if(this == obj) return true;
            if(obj == null || obj.getClass() != ItemWrapper.class){
                return false;
            }
            @SuppressWarnings("unchecked")
            ItemWrapper<P> wrapper = (ItemWrapper<P>)obj;
            return Objects.equal(mItem, wrapper.mItem);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(mItem);
        }

        private ItemWrapper(ItemPriority priority, Item<P> item) {
            mPriority = priority;
            mItem = item;
        }

        @Override
        public int compareTo(ItemWrapper<P> o) {
            // For example, PYMK (0) against STORY (3) gives -3, so PYMK sorts first.
            return mPriority.ordinal() - o.mPriority.ordinal();
        }
    }

    /**
     * Pairs an item with the boolean its accept emitted, so the dispatch chain knows which item
     * answered.
     */
    private static class ResultWrapper<P>{
        public final Item<P> mItem;
        public final boolean mResult;

        private ResultWrapper(Item<P> item, boolean result) {
            mItem = item;
            mResult = result;
        }
    }

}
