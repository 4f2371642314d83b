/*
 * Carries a camera-page panel show or hide signal: the page type, which panel, whether it is
 * shown, and optionally a token from the Activity that raised it. Both constructors log the
 * lowercased panel name and the flag. isActivityMatch lets receivers drop events raised by another
 * activity, and the two prettify checks group panel kinds.
 */
package com.velbeno.gifshow.record.event;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

public class PanelShowEvent {
    public static final String TAG = "PanelShowEvent";
    public final CameraPageType mPageType;
    public final PanelType mPanelType;
    public final boolean mShow;
    // Zero means the event is not bound to a specific activity.
    public final int mActivityToken;

    public enum PanelType {
        STYLE, PRETTIFY, FILTER, BEAUTIFY, BODY_SLIMMING, MAKEUP, MAGIC, MORE_OPTION, SAME_FRAME_LAYOUT_PANEL, KTV_OPTION, BREAKPOINT
    }

    public PanelShowEvent(CameraPageType pageType, PanelType panelType, boolean show) {
        Log.i(TAG, panelType.name().toLowerCase() + " " + show);
        this.mPageType = pageType;
        this.mPanelType = panelType;
        this.mShow = show;
        this.mActivityToken = 0;
    }

    /**
     * The token is the context's hashCode only when the context is an Activity; a null or
     * non-Activity context yields 0, the unbound value. panelType must be non-null, since its name
     * is logged before any field is set.
     */
    public PanelShowEvent(CameraPageType pageType, PanelType panelType, Context context, boolean show) {
        Log.i(TAG, panelType.name().toLowerCase() + " " + show);
        this.mPageType = pageType;
        this.mPanelType = panelType;
        this.mShow = show;
        this.mActivityToken = (context == null || !(context instanceof Activity)) ? 0 : context.hashCode();
    }

    /**
     * True when there is nothing to compare (either argument null) or the event is unbound (token
     * 0); otherwise the activity's hashCode must equal the stored token.
     */
    public static boolean isActivityMatch(Activity activity, PanelShowEvent event) {
        return activity == null || event == null || event.mActivityToken == 0 || activity.hashCode() == event.mActivityToken;
    }

    public boolean isPrettifyChildFragments() {
        return isSubPrettifyEvent() || this.mPanelType == PanelType.PRETTIFY;
    }

    /**
     * MAGIC, MORE_OPTION and the remaining kinds fall outside this group; isPrettifyChildFragments
     * adds PRETTIFY itself on top of it.
     */
    public boolean isSubPrettifyEvent() {
        PanelType panelType = this.mPanelType;
        return panelType == PanelType.STYLE || panelType == PanelType.BEAUTIFY || panelType == PanelType.BODY_SLIMMING || panelType == PanelType.FILTER || panelType == PanelType.MAKEUP;
    }
}
