/*
 * Disposes of the two files left by one heap analysis started from
 * HeapAnalysisManager.analyzeHprof. On success the JSON report goes to the manager's JSON handler
 * and the hprof goes to the shared hprof handler, with anything not handed off deleted. On error
 * both files are deleted.
 */
package app.oom.hprof;

import java.io.File;

import kuaishou.perf.oom.analysis.AnalysisReceiver;

import n.a.e.util.PerfLog;

public class AnalysisResultCallback implements AnalysisReceiver.Callback {
    public final String hprofPath;
    public final HeapAnalysisManager owner;
    public final String jsonPath;

    public AnalysisResultCallback(HeapAnalysisManager owner, String jsonPath, String hprofPath) {
        this.owner = owner;
        this.jsonPath = jsonPath;
        this.hprofPath = hprofPath;
    }

    @Override
    public void onSuccess() {
        PerfLog.logInfo("HeapAnalysisService", "heap analysis success", true);
        File file = new File(this.jsonPath);
        if (HeapAnalysisManager.getJsonUploader(this.owner) != null) {
            PerfLog.logInfo("HeapAnalysisService", "upload analysis json", false);
            HeapAnalysisManager.getJsonUploader(this.owner).handle(file);
        } else {
            file.delete();
        }
        File file2 = new File(this.hprofPath);
        // Raw dumps are handed off only when a handler exists and the config's debugMode is set;
        // otherwise the hprof is deleted here, so retryAnalysis never meets it again.
        if (HeapAnalysisManager.getHprofUploader() != null && HeapAnalysisManager.getConfig(this.owner).debugMode) {
            HeapAnalysisManager.getHprofUploader().handle(file2);
        } else {
            file2.delete();
        }
    }

    @Override
    public void onError() {
        PerfLog.logInfo("HeapAnalysisService", "heap analysis error", true);
        new File(this.hprofPath).delete();
        new File(this.jsonPath).delete();
    }
}
