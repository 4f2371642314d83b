/*
 * Carries the outcome of a remote online-status query: a code, where queryOnlineStatus treats 0 as
 * success, and the returned UserOnlineInfo list, which may be null or empty.
 */
package im.userstatus;

import sdk.proto.im.service.profile.nano.UserOnlineInfo;

import java.util.List;

public class StatusQueryResult {
    public int code = 0;

    public List<UserOnlineInfo> userInfos;

    public StatusQueryResult(int code, List<UserOnlineInfo> userInfos) {
        this.code = code;
        this.userInfos = userInfos;
    }

    public int getCode() {
        return code;
    }

    public List<UserOnlineInfo> getUserInfos() {
        return userInfos;
    }
}
