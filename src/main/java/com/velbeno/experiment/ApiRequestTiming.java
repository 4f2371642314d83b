package com.velbeno.experiment;

/**
 * Api请求时机, 定义 API 合适的请求时机
 */
public @interface ApiRequestTiming {
    /**
     * Values are plain ints. DEFAULT is 0, the same as an unset int field.
     */
    int DEFAULT = 0; //无策略

    int COLD_START = 1;  //冷启动打开 APP 时候

    int ON_HOME_PAGE_CREATED = 2;//首页 onCreateView

    int ON_FOREGROUND = 3;//切换到前台

    int ON_BACKGROUND = 4;//切换到后台

    int LOGIN = 5;//登陆成功

    int LOGOUT = 6;//退出登陆

    int AFTER_STARTUP = 7;//启动后

    int AFTER_ABTEST = 8;//Abtest 请求后

    int NETWORK_CHANGED = 9;//网络切换

}
