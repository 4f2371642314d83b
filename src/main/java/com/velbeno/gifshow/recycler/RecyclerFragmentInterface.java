package com.velbeno.gifshow.recycler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.log.period.RecyclerFragmentPeriodLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;

import d.b.a_2;

import i.c.q_2;

import java.util.List;

/**
 * Fragment hosting a recycler list. It also observes its page list directly.
 */
public interface RecyclerFragmentInterface<MODEL, F extends Fragment> extends BaseFragmentInterface<F>, PageListObserver {
    @a_2
    q_2<LifecycleEvent> recyclerLifecycle();

    RecyclerHeaderFooterAdapter getHeaderFooterAdapter();

    boolean isCurrentFragment();

    boolean isReadyLoading();

    @a_2
    RecyclerFragmentPeriodLogger<MODEL> getPeriodLogger();

    @a_2
    List<Object> onCreateCallerContext();

    /**
     * Returns the RecyclerAdapter itself. getHeaderFooterAdapter returns a separate adapter type.
     */
    @a_2
    RecyclerAdapter<MODEL> getOriginAdapter();

    @a_2
    PageList<?, MODEL> getPageList();

    @a_2
    RecyclerView getRecyclerView();
}
