/*
 * Reads a JSON result file and forwards its text through PerfLog.logException to the registered
 * event logger, then deletes the file. Debug builds also write the text to the local log.
 */
package n.a.e.upload;

import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import n.a.e.util.PerfLog;

public class JsonUploader implements JsonHandler {
    public static final boolean debug = SystemUtil.isDebug();


    @Override
    public void handle(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            PerfLog.logException( new String(buffer));
            if (debug) {
                PerfLog.logInfo("HeapAnalysisService", "json upload: " + new String(buffer), false);
            }
            inputStream.close();
            // Deletion happens only after a successful read; an IOException leaves the file in
            // place and is reported as an event.
            file.delete();
        } catch (IOException ex) {
            ex.printStackTrace();
            PerfLog.logInfo("HeapAnalysisException","upload json exception:" + ex.getMessage(),true);
        }
    }
}
