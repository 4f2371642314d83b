/*
 * Looks up a per-viewer alias for a user and, when one exists, returns it in place of the given
 * display name, keeping a leading @ from that name.
 */
package user.relation.alias;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 别名缓存
 */
public class AliasStore {
    public final Map<String, String> aliases = new HashMap<>();

    public final String currentUserPrefix() {
        return QCurrentUser.me().getId() + "#";
    }

    public String resolveAlias(String userId, String defaultName) {
        String name = defaultName;
        if (!TextUtils.isEmpty(userId)) {
            // Keys are the viewer's id, then '#', then the target id, so viewer 7 looking at user
            // 9 reads the key 7#9.
            String alias = aliases.get(currentUserPrefix() + userId);
            if (!TextUtils.isEmpty(alias)) {
                // defaultName must be non-null here, because prefixFor calls indexOf on it.
                name = prefixFor(alias, defaultName) + alias;
            }
        }

        return name;
    }

    public final String prefixFor(String alias, String defaultName) {
        // Example: with alias Bob and defaultName @bob the prefix is @, giving @Bob. With alias
        // @Bob the prefix is empty, so the @ is never doubled.
        if (alias.indexOf("@") == 0 || defaultName.indexOf("@") != 0) {
            return "";
        }

        return "@";
    }
}
