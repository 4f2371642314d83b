/*
 * Contract for album fragments: expose the backing AlbumBaseFragment, handle back presses and
 * accept a lifecycle listener.
 */
package com.velbeno.gifshow.base.fragment;

import androidx.annotation.NonNull;

import app.album.fragment.FragmentLifecycleListener;

public interface IAlbumBaseFragment {
    @NonNull
    AlbumBaseFragment getFragment();

    boolean onBackPressed();

    void setFragmentEventListener(FragmentLifecycleListener fragmentLifecycleListener);
}
