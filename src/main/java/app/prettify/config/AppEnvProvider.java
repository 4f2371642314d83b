/*
 * Environment hooks that PrettifyHolder holds: the log manager, login state, current user, app
 * version and a setup call.
 */
package app.prettify.config;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.log.ILogManager;

public interface AppEnvProvider {
    ILogManager getLogManager();

    boolean isUserLoggedIn();

    QCurrentUser getCurrentUser();

    void initialize();

    String getAppVersion();
}
