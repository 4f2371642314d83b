/*
 * Lets a caller ask one yes-or-no question: isImmersiveStatusBarDark.
 */
package com.velbeno.gifshow.tips;

public interface StatusBarStatus {
    boolean isImmersiveStatusBarDark();
}
