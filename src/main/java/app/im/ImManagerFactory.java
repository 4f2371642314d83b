/*
 * Dispatcher that builds a new GroupMemberManager whose groupId is the requested key.
 */
package app.im;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class ImManagerFactory extends BizDispatcher<GroupMemberManager> {
    @Override
    public GroupMemberManager create(String key) {
        return new GroupMemberManager(key);
    }
}
