/*
 * Gathers the string keys passed to HomeLaunchInfoRecorder's phase methods. Many come as Init/Load
 * pairs for one entry point or tab, and the string values, not the constant names, are what get
 * recorded.
 */
package com.velbeno.gifshow.homepage.log;

public @interface LaunchPhaseKey {

    /**
     * 启动过程上报
     */
    String SPLASH = "splash";
    /**
     * The constant is named SWITCH_MODE but its value is "modeInit", so logs show "modeInit".
     */
    String SWITCH_MODE = "modeInit";
    String HOME_PAGE_INIT = "homePageInit";
    String NIRVANA_FOLLOW_INIT = "nirvanaFollowInit";
    String NIRVANA_FOLLOW_LOAD = "nirvanaFollowLoad";
    /**
     * 热门入口
     */
    String HOT_INIT = "hotInit";
    String HOT_LOAD = "hotLoad";
    /**
     * 同城入口
     */
    String LOCAL_INIT = "localInit";
    String LOCAL_LOAD = "localLoad";
    /**
     * 关注首屏数据加载器
     */
    String FOLLOW_FEEDS_INIT = "followFeedsInit";
    String FOLLOW_FEEDS_LOAD = "followFeedsLoad";
    /**
     * 关注 tab
     */
    String FOLLOW_INIT = "followInit";
    String FOLLOW_LOAD = "followLoad";
    /**
     * 精选 tab
     */
    String HOME_FEATURED_INIT = "homeFeaturedInit";
    String HOME_FEATURED_LOAD = "homeFeaturedLoad";
    /**
     * The featured tab is the only entry with a first-frame key next to its init and load keys.
     */
    String HOME_FEATURED_FIRST_FRAME_RENDER = "homeFeaturedFirstFrameRender";
    /**
     * The keys from here down stand alone, with no matching Init or Load partner.
     */
    String REAL_TAB_LOAD = "realTabLoad";
    String FEED_COVER_LOAD = "feedCoverLoad";
    String BOTTOM_NAVIGATION_PAGE_INIT="bottomNavigationPageInit";
    String THANOS_HOME_PAGE_INIT="thanosHomePageInit";
}
