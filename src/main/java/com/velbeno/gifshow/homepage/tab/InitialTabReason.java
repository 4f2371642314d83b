/*
 * Lists the int reasons an initial tab was chosen; InitialTab maps each to a log label, with
 * LOCAL_DEFAULT falling through to "default".
 */
package com.velbeno.gifshow.homepage.tab;

public @interface InitialTabReason {
    int LOCAL_DEFAULT = 0;
    int URI_LINK = 1;
    int RT_TAB = 2;

    int LAST_STARTUP = 3;
    int LOCAL_REMEMBER = 4;
    int OTHERS = 10;

}
