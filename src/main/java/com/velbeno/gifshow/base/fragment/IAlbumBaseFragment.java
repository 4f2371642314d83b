package com.velbeno.gifshow.base.fragment;

import d.b.a_2;

import app.album.fragment.FragmentLifecycleListener;

/**
 * Fragment contract exposing its AlbumBaseFragment, back-press and lifecycle event hooks.
 */
public interface IAlbumBaseFragment {
    @a_2
    AlbumBaseFragment getFragment();

    boolean onBackPressed();

    void setFragmentEventListener(FragmentLifecycleListener fragmentLifecycleListener);
}
