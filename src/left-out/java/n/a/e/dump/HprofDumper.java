/*
 * Writes a heap dump of the current process to a timestamped file under PerfLog's hprof directory.
 * A caller must first call init with a context, a file prefix and an analysis config, usually on
 * the shared instance from getInstance; until a context is set, dumpHprof only logs a line and
 * returns. When lowMemDump is set, isMemoryEnough decides whether the dump happens, based on how
 * full the Java heap is. The config's enabled flag chooses between HprofDumpHacker and the
 * platform Debug.dumpHprofData, and the timing, file size and heap figures are logged afterwards.
 */
package n.a.e.dump;

import android.content.Context;
import android.os.Debug;

import com.kuaishou.oomkiller.dump.HprofDumpHacker;
import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.oom.hprof.HeapAnalysisManager;
import n.a.e.util.PerfLog;

public class HprofDumper {

    public HeapAnalysisManager.AnalysisConfig config;
    public Context context;
    /**
     * Stores the values that dumpHprof and createFileName read. config must be non-null before
     * dumpHprof runs, because both isMemoryEnough and the dump branch dereference it.
     */
    public  void init(Context context, String appInfo , HeapAnalysisManager.AnalysisConfig config){
        this.context=context;
        this.filePrefix=appInfo;
        this.config = config;
    }

    public String filePrefix;

    // true when the used part of the max heap is above the configured ratio
    public final boolean isMemoryEnough(){
        float dumpHeapRatio=config.maxHeapRatio;
        PerfLog.logInfo("HprofDumpHacker"," enableDumpHeapRatio:"+dumpHeapRatio,false);
        double maxMemory = (double) Runtime.getRuntime().maxMemory();
        // Used heap is total minus free, divided by the most the runtime may grow to. For example,
        // 300 MB used of a 512 MB max gives about 0.59, which passes only when maxHeapRatio is
        // below that.
        double ratio = 1.0 * (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / maxMemory;
        return (ratio>dumpHeapRatio);
    }

    public static HprofDumper instance;

    public static HprofDumper getInstance(){
        if(null == instance){
            instance = new HprofDumper();
        }
        return instance;
    }

    /**
     * Creates the directory if it is absent, then builds a name from the current time to the
     * millisecond with an .hprof suffix. Outside the main process the process name goes before the
     * timestamp, and filePrefix plus an underscore goes in front of everything. The result is a
     * bare name, not a path.
     */
    public final String createFileName(String path){
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS'.hprof'", Locale.CHINESE);
        String fileName = sdf.format(new Date());
        if(!SystemUtil.isInMainProcess(context)){
            fileName = SystemUtil.getProcessName(context) + fileName;
        }

        return filePrefix + "_" + fileName;
    }

    public void dumpHprof(boolean lowMemDump){
        if(null == context){
            PerfLog.logInfo("HprofDumpHacker","oomkiller hprof strip needs init first!!",true);
            return;
        }
        try{
            // With lowMemDump false the heap check is skipped and the dump always proceeds; with
            // it true, the dump goes ahead only when isMemoryEnough reports usage above the ratio.
            if(lowMemDump && !isMemoryEnough()) {
                PerfLog.logInfo("HprofDumpHacker","dump hprof just return"
                        +", needNecessary:"+lowMemDump
                        +" JVM total memory:"+Runtime.getRuntime().totalMemory() * 1.0f / (1024*1024)
                        +" JVM  free memory:"+Runtime.getRuntime().freeMemory() * 1.0f / (1024*1024)
                        +" JVM   max memory:"+Runtime.getRuntime().maxMemory() * 1.0f / (1024*1024),true);
                return;
            }
            String path = PerfLog.getHprofPath();
            PerfLog.logInfo("HprofDumpHacker","dump hprof start", true);
            String fileName = createFileName(path);
            String fullPath = path + File.separator + fileName;
            long startTime = System.currentTimeMillis();
            // stripped dump through HprofDumpHacker, otherwise the plain system dump
            if(config.enabled){
                HprofDumpHacker hprofDumpHacker = new HprofDumpHacker();
                // The target file is created empty before HprofDumpHacker.dump receives both the
                // full path and the bare name.
                new File(fullPath).createNewFile();
                hprofDumpHacker.dump(fullPath, fileName);
            }else{
                Debug.dumpHprofData(fullPath);
            }

            // The file size is read back from the written file, and every byte figure is divided
            // by 1024*1024 so it is logged in MB.
            PerfLog.logInfo("HprofDumpHacker","dump hprof complete" + ", dumpTime:" +
                    (System.currentTimeMillis() - startTime)   + " fileName:" + fileName + " origin fileSize:"+new File(fullPath).length() *1.0f/(1024*1024)
                    +" JVM max memory:"+Runtime.getRuntime().maxMemory()*1.0f / (1024*1024)
                    +" JVM  free memory:"+ Runtime.getRuntime().freeMemory() * 1.0f / (1024*1024)
                    +" JVM total memory:"+ Runtime.getRuntime().totalMemory() * 1.0f / (1024*1024) ,true);

        }catch (IOException e){
            // Failures from createNewFile or from either dump call are only printed, so the caller
            // sees no difference from a successful dump.
            e.printStackTrace();
        }
    }
}
