/*
 * Abstract callback tied to one task id, invoked with a DownloadTask through onInstallCall.
 */
package com.velbeno.download;

public abstract class InstallCallListener {
    public int mTaskId;

    public int getTaskId() {
        return mTaskId;
    }

    public void setTaskId(int id) {
        mTaskId = id;
    }

    public abstract boolean onInstallCall(DownloadTask task);
}
