/*
 * Creates the GroupSignal for each client key requested from its dispatcher.
 */
package group;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class GroupSignalDispatcherFactory extends BizDispatcher<GroupSignal> {
    @Override
    public GroupSignal create(String clientId) {
        return new GroupSignal(clientId, null);
    }
}
