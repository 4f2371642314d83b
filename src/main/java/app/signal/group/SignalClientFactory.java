/*
 * Creates a new signal client for whichever sub-business key the dispatcher requests.
 */
package app.signal.group;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class SignalClientFactory extends BizDispatcher<GroupSignalClient> {
    @Override
    public GroupSignalClient create(String subBiz) {
        return new GroupSignalClient(subBiz);
    }

}
