/*
 * Describes one record segment by its start and duration, building the duration from an end point
 * and giving the end back on request, and round-trips both numbers as string values in a
 * JSONObject.
 */
package com.velbeno.gifshow.record.model;

import org.json.JSONException;
import org.json.JSONObject;

public class KtvRecordPartInfo {
    public int duration;
    public int start;

    /**
     * duration is end minus start, so (1000, 3500) gives 2500; an end before the start gives a
     * negative duration.
     */
    public KtvRecordPartInfo(int start, int end) {
        this.start = start;
        this.duration = end - start;
    }

    /**
     * Both keys are read as strings and parsed; a missing or non-numeric value makes
     * Integer.parseInt throw NumberFormatException. The end passed on is start plus duration, so
     * the constructor recovers the same duration.
     */
    public static KtvRecordPartInfo fromJson(JSONObject json) {
        int start = Integer.parseInt(json.optString("start"));
        int duration = Integer.parseInt(json.optString("duration"));
        return new KtvRecordPartInfo(start, start + duration);
    }

    public int getEnd() {
        return this.start + this.duration;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("start", String.valueOf(this.start));
            json.put("duration", String.valueOf(this.duration));
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public String toString() {
        return "[start " + this.start + ", duration : " + this.duration + "]";
    }
}
