/*
 * A RecyclerView adapter whose rows are driven by presenters. Subclasses build each
 * PresenterHolder and its presenter in doCreateViewHolder. Binding stores the item and position on
 * the holder, then binds the presenter with the holder as its argument. Each created presenter is
 * tracked in mAllPresenters and destroyed when the adapter is detached. The holder supplies a
 * PresenterHolderAccessor for the "provider" tag, through which its fields are exposed.
 */
package com.velbeno.gifshow.recycler2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.resources.strings.annotation.inject.BindArgs;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class PresenterRecyclerAdapter<T> extends RecyclerAdapterBase<T, PresenterRecyclerAdapter.PresenterHolder<T>> {

    @Override
    public final PresenterHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null holder from the subclass is returned unchanged and nothing is tracked.
        PresenterHolder<T> holder = doCreateViewHolder(parent, viewType);
        if (holder != null) {
            mAllPresenters.add(holder.presenter);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(PresenterHolder<T> holder, int position) {
        // data and position are set before bind so that accessors read the current row; getItem
        // gives null for an out-of-range position.
        holder.data = getItem(position);
        holder.position = position;
        // The holder is passed under the name PRESENTER_HOLDER, which equals
        // PresenterHolderField.FIELD_PRESENTER_HOLDER.
        holder.presenter.bind(holder, new BindArgs("PRESENTER_HOLDER", holder));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Each tracked presenter, including those of recycled holders, is destroyed, then the set
        // is cleared so a later reattach starts empty.
        for (PresenterV2 presenter : mAllPresenters) {
            if (presenter != null) {
                presenter.destroy();
            }
        }
        mAllPresenters.clear();
    }

    public abstract PresenterHolder<T> doCreateViewHolder(ViewGroup parent, int viewType);

    public static class PresenterHolder<D> extends RecyclerView.ViewHolder implements BindingCallback{

        public Object callerContext;
        public final PresenterV2 presenter;
        public D data;
        public int position;

        public PresenterHolder(View itemView, PresenterV2 presenter, Object callerContext) {
            super(itemView);
            this.callerContext = callerContext;
            this.presenter = presenter;
            // A presenter passed in already created is not created a second time with this
            // itemView.
            if (!this.presenter.isCreated()) {
                this.presenter.create(itemView);
            }
        }

        @Override
        public Object getObjectByTag(String tag) {
            // Any tag other than "provider" yields null; a new accessor is made on each call.
            if(tag.equals("provider")){
                return new PresenterHolderAccessor();
            } else {
                return null;
            }
        }

        @Override
        public Map<Class,Object> getObjectsByTag(String tag) {
            // The map holds one entry keyed by PresenterHolder.class in both branches; its value
            // is null for tags other than "provider".
            Map<Class,Object> objectMap = new HashMap<>();

            if(tag.equals("provider")){
                objectMap.put(PresenterHolder.class,new PresenterHolderAccessor());
            } else {
                objectMap.put(PresenterHolder.class,null);
            }

            return objectMap;
        }
    }

    /**
     * LinkedHashSet destroys presenters in creation order and stores a presenter added twice only
     * once.
     */
    public final Set<PresenterV2> mAllPresenters = new LinkedHashSet<>();
}
