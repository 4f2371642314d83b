/*
 * Builds database file names that differ per business, per signed-in user and per environment, so
 * switching user or environment gives a different file.
 */
package im.database;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.velbeno.utility.TextUtils;

import app.chat.core.ImClient;

// @formatter:off
public abstract class DbNames {
    /**
     * Joins business prefix, user id, environment prefix and suffix; e.g. biz "foo", user "123",
     * env "dev_" and prefix "imsdk.db" give "foo_123dev_imsdk.db".
     */
    public static String buildDbName(String using, String prefix) {
        String bizPrefix = getBizPrefix(using);
        return bizPrefix + getCurrentUserId() + getEnvPrefix2() + prefix;
    }

    public static String getCurrentUserId() {
        String id = ImClient.getDefault().getUserId4();
        return TextUtils.emptyIfNull(id);
    }

    public static String getBizPrefix(String bizName) {
        // The main business gets no prefix, so its names start directly with the user id.
        return BizDispatcher.isMainBiz(bizName) ? "" : bizName + "_";
    }

    public static String getEnvPrefix2() {
        return KwaiSignalManager.getInstance().getClientUserInfo().getEnvPrefix();
    }
}
