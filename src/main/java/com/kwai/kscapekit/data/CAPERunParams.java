/*
 * Bundles the inputs for one run as public fields that callers fill in before use.
 */
package com.kwai.kscapekit.data;

import androidx.annotation.Keep;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

@Keep
public class CAPERunParams {
    public CAPEModelType capeModelType;
    public EditorSdk2.VideoEditorProject project;
    public EditorSdk2.ExportOptions exportOptions;

    public String exportFilePath = "";

    /**
     * Null until set. It chooses between running everything, only the encode analyzer, or only the
     * upload decision.
     */
    public AnalyzerFlag runFlag;
    public boolean judgeSkipInternal = false;
    public long minSwBitrate = 0;
    public long minHwBitrate = 0;

    @Keep
    public enum AnalyzerFlag {
        RUN_ALL,
        RUN_ENCODE_ANALYZER,
        RUN_UPLOAD_DECISION
    }
}
