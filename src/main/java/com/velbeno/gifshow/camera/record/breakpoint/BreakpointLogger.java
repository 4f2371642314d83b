/*
 * Counts how many times recording hit each breakpoint position and reports breakpoint
 * confirmations to the client log. onTrigger and reset maintain the per-position counts,
 * getTriggerList exports them as JSON, and onConfirm logs the controller's current breakpoint
 * position.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.util.SparseIntArray;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakpointLogger {
    public final BreakpointController mController;
    /**
     * Maps breakpoint position to the number of times it was triggered.
     */
    public SparseIntArray mTriggered = new SparseIntArray();

    /**
     * Entries come out in ascending position order, which SparseIntArray keeps; e.g. two triggers
     * at position 3000 give [{"location":3000,"stop":2}]. An entry that fails to build is skipped.
     */
    public JSONArray getTriggerList() {
        if (this.mTriggered == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < this.mTriggered.size(); i++) {
            try {
                JSONObject item = new JSONObject();
                item.put("location", this.mTriggered.keyAt(i));
                item.put("stop", this.mTriggered.valueAt(i));
                array.put(item);
            } catch (JSONException ignored) {
            }
        }
        return array;
    }

    public void onConfirm() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "timing_stop";
        elementPackage.action = 1353;
        ClientContent.BatchSeekBarDragPackage batchSeekBarDragPackage = new ClientContent.BatchSeekBarDragPackage();
        ClientContent.PhotoSeekBarDragPackage photoSeekBarDragPackage = new ClientContent.PhotoSeekBarDragPackage();
        // The confirmed breakpoint position travels in the drag package's endTime.
        photoSeekBarDragPackage.endTime = this.mController.mConfig.mBreakpointPos;
        batchSeekBarDragPackage.seekBarDragPackage = new ClientContent.PhotoSeekBarDragPackage[]{photoSeekBarDragPackage};
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.batchSeekBarPackage = batchSeekBarDragPackage;
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    public void onTrigger() {
        int breakpointPos = this.mController.mConfig.mBreakpointPos;
        // SparseIntArray.get returns 0 for an absent key, so the first trigger at a position
        // stores 1.
        this.mTriggered.put(breakpointPos, this.mTriggered.get(breakpointPos) + 1);
    }

    public void reset() {
        this.mTriggered.clear();
    }

    public BreakpointLogger(BreakpointController breakpointController) {
        this.mController = breakpointController;
    }
}
