package app.group.request;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import i.c.d.q_2;

public final class SyncPendingFilter implements q_2<String> {
    @Override
    public boolean test(String subBiz) {
        // Passes only subBizes not yet pending, and only while the link connect state equals 2.
        return !MessageSDKClient.getPendingSessions().contains(BizDispatcher.getStringOrMain(subBiz))
                && KwaiSignalManager.getInstance().getKwaiLinkClient().getKwaiLinkConnectState() == 2;
    }
}
