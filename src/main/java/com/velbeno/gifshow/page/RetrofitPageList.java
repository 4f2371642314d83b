/*
 * Loads pages through RxJava and lets subclasses merge each page's items into the list inherited
 * from BasePageList. load() fetches the next page unless one is running or paging has ended;
 * refresh() invalidates and restarts from the first page. For a first page with caching on, a
 * cache read on its own executor is combined with the network request in one of three ways, chosen
 * by requestAfterLoadCache and delayCacheShowing. Results arrive on the default scheduler, where
 * onLoadCompleted updates paging state and onError resets it, each then notifying observers.
 */
package com.velbeno.gifshow.page;

import android.annotation.SuppressLint;

import com.google.common.collect.Iterables;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class RetrofitPageList<PAGE, MODEL>
extends BasePageList<PAGE, MODEL> {
    /**
     * One executor shared by cache reads of every instance, keeping disk work off the network and
     * main threads.
     */
    public static final Scheduler CACHE_SCHEDULER = Schedulers.from(TaskExecutor.newExecutor("retrofit-page-list"));
    public boolean mCurResponseIsFromCache;
    public Disposable mDisposable;
    public boolean mHasMore = true;
    /**
     * Set by invalidate and refresh; makes the next load count as a first page and lets load run
     * even after paging ended.
     */
    public boolean mInvalidated;
    public PAGE mLatestPage;
    public boolean mLoading;
    public Observable<PAGE> mObservable;
    public boolean mSelfRefresh;

    /**
     * mLoading is cleared only when a live subscription was actually disposed.
     */
    private void cancelLoad() {
        if (this.mDisposable != null && !this.mDisposable.isDisposed()) {
            this.mDisposable.dispose();
            this.mLoading = false;
        }
    }

    private void loadInternal() {
        this.mLoading = true;
        // The cache is consulted only for a first page; later pages and lists without caching take
        // the plain request path.
        if (!this.isFirstPage() || !this.isUsingCache()) {
            this.mObservable = this.onCreateRequest();
            // A null request means nothing to load: paging ends, and no start, finish or error
            // event is sent.
            if (this.mObservable == null) {
                this.mHasMore = false;
                this.mLoading = false;
                this.mInvalidated = false;
                return;
            }
            this.mSelfRefresh = false;
            this.mNotifyManager.notifyStartLoading(this.isFirstPage(), false);
            // Results are tagged as non-cache, and a non-cache result always finishes the load in
            // onLoadCompleted.
            this.mDisposable = this.mObservable.map(new Function<PAGE, Wrapper<PAGE>>(){

                @Override
                public Wrapper<PAGE> apply(PAGE page) throws Exception {
                    return new Wrapper<>(page, false);
                }
            }).observeOn(ThreadSchedulers.defaultScheduler).subscribe(this::onLoadCompleted, new Consumer<Throwable>(){

                @Override
                public void accept(Throwable throwable) throws Exception {
                    RetrofitPageList.this.onError(throwable);
                }
            });
            return;
        }
        this.mSelfRefresh = true;
        this.mNotifyManager.notifyStartLoading(this.isFirstPage(), true);
        // requestAfterLoadCache true shows a cache hit and still fetches the network page; false
        // uses the network only after a cache miss.
        if (this.requestAfterLoadCache()) {
            if (this.delayCacheShowing()) {
                // The cache is delayed two seconds and merged with the network; if the network
                // page arrives first, the subscription is disposed and the late cache item is
                // dropped. mergeDelayError and observeOn with delayError let a cache page still
                // arrive when the network fails.
                this.mDisposable = Observable.mergeDelayError(this.createDelayCacheObservable(), this.requestNetworkObservable()).observeOn(ThreadSchedulers.defaultScheduler, true).subscribe(new Consumer<Wrapper<PAGE>>(){

                    @Override
                    public void accept(Wrapper<PAGE> wrapper) {
                        if (!wrapper.isCache) {
                            RetrofitPageList.this.mDisposable.dispose();
                        }
                        RetrofitPageList.this.onLoadCompleted(wrapper);
                    }
                }, new Consumer<Throwable>(){

                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof CompositeException) {
                            // When both sources fail, the CompositeException is reduced to its
                            // first cause, with an IOException fallback if it has none.
                            throwable = Iterables.getFirst(((CompositeException)throwable).getExceptions(), new IOException("Network error"));
                        }
                        RetrofitPageList.this.onError(throwable);
                    }
                });
                return;
            }
            // concatArrayEager subscribes to both at once but emits in order, so the cache page
            // always comes before the network page.
            this.mDisposable = Observable.concatArrayEager(this.createCacheObservable(), this.requestNetworkObservable()).observeOn(ThreadSchedulers.defaultScheduler).subscribe(this::onLoadCompleted, this::onError);
            return;
        }
        // Cache first, then network only after the cache page is null; firstOrError takes the
        // first non-null page and cancels the rest, so a cache hit makes no request.
        // onCreateRequest is still called while building this chain, and if neither yields a page
        // the error is NoSuchElementException.
        this.mDisposable = Observable.concat(this.createCacheObservable(), this.requestNetworkObservable()).filter(new Predicate<Wrapper<PAGE>>(){

            @Override
            public boolean test(Wrapper<PAGE> wrapper) {
                if (wrapper.page != null) {
                    return true;
                }
                return false;
            }
        }).firstOrError().observeOn(ThreadSchedulers.defaultScheduler).subscribe(this::onLoadCompleted, this::onError);
    }

    /**
     * onCreateRequest is called when this chain is built, and its pages are tagged as non-cache.
     */
    private Observable<Wrapper<PAGE>> requestNetworkObservable() {
        return this.onCreateRequest().flatMap(new Function<PAGE, ObservableSource<? extends Wrapper<PAGE>>>(){

            @Override
            public ObservableSource<? extends Wrapper<PAGE>> apply(PAGE page) throws Exception {
                return Observable.just(new Wrapper<>(page, false));
            }
        });
    }

    public final void clearObservers() {
        this.mNotifyManager.clearObservers();
        // Disposal here depends on mObservable, which only the plain request path sets, unlike
        // release(), which checks mDisposable alone.
        if (this.mObservable != null && this.mDisposable != null) {
            this.mObservable.unsubscribeOn(ThreadSchedulers.defaultScheduler);
            this.mDisposable.dispose();
        }
    }

    public Observable<Wrapper<PAGE>> createCacheObservable() {
        return Observable.fromCallable(new Callable<Wrapper<PAGE>>(){

            @Override
            public Wrapper<PAGE> call() throws Exception {
                // A null result from loadFromCache is wrapped, not emitted, since RxJava rejects
                // null items; it is still a result that the later steps handle.
                return new Wrapper<>(RetrofitPageList.this.loadFromCache(), true);
            }
        }).subscribeOn(CACHE_SCHEDULER);
    }

    public Observable<Wrapper<PAGE>> createDelayCacheObservable() {
        // Only the cache emission is delayed, giving the network a two-second head start in the
        // merge.
        return this.createCacheObservable().delay(2, TimeUnit.SECONDS);
    }

    @Override
    public final MODEL getItem(int index) {
        return this.mItems.get(index);
    }

    @Override
    public final PAGE getLatestPage() {
        return this.mLatestPage;
    }

    @Override
    public List<MODEL> getOriginItems() {
        return this.mItems;
    }

    @Override
    public final boolean hasMore() {
        return this.mHasMore;
    }

    @Override
    public final void invalidate() {
        this.mInvalidated = true;
    }

    public boolean isCurResponseIsFromCache() {
        return this.mCurResponseIsFromCache;
    }

    public final boolean isFirstPage() {
        // True before any page has loaded, and after invalidate until that load finishes or fails.
        if (this.mLatestPage == null || this.mInvalidated) {
            return true;
        }
        return false;
    }

    public final boolean isInvalidated() {
        return this.mInvalidated;
    }

    public final boolean isLoading() {
        return this.mLoading;
    }

    @Override
    @SuppressLint(value={"RxJavaEmptyErrorConsumer"})
    public final void load() {
        // Calls made while a load runs are dropped, not queued.
        if (this.mLoading) {
            return;
        }
        // Once paging has ended, only an invalidation re-enables load.
        if (!this.mHasMore && !this.mInvalidated) {
            return;
        }
        this.loadInternal();
    }

    public void onError(Throwable throwable) {
        // Read before the reset below, so observers learn whether the failed load was a first
        // page.
        boolean firstPage = this.isFirstPage();
        this.onLoadError(throwable);
        this.mLoading = false;
        this.mInvalidated = false;
        this.mObservable = null;
        this.mNotifyManager.notifyError(firstPage, throwable);
    }

    public void onLoadCompleted(Wrapper<PAGE> wrapper) {
        // A cache result keeps the load running when a network page follows or when the cache was
        // empty; e.g. a cache hit with requestAfterLoadCache true leaves mLoading true until the
        // network page lands.
        int finished = 1;
        if (wrapper.isCache && (this.requestAfterLoadCache() || wrapper.page == null)) {
            finished = 0;
        }
        // Taken before mLatestPage changes, so it reflects the load that produced this page.
        boolean firstPage = this.isFirstPage();
        if (wrapper.page != null) {
            // An unavailable response still fires the success and finish events but changes no
            // items or paging state.
            if (this.isResponseAvailable(wrapper.page)) {
                this.mHasMore = this.getHasMoreFromResponse(wrapper.page);
                // The subclass edits mItems directly, so no data-change notice is sent from here.
                this.onLoadItemFromResponse(wrapper.page, this.mItems);
                this.mCurResponseIsFromCache = wrapper.isCache;
                this.mLatestPage = wrapper.page;
            }
            this.onLoadSuccess(wrapper.isCache);
            this.mNotifyManager.notifyFinishLoading(firstPage, wrapper.isCache);
        }
        // Only a finishing result clears the loading state; on failure, onError does it.
        if (finished != 0) {
            this.mLoading = false;
            this.mInvalidated = false;
            this.mObservable = null;
        }
    }

    @Override
    public void refresh() {
        // A refresh already under way is left alone; a running next-page load is cancelled and
        // replaced.
        if (this.mLoading && this.mInvalidated) {
            return;
        }
        if (this.mLoading) {
            this.cancelLoad();
        }
        this.invalidate();
        this.loadInternal();
    }

    @Override
    public final void release() {
        // Any running load is disposed here, whichever path started it.
        if (this.mDisposable != null) {
            if (this.mObservable != null) {
                this.mObservable.unsubscribeOn(ThreadSchedulers.defaultScheduler);
            }
            this.mDisposable.dispose();
        }
    }

    @Override
    public void replaceItem(int index, MODEL item) {
        // Out-of-range indexes are ignored, and unlike set() no observer is notified.
        if (index < 0) return;
        if (this.getCount() <= index) return;
        this.getOriginItems().remove(index);
        this.getOriginItems().add(index, item);
    }

    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    public final void setLatestPage(PAGE latestPage) {
        this.mLatestPage = latestPage;
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }

    /**
     * Hooks with defaults: no cache delay, caching off, every response usable, no cache page, and
     * no network request after a cache hit.
     */
    public boolean delayCacheShowing() {
        return false;
    }

    public abstract boolean getHasMoreFromResponse(PAGE page);

    public boolean isResponseAvailable(PAGE page) {
        return true;
    }

    public boolean isUsingCache() {
        return false;
    }

    public PAGE loadFromCache() {
        return null;
    }

    public void onCompletedEvent(PAGE page) {
    }

    public abstract Observable<PAGE> onCreateRequest();

    public void onLoadError(Throwable throwable) {
    }

    public abstract void onLoadItemFromResponse(PAGE page, List<MODEL> items);

    public void onLoadSuccess(boolean fromCache) {
    }

    public boolean requestAfterLoadCache() {
        return false;
    }

    /**
     * Carries a page with its source, letting a null cache page travel through RxJava.
     */
    protected static class Wrapper<PAGE> {
        public final boolean isCache;
        public final PAGE page;

        public Wrapper(PAGE page, boolean isCache) {
            this.page = page;
            this.isCache = isCache;
        }

        public PAGE getPage() {
            return this.page;
        }

        public boolean isCache() {
            return this.isCache;
        }
    }

}
