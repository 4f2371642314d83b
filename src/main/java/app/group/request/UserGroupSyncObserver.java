/*
 * Rx observer that normalizes each emitted subBiz and submits two separate background jobs for it.
 * One job syncs the user group list, and the other checks read state and syncs the conversation
 * session. Subscribe, error and completion signals are ignored.
 */
package app.group.request;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.azeroth.async.Async;

import conversation.manager.ConversationSession;

import io.reactivex.disposables.Disposable;

public final class UserGroupSyncObserver implements io.reactivex.Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        String subBiz = BizDispatcher.getStringOrMain(s);
        // The two jobs are submitted separately, so neither waits on the other, and both use the
        // same normalized key.
        Async.submit(() -> {
            MyLog.d("MessageSDKClient", "start syncUserGroupList, subBiz = " + subBiz);
            MessageSDKClient.syncUserGroup(subBiz);
        });
        Async.submit(() -> {
            MyLog.d("MessageSDKClient", "start checkReadAndSyncSession, subBiz = " + subBiz);
            ConversationSession.forSubBiz(subBiz).checkReadAndSyncSession();
        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
