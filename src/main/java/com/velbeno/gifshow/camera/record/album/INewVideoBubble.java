/*
 * Contract for a bubble shown on a capture page. showIfNeed takes a fragment, a view, a page type
 * and an alpha threshold and returns a Disposable. Its Callback lets the caller decide whether the
 * bubble may show and reports show, click and dismiss with a hide reason.
 */
package com.velbeno.gifshow.camera.record.album;

import android.view.View;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.disposables.Disposable;

public interface INewVideoBubble {

    /**
     * Plain annotation holding the int values meant for pageType; nothing checks arguments against
     * them.
     */
    @interface PageType {
        int HOME_NORMAL = 1;

        int HOME_BOTTOM_NAVIGATION = 2;

        int HOME_SLIDE = 3;

        int HOME_NEW_POST_ENTRANCE = 4;
    }

    /**
     * @param pageType       拍摄页面类型
     */
    Disposable showIfNeed(BaseFragment fragment, View view, @PageType int pageType, float alphaThreshold, Callback callback);

    /**
     * 隐藏气泡
     */
    void dismiss();

    /**
     * 判断是否正在显示气泡
     */
    boolean isShowing();

    interface Callback {

        /**
         * 上层判断是否应该显示
         */
        boolean canShow();

        /**
         * @param hideReason 气泡隐藏原因
         */
        void onDismiss(int hideReason);

        void onShow();

        void onBubbleClick();
    }

}
