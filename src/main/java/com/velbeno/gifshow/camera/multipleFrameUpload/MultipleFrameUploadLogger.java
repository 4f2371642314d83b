/*
 * Reports multi-frame upload metrics through Logger as task events: a one-off event carrying an
 * edit session id, one event per upload request, and one summary of frame-grab costs. Costs pile
 * up in mFetchFrameCostList through addFrameCost until logTotalFrameCost sums them, and only
 * resetFrameCostList empties the list.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleFrameUploadLogger {

    /**
     * A plain ArrayList with no locking; each entry is one grab's cost, and its size is reported
     * as the frame count.
     */
    public List<Long> mFetchFrameCostList = new ArrayList<>();

    public static void logEditSessionIdAfterMusicFetched(String editSessionId) {
        // The params field holds a JSON object with one key, e.g.
        // {"reco_music_edit_session_id":"abc"}; on a JSONException the stack trace is reported and
        // no event is logged.
        try {
            LogEventBuilder.TaskEventBuilder taskEventBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 1915);
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "RECO_MUSIC_PARAM";
            elementPackage.name = "RECO_MUSIC_PARAM";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("reco_music_edit_session_id", editSessionId);
            elementPackage.params = jsonObject.toString();
            taskEventBuilder.setElementPackage(elementPackage);
            Logger.logEvent(taskEventBuilder);
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }
    }

    public void addFrameCost(long cost) {
        mFetchFrameCostList.add(cost);
    }

    /**
     * Logs one event per upload request, carrying its cost, batch size, batch number and data
     * size.
     */
    public void logFrameRequestCost(long timeCost, int batchSize, int batchNumber, long dataSize) {
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        ClientTaskDetail.MultiFrameUploadPackage multiFrameUploadPackage = new ClientTaskDetail.MultiFrameUploadPackage();
        multiFrameUploadPackage.cost = timeCost;
        multiFrameUploadPackage.batchNumber = batchNumber;
        multiFrameUploadPackage.batchSize = batchSize;
        multiFrameUploadPackage.dataSize = dataSize;
        taskDetailPackage.multiFrameUploadPackage = multiFrameUploadPackage;
        LogEventBuilder.TaskEventBuilder taskEventBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 1915);
        taskEventBuilder.setTaskDetailPackage(taskDetailPackage);
        Logger.logEvent(taskEventBuilder);
    }

    public void logTotalFrameCost() {
        // Logging does not clear the list, so a second call without resetFrameCostList reports the
        // same frames again; costs 120 and 80 give totalCost 200 and frameCount 2.
        long totalCost = 0;
        for (long cost : mFetchFrameCostList) {
            totalCost += cost;
        }
        ClientTaskDetail.TaskDetailPackage taskDetailPackage = new ClientTaskDetail.TaskDetailPackage();
        ClientTaskDetail.MultiFramePackage multiFramePackage = new ClientTaskDetail.MultiFramePackage();
        multiFramePackage.totalCost = totalCost;
        multiFramePackage.frameCount = mFetchFrameCostList.size();
        taskDetailPackage.multiFramePackage = multiFramePackage;
        LogEventBuilder.TaskEventBuilder taskEventBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, 1914);
        taskEventBuilder.setTaskDetailPackage(taskDetailPackage);
        Logger.logEvent(taskEventBuilder);
    }

    public void resetFrameCostList() {
        mFetchFrameCostList.clear();
    }
}
