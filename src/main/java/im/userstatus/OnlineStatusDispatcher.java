/*
 * Supplies BizDispatcher with a new OnlineStatusManager built for the requested subBiz name.
 */
package im.userstatus;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class OnlineStatusDispatcher extends BizDispatcher<OnlineStatusManager> {
    @Override
    public OnlineStatusManager create(String subBiz) {
        return new OnlineStatusManager(subBiz);
    }
}
