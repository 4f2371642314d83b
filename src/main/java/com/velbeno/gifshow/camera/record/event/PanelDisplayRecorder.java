package com.velbeno.gifshow.camera.record.event;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.event.PanelShowEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which panels of one camera page are showing, from the PanelShowEvents posted for that page
 * type; events of other page types are ignored.
 */
public class PanelDisplayRecorder {

    public final CameraPageType mPageType;
    public final Set<PanelShowEvent.PanelType> mShowingPanels = new HashSet<>();

    public PanelDisplayRecorder(CameraPageType pageType) {
        mPageType = pageType;
    }

    public void receivePanelShowEvent(PanelShowEvent event) {
        if (event == null || event.mPageType != mPageType) {
            return;
        }
        if (event.mShow) {
            mShowingPanels.add(event.mPanelType);
        } else {
            mShowingPanels.remove(event.mPanelType);
        }
    }

    public boolean isPanelShowing() {
        return !mShowingPanels.isEmpty();
    }

    /** True when the event is this page's and, with it counted, a panel is showing. */
    public boolean isPanelShowing(PanelShowEvent event) {
        return event != null && event.mPageType == mPageType && isPanelShowing();
    }

    public int getShowingPanelSize() {
        return mShowingPanels.size();
    }
}
