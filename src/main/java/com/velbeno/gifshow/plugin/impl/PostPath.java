/*
 * Path indices 0 to 3, matching PostPageCallBackManager.PATH_COUNT.
 */
package com.velbeno.gifshow.plugin.impl;

public @interface PostPath {
    int RECORD = 0;
    int EDIT = 1;
    int SHARE = 2;
    int TAKE_PIC = 3;
}
