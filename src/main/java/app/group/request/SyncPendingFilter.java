/*
 * Rx predicate that lets a subBiz through only when its normalized name is not yet pending and the
 * link client's connect state equals 2.
 */
package app.group.request;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import io.reactivex.functions.Predicate;

public final class SyncPendingFilter implements Predicate<String> {
    @Override
    public boolean test(String subBiz) {
        return !MessageSDKClient.getPendingSessions().contains(BizDispatcher.getStringOrMain(subBiz))
                && KwaiSignalManager.getInstance().getKwaiLinkClient().getKwaiLinkConnectState() == 2;
    }
}
