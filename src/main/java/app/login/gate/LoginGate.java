/*
 * Two independent static checks: one asks whether access passes the launch gate when gating is
 * enabled, the other treats a user as logged in if either of two login sources says so.
 */
package app.login.gate;

import com.kwai.framework.model.user.QCurrentUser;

import app.ui.strings2.LaunchUtils;
import app.ui.strings2.LoginSession;

/**
 * 登录准入判定。
 */
public class LoginGate {

    /**
     * 是否放行访问：未启用判定时放行，否则以 {@link LaunchUtils#isGatePassed()} 为准。
     */
    public static boolean isAccessAllowed() {
        if (!LaunchUtils.isGateEnabled()) {
            return true;
        }
        return LaunchUtils.isGatePassed();
    }

    /**
     * 用户是否已登录：QCurrentUser.isLogined() 为 true，或 {@link LoginSession#isLoggedIn()} 为 true。
     */
    public static boolean isLoggedIn() {
        // Short-circuits, so LoginSession is only consulted when QCurrentUser.ME reports not
        // logged in.
        return QCurrentUser.ME.isLogined() || LoginSession.isLoggedIn();
    }
}
