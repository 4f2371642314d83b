/*
 * Compresses a heap-dump file into a sibling .zip and hands it to the FileUploader registered in
 * MonitorContext. When no uploader is registered, nothing happens and the dump stays on disk. Once
 * the upload stream ends, whether by completion, error or disposal, doFinally deletes both the zip
 * and the original dump.
 */
package n.a.e.upload;

import com.velbeno.utility.CompressUtils;

import java.io.File;

import app.apm.config.FileUploader;
import app.apm.config.MonitorContext;
import n.a.e.util.PerfLog;

public class HprofUploader2 implements HprofHandler {

    public HprofUploader2() {
    }
    @Override
    public void handle(File file) {
        FileUploader uploader = MonitorContext.getInstance().getExceptionHandler();
        if (uploader != null) {
            PerfLog.logInfo("HprofUploader","start compress hprof",true);
            File zipFile = new File(file.getAbsolutePath() + ".zip");
            // The zip path is the dump's absolute path plus .zip, so a.hprof becomes a.hprof.zip.
            CompressUtils.zip(new File[] {file},zipFile.getPath());
            PerfLog.logInfo("HprofUploader","start upload compressed hprof",true);
            // These fill uploadFile's serviceName and appId: an empty service name, and zip as the
            // appId.
            uploader.uploadFile(zipFile, "", "zip")
                    .doFinally(()-> {zipFile.delete();file.delete();})
                    .subscribe(
                     response -> {
                         PerfLog.logInfo("HprofUploader","upload onNext "+Thread.currentThread(),false);
                       }, throwable -> {
                         PerfLog.logInfo("HprofUploader","upload throwable " + throwable.getMessage(),false);
                     },() -> {
                         PerfLog.logInfo("HprofUploader","upload complete",true);
                     }

            );
        }
    }
}
