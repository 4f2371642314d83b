/*
 * Builds and sends client task events for subtitle generation, timing each one from a start time
 * the caller supplies. getSubtitleTaskEventBuilder assembles the common event shape;
 * logSubtitleResultStatus sends it as is, while logSubtitleSuccess first attaches a JSON flag
 * saying whether the result was empty.
 */
package com.velbeno.gifshow.v3.editor.text;

import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;

public class TextLogger {

    /**
     * The element action and the task share the same numeric code, and a result package with
     * elapsed time is attached for every status except 1.
     */
    public static LogEventBuilder.TaskEventBuilder getSubtitleTaskEventBuilder(int status, long startTime) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 1912;
        LogEventBuilder.TaskEventBuilder builder = LogEventBuilder.TaskEventBuilder.newBuilder(status, 1912);
        builder.setElementPackage(elementPackage);
        if (status != 1) {
            ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
            // startTime must come from SystemClock.elapsedRealtime for this difference to make
            // sense, e.g. a start of 1000 and a current value of 1450 give a time cost of 450 ms.
            resultPackage.timeCost = SystemClock.elapsedRealtime() - startTime;
            builder.setResultPackage(resultPackage);
        }
        return builder;
    }

    public static void logSubtitleResultStatus(int status, long startTime) {
        Logger.logEvent(getSubtitleTaskEventBuilder(status, startTime));
    }

    public static void logSubtitleSuccess(boolean isEmptyResult, long startTime) {
        LogEventBuilder.TaskEventBuilder builder = getSubtitleTaskEventBuilder(7, startTime);
        JsonObject response = new JsonObject();
        response.addProperty("empty_result", Boolean.valueOf(isEmptyResult));
        // The params string ends up as {"empty_result":true} or {"empty_result":false}.
        builder.getElementPackage().params = response.toString();
        Logger.logEvent(builder);
    }

}
