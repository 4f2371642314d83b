/*
 * Contract for a handler that decides which feed items or card types it accepts and whether their
 * views may be cached, and that builds the PresenterHolder for a card type. Two nested interfaces
 * let a handler opt into preloading or view caching. NOE is a fallback handler that accepts
 * nothing and yields an empty-view holder.
 */
package com.velbeno.gifshow.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.utility.ViewUtils;

import androidx.annotation.NonNull;

public interface FeedsCardHandler<T> {

    boolean checkAccept(@NonNull T t);

    boolean checkAccept(int cardType);

    boolean checkCacheEnabled(@NonNull T t);

    @NonNull
    PresenterHolder createPresenterHolder(@NonNull ViewGroup parent, int cardType);

    /**
     * Can be preloaded before being displayed in RecyclerView
     */
    interface Preloadable {
        void preload(@NonNull RecyclerView parent, @NonNull RecyclerView.m_2 state);
    }


    /**
     * Declares no methods, so a handler implements it only as a marker.
     */
    interface ViewCacheable {

    }

    /**
     * Declared with the raw type, so it can stand in for a handler of any item type.
     */
    FeedsCardHandler NOE = new FeedsCardHandler() {
        @Override
        public boolean checkAccept(@NonNull Object target) {
            return false;
        }

        @Override
        public boolean checkAccept(int cardType) {
            return false;
        }

        @Override
        public boolean checkCacheEnabled(@NonNull Object entity) {
            return false;
        }

        @NonNull
        @Override
        public PresenterHolder createPresenterHolder(@NonNull ViewGroup parent, int cardType) {
            // Still returns a non-null holder built on an empty view and a bare presenter, as the
            // @NonNull return requires.
            return new PresenterHolder(ViewUtils.emptyView(parent), new PresenterV2());
        }
    };
}
