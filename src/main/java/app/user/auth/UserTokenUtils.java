/*
 * Derives a user's token string by passing the user's id and name to resolveAlias on the
 * AliasStore singleton.
 */
package app.user.auth;

import com.kwai.framework.model.user.User;
import com.velbeno.utility.singleton.Singleton;

import user.relation.alias.AliasStore;

public class UserTokenUtils {
    public static String getSignedToken(String actualToken, String userName) {
        AliasStore aliasStore = Singleton.get(AliasStore.class);
        return aliasStore.resolveAlias(actualToken, userName);
    }


    public static String getUserToken(@androidx.annotation.NonNull final User user) {
        // The NonNull annotation does not stop null at runtime, so a null user yields an empty
        // string.
        if (user == null) {
            return "";
        }
        return getSignedToken(user.mId, user.mName);

    }
}
