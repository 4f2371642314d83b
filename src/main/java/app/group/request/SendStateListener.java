/*
 * Reacts to the send link's availability. Each changed state is logged and scheduled as a
 * SendAvailableTask on the cached thread pool. An update that reports unavailability pauses the
 * send queue right away on the calling thread.
 */
package app.group.request;

import com.kwai.chat.components.mylogger.MyLog;

import app.message.core.SendQueueManager;
import app.message.core.ThreadPools;

public final class SendStateListener extends app.chat.signal.link.event.SendStateListener {

    @Override
    public void onSendAvailableStateChanged(boolean available) {
        MyLog.e("MessageSDKClient", "start onSendAvailableStateChanged : " + available);
        ThreadPools.cacheScheduler.scheduleDirect(new SendAvailableTask(SendStateListener.this, available));
    }

    @Override
    public void onSendAvailableStateUpdated(boolean available) {
        if (!available) {
            SendQueueManager.pauseSending();
        }
    }
}
