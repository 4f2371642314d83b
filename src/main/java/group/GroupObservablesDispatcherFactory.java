/*
 * Creates the GroupObservables for each client key its dispatcher is asked for.
 */
package group;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class GroupObservablesDispatcherFactory extends BizDispatcher<GroupObservables> {
    @Override
    public GroupObservables create(String clientId) {
        return new GroupObservables(clientId, null);
    }
}
