/*
 * Registers accessors on an AccessorWrapper for each field of a PresenterHolder.RecyclerContext:
 * extras, fragment, page list, payloads, position getter and position, each under a string key,
 * plus the context itself keyed by its class. Every accessor reads or writes the live field of the
 * captured context, so a set made through the wrapper changes the context that the presenters
 * share. The extras map is also expanded into the same wrapper by its own provider, which
 * Accessors finds.
 */
package com.velbeno.gifshow.recycler;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import com.velbeno.gifshow.page.PageList;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import java.util.List;
import java.util.Map;

public final class RecyclerContextAccessor implements AccessorProvider {
    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.wrap(this, obj);
    }

    @Override
    public void addToWrapper(AccessorWrapper accessorWrapper, Object obj) {
        // Casts without a check, so passing anything other than a RecyclerContext throws
        // ClassCastException.
        addToWrapper(accessorWrapper, (PresenterHolder.RecyclerContext) obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.init(this);
    }

    public final void addToWrapper(AccessorWrapper accessorWrapper, final PresenterHolder.RecyclerContext recyclerContext) {
        accessorWrapper.put("EXTRAS", new Accessor<Map>() {

            @Override
            public void set(Map map) {
                recyclerContext.mExtras = map;
            }

            @Override
            public Map get() {
                return recyclerContext.mExtras;
            }
        });
        // The expansion uses the map present when this runs; a map set later through "EXTRAS" is
        // not expanded.
        if (recyclerContext.mExtras != null) {
            Map map = recyclerContext.mExtras;
            // The map's own provider adds its entries to this same wrapper, so extras become
            // readable next to the context fields.
            Accessors.getInstance().find(map).addToWrapper(accessorWrapper, map);
        }
        accessorWrapper.put("FRAGMENT", new Accessor<BaseFragmentInterface>() {

            @Override
            public void set(BaseFragmentInterface baseFragmentInterface) {
                recyclerContext.mFragment = baseFragmentInterface;
            }

            @Override
            public BaseFragmentInterface get() {
                return recyclerContext.mFragment;
            }
        });
        accessorWrapper.put("DETAIL_PAGE_LIST", new Accessor<PageList>() {

            @Override
            public void set(PageList pageList) {
                recyclerContext.mPageList = pageList;
            }

            @Override
            public PageList get() {
                return recyclerContext.mPageList;
            }
        });
        accessorWrapper.put("PAYLOADS", new Accessor<List>() {

            @Override
            public void set(List list) {
                recyclerContext.mPayloads = list;
            }

            @Override
            public List get() {
                return recyclerContext.mPayloads;
            }
        });
        accessorWrapper.put("ADAPTER_POSITION_GETTER", new Accessor<PositionGetter>() {

            @Override
            public void set(PositionGetter positionGetter) {
                recyclerContext.mPositionGetter = positionGetter;
            }

            @Override
            public PositionGetter get() {
                return recyclerContext.mPositionGetter;
            }
        });
        accessorWrapper.put("ADAPTER_POSITION", new Accessor<Integer>() {

            @Override
            public void set(Integer num) {
                recyclerContext.mViewAdapterPosition = num;
            }

            @Override
            public Integer get() {
                return recyclerContext.mViewAdapterPosition;
            }
        });
        try {
            // Read-only accessor for the whole context; if the wrapper rejects this class key with
            // IllegalArgumentException, the entry is skipped and the named entries stay
            // registered.
            accessorWrapper.put(PresenterHolder.RecyclerContext.class, new Accessor<PresenterHolder.RecyclerContext>() {

                @Override
                public PresenterHolder.RecyclerContext get() {
                    return recyclerContext;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }
}
