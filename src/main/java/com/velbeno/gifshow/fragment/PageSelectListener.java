/*
 * A pair of callbacks for a page being selected and unselected.
 */
package com.velbeno.gifshow.fragment;

public interface PageSelectListener {
    void onPageSelect();

    void onPageUnSelect();
}
