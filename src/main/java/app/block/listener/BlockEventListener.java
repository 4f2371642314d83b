/*
 * Receives each completed block event; BlockEventReporter implements it for uploading.
 */
package app.block.listener;

import app.block.MainThreadBlockEventInfo;

public interface BlockEventListener {

    /**
     * block事件回调
     */
    void onBlockEvent(MainThreadBlockEventInfo info);

}
