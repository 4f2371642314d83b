/*
 * Runnable that runs cleanup through CleanupManager and then releases the send queue manager.
 */
package app.group.request;

import app.conversation.biz.CleanupManager;
import app.message.core.SendQueueManager;

public final class ReleaseTask implements Runnable {

    @Override
    public void run() {
        CleanupManager.getInstance().cleanup();
        SendQueueManager.release();
    }

}
