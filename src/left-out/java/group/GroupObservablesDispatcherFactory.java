package group;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Builds the GroupObservables for a key. It passes null as the ignored factory.
 */
public final class GroupObservablesDispatcherFactory extends BizDispatcher<GroupObservables> {
    @Override
    public GroupObservables create(String clientId) {
        return new GroupObservables(clientId, null);
    }
}
