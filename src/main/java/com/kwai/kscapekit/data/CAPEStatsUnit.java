/*
 * Pairs the analysis stats and the upload decision stats of one run, and serializes both into one
 * nested map keyed by part.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class CAPEStatsUnit {
    public CAPEAnalyzeStats capeAnalyzeStats = null;
    public UploadDecisionStats uploadDecisionStats = null;

    public CAPEAnalyzeStats getCAPEAnalyzeStats() {
        return capeAnalyzeStats;
    }

    public UploadDecisionStats getUploadDecisionStats() {
        return uploadDecisionStats;
    }

    public Map<String, Object> serializeToMap() {
        Map<String, Object> result = new HashMap<>();
        // A missing part is stored as the string "null" rather than omitted or mapped to null, so
        // readers get a String there instead of a nested Map.
        result.put("capeAnalyzeStats", capeAnalyzeStats != null ? capeAnalyzeStats.serializeToMap() : "null");
        result.put("uploadDecisionStats", uploadDecisionStats != null ? uploadDecisionStats.serializeToMap() : "null");
        return result;
    }

    public void setCapeAnalyzeStats(CAPEAnalyzeStats capeAnalyzeStats) {
        this.capeAnalyzeStats = capeAnalyzeStats;
    }

    public void setUploadDecisionStats(UploadDecisionStats uploadDecisionStats) {
        this.uploadDecisionStats = uploadDecisionStats;
    }
}
