package com.velbeno.gifshow.camera.record.sidebar;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.record.event.PanelShowEventListener;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * Controller of the camera page's sidebar (the column of switches beside the preview). Its view
 * binder is made by the subclass; the sidebar steps aside while a panel of this activity shows,
 * except while panel events are ignored (the page sets that while recording).
 */
public abstract class SideBarController extends CameraController {

    public boolean mIgnorePanelShowEvent;
    /** The page this sidebar belongs to. */
    public final BaseFragment mHostFragment;

    public SideBarController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment) {
        super(pageType, fragment);
        mHostFragment = fragment;
    }

    /** Listens for panels from here on (the page may build its controllers off the main thread). */
    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        new PanelShowEventListener(mHostFragment, this::onPanelShowEvent);
    }

    public abstract SideBarViewBinder getViewBinder();

    public void setIgnorePanelShowEvent(boolean ignore) {
        mIgnorePanelShowEvent = ignore;
    }

    public void onPanelShowEvent(PanelShowEvent event) {
        if (mIgnorePanelShowEvent || !PanelShowEvent.isActivityMatch(mActivity, event)) {
            return;
        }
        SideBarViewBinder viewBinder = getViewBinder();
        if (viewBinder != null && viewBinder.getSidebarLayout() != null) {
            viewBinder.getSidebarLayout().setVisibility(event.mShow ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
