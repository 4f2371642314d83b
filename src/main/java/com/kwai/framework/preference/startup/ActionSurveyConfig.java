/*
 * Gson-mapped survey settings: action lists grouped under "actions" and a numeric "interval", left
 * null and 0 when the keys are absent.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionSurveyConfig implements Serializable {
    public static final long serialVersionUID = 1604492976025901499L;
    @SerializedName("actions")
    public ActionSurveySubtypeActions mActions;
    @SerializedName("interval")
    public long mInterval;
}
