/*
 * Runtime exception carrying the TaskInfo of a failed download; HodorDownloadTask.onFailed creates
 * one and passes it to listeners.
 */
package com.velbeno.gifshow.magic.data.download.hodor;

import com.google.gson.JsonObject;
import com.kwai.video.hodor.ResourceDownloadTask.TaskInfo;

public class HodorException extends RuntimeException {
    public TaskInfo mTaskInfo;

    public HodorException() {
    }

    /**
     * Ignores any constructor message and returns a JSON object whose errorMessage field holds the
     * numeric error code, so setTaskInfo must be called first.
     */
    public String getMessage() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("errorMessage", Integer.valueOf(this.mTaskInfo.getErrorCode()));
        return jsonObject.toString();
    }

    public TaskInfo getTaskInfo() {
        return this.mTaskInfo;
    }

    public HodorException setTaskInfo(TaskInfo taskInfo) {
        this.mTaskInfo = taskInfo;
        return this;
    }

    public HodorException(String message) {
        super(message);
    }

    public HodorException(String message, Throwable cause) {
        super(message, cause);
    }
}
