/*
 * Names the int values for when login starts: 1 at application creation and 2 at home creation.
 * Declared without @Retention, so it keeps the default CLASS retention.
 */
package com.velbeno.gifshow.plugin;

public @interface LoginTiming {
    /**
     * 登录的启动时机
     */
    int APPLICATION_CREATE = 1;
    int HOME_CREATE = 2;
}
