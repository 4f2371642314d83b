/*
 * Extends the tips delegate contract with a call to hide the view.
 */
package com.velbeno.gifshow.interfaces;

public interface IPymkHomeFollowTipsDelegate extends IPymkTipsDelegate {
    void hidePymkView();
}
