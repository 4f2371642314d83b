/*
 * Rx observer that runs initial setup on a background task for each emitted subBiz. The task
 * fetches config for that subBiz's client, marks the subBiz as pending, reloads its ImClient and
 * then posts an EmptyResult on the default EventBus. Subscribe, error and completion signals are
 * ignored.
 */
package app.group.request;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.azeroth.async.Async;

import app.chat.core.ImClient;
import im.result.EmptyResult;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public final class InitConfigObserver implements io.reactivex.Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String subBiz) {
            Async.submit(() -> {
                MyLog.d("MessageSDKClient", "start sync initConfig, subBiz = " + subBiz);
                MessageSDKClient.fetchConfigFor(MessageSDKClient.getClient(subBiz));
                // Once the normalized subBiz is recorded here, SyncPendingFilter rejects later
                // emissions for it.
                MessageSDKClient.getPendingSessions().add(BizDispatcher.getStringOrMain(subBiz));
                ImClient.findClient(subBiz).reload();
                EventBus.getDefault().post(new EmptyResult());
            });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
