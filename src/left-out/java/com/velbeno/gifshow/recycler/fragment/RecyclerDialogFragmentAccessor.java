/*
 * Registers getters in an AccessorWrapper for a RecyclerDialogFragment's adapter, page list,
 * RecyclerView, refresh layout, tips helper and the fragment itself, under string keys or class
 * keys. Each getter calls the fragment when it is read, not when it is registered, so the values
 * reflect the fragment's handlers at that moment. createWrapper and init pass this provider to
 * AccessorFactory.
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

public final class RecyclerDialogFragmentAccessor implements AccessorProvider {
    public RecyclerDialogFragmentAccessor() {
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object providerObj) {
        // providerObj must be a RecyclerDialogFragment; any other object fails the cast with a
        // ClassCastException.
        addToWrapper(wrapper, (RecyclerDialogFragment) providerObj);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final RecyclerDialogFragment accessible) {
        // Read at get time. The adapter, RecyclerView, refresh layout and tips getters depend on
        // handlers that exist only after the fragment's view has been created.
        wrapper.put("ADAPTER", new Accessor<RecyclerAdapter>() {
            public RecyclerAdapter get() {
                return accessible.getOriginAdapter();
            }
        });
        wrapper.put("PAGE_LIST", new Accessor<PageList>() {
            public PageList get() {
                return accessible.getPageList();
            }
        });
        wrapper.put(RecyclerView.class, new Accessor<RecyclerView>() {
            public RecyclerView get() {
                 return accessible.getRecyclerView();
            }
        });
        wrapper.put(RefreshLayout.class, new Accessor<RefreshLayout>() {
            public RefreshLayout get() {
                    return accessible.getRefreshLayout();
            }
        });
        wrapper.put(TipsHelper.class, new Accessor<TipsHelper>() {
            public TipsHelper get() {
                return accessible.getTipsHelper();
            }
        });
        // If put rejects the fragment's class key with an IllegalArgumentException, the exception
        // is dropped and the five entries above stay in the wrapper.
        try {
            wrapper.put(RecyclerDialogFragment.class, new Accessor<RecyclerDialogFragment>() {
                public RecyclerDialogFragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
        }

    }

    @Override
    public AccessorWrapper createWrapper(Object obj) {
        return AccessorFactory.createWrapper(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.create(this);
    }
}
