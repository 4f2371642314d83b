/*
 * Contract for a fragment that hosts a recycler list. It exposes the list's adapter, page list,
 * RecyclerView, lifecycle stream and period logger, and it also observes page list events itself.
 * RecyclerAdapter keeps one through setFragment and passes it to each holder when it binds.
 */
package com.velbeno.gifshow.recycler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.log.period.RecyclerFragmentPeriodLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

public interface RecyclerFragmentInterface<MODEL, F extends Fragment> extends BaseFragmentInterface<F>, PageListObserver {
    @NonNull
    Observable<LifecycleEvent> recyclerLifecycle();

    RecyclerHeaderFooterAdapter getHeaderFooterAdapter();

    boolean isCurrentFragment();

    boolean isReadyLoading();

    @NonNull
    RecyclerFragmentPeriodLogger<MODEL> getPeriodLogger();

    /**
     * Must return a list, possibly empty, and never null.
     */
    @NonNull
    List<Object> onCreateCallerContext();

    @NonNull
    RecyclerAdapter<MODEL> getOriginAdapter();

    @NonNull
    PageList<?, MODEL> getPageList();

    @NonNull
    RecyclerView getRecyclerView();
}
