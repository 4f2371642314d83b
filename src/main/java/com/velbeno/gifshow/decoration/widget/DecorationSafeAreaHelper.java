/*
 * Contract for a helper that tests decoration rects against a safe area, adjusts drag moves and
 * shows or hides a safe-area view, configured through the nested SafeAreaInfo. SafeAreaInfo is a
 * mutable holder whose setters return itself for chaining.
 */
package com.velbeno.gifshow.decoration.widget;

import android.graphics.Rect;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

public interface DecorationSafeAreaHelper {
    interface SafeAreaLogHelper {
        void onSafeAreaShow();
    }

    /**
     * Defaults are safe area enabled and showable, not a cover and an empty hint, so callers
     * override only what differs, e.g. new SafeAreaInfo().setIsCover(true).
     */
    class SafeAreaInfo {
        public boolean mEnableSafeArea = true;
        public boolean mCanShowSafeArea = true;
        public boolean mIsCover = false;
        public String mHintString = "";

        public boolean canShowSafeArea() {
            return mCanShowSafeArea;
        }

        public boolean enableSafeArea() {
            return mEnableSafeArea;
        }

        public String getHintString() {
            return mHintString;
        }

        public boolean isCover() {
            return mIsCover;
        }

        public SafeAreaInfo setIsCover(boolean mIsCover) {
            this.mIsCover = mIsCover;
            return this;
        }

        public SafeAreaInfo setCanShowSafeArea(boolean mCanShowSafeArea) {
            this.mCanShowSafeArea = mCanShowSafeArea;
            return this;
        }

        public SafeAreaInfo setEnableSafeArea(boolean mEnableSafeArea) {
            this.mEnableSafeArea = mEnableSafeArea;
            return this;
        }

        public SafeAreaInfo setHintString(String mHintString) {
            this.mHintString = mHintString;
            return this;
        }
    }

    /**
     * The orientation flag lets a check depend on whether the player is horizontal.
     */
    boolean isInSafeArea(Rect rect, boolean isPlayerHorizontal);

    /**
     * Receives the touch event with the decoration's current rotation, scale and rect, and returns
     * a pair of floats.
     */
    Pair<Float, Float> handleMoveEvent(MotionEvent motionEvent, float rotate, float scale, Rect rect);

    void updateSafeAreaInfo(SafeAreaInfo safeAreaInfo);

    SafeAreaInfo getSafeAreaInfo();

    /**
     * The returned boolean reports the outcome of the show attempt.
     */
    boolean showSafeAreaIfNeed();

    void hideSafeAreaView();

    boolean isEnableSafeArea();

    void detach();

    View getSafeAreaView();

    void setLogHelper(SafeAreaLogHelper logHelper);
}
