/*
 * Registers accessors that expose a RecyclerFragment's adapter, page list, RecyclerView,
 * RefreshLayout, TipsHelper and the fragment itself to the accessor system. Each accessor calls
 * the fragment's getter when get runs, so it returns the current value, such as a list set by a
 * later setPageList, rather than one captured at registration. The adapter and page list are
 * registered under string keys, the rest by type.
 */
package com.velbeno.gifshow.recycler.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.TipsHelper;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class RecyclerFragmentAccessor implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper accessible, final RecyclerFragment accessor) {
        accessible.addByKey("ADAPTER", new Accessor<RecyclerAdapter>() {
            @Override
            public RecyclerAdapter get() {
                return accessor.getOriginAdapter();
            }
        });
        accessible.addByKey("PAGE_LIST", new Accessor<PageList>() {
            @Override
            public PageList get() {
                return accessor.getPageList();
            }
        });
        accessible.addByType(RecyclerView.class, new Accessor<RecyclerView>() {
            @Override
            public RecyclerView get() {
                return accessor.getRecyclerView();
            }
        });
        accessible.addByType(RefreshLayout.class, new Accessor<RefreshLayout>() {
            @Override
            public RefreshLayout get() {
                return accessor.getRefreshLayout();
            }
        });
        accessible.addByType(TipsHelper.class, new Accessor<TipsHelper>() {
            @Override
            public TipsHelper get() {
                return accessor.getTipsHelper();
            }
        });
        // If addByType throws IllegalArgumentException for the RecyclerFragment type, the
        // exception is dropped and the accessors already added remain.
        try {
            accessible.addByType(RecyclerFragment.class, new Accessor<RecyclerFragment>() {
                @Override
                public RecyclerFragment get() {
                    return accessor;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        // The untyped entry point casts, so obj must be a RecyclerFragment or a ClassCastException
        // follows.
        addToWrapper(accessorWrapper, (RecyclerFragment) obj);
    }
    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.wrapObject(this, obj);
    }
    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
