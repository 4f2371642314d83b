package com.velbeno.gifshow.camera.record.sidebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.base.fragment.ViewBinderOption;
import com.velbeno.gifshow.camera.record.video.viewbinder.ISideBarViewBinderOwner;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * The record page's sidebar controller: its view binder is the one the page made for the
 * sidebar (the page's view binder option picks it); without one, callers look the sidebar's
 * views up in the page's view.
 */
public class RecordSideBarController extends SideBarController {

    public final ViewBinderOption mViewBinderOption;

    public RecordSideBarController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment,
                                   ViewBinderOption viewBinderOption) {
        super(pageType, fragment);
        mViewBinderOption = viewBinderOption;
    }

    @Nullable
    @Override
    public SideBarViewBinder getViewBinder() {
        return mHostFragment instanceof ISideBarViewBinderOwner
                ? ((ISideBarViewBinderOwner) mHostFragment).getSideBarViewBinder() : null;
    }
}
