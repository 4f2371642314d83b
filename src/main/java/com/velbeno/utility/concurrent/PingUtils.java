/*
 * Measures the average round-trip time to a host by running the system ping binary, waiting for it
 * with a polling timeout, and parsing the time= values from its output. Before the wait, a
 * ProcessHolder arms a delayed kill on the UI thread, and it disarms that kill afterwards, so a
 * process that outlives the wait still gets ended. kill tries to kill by a pid parsed from the
 * Process string and falls back to destroy. Separately, tryToHackProcessManager wraps a platform
 * process map in a synchronized map, guarded by a volatile flag.
 */
package com.velbeno.utility.concurrent;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.Utils;
import com.velbeno.utility.reflect.JavaCalls;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * ping 失败、超时或解析异常时结果为 -1
 */

public class PingUtils {

    /**
     * Set only after tryToHackProcessManager runs without throwing, including when the manager or
     * field is absent, so a failed attempt is retried on the next call.
     */
    public static volatile boolean HACK_PROCESS_MANAGER;
    // 从 Process.toString() 中解析 pid，解析失败返回 0
    public static int getProcessId(Process process) {
        Log.e("PingUtils", "getProcessId");
        String str = process.toString();
        int i = 0;
        try {
            // The pid is the text between the first '=' and the first ']'; e.g.
            // "Process[pid=1234]" yields 1234, and a missing bracket or non-numeric text throws
            // and leaves 0.
            i = Integer.parseInt(str.substring(str.indexOf("=") + 1, str.indexOf("]")));
            return i;
        } catch (Exception ignored) {
            return i;
        }
    }

    /**
     * Watchdog for one spawned process: destroyDelay arms a deferred kill and cancelDestroy
     * disarms it. mCancelled is volatile because the caller's thread writes it and the UI thread
     * reads it.
     */
    static class ProcessHolder {
        public volatile boolean mCancelled;
        public final Process mProcess;

        public ProcessHolder(Process process) {
            this.mProcess = process;
        }

        public void cancelDestroy() {
            this.mCancelled = true;
        }

        public void destroyDelay(final long delayMillis) {
            Log.e("PingUtils", "destroyDelay: " + delayMillis);
            // Only the delay runs on the UI thread; the kill itself is handed to the AsyncTask
            // pool so the UI thread never blocks on it.
            Utils.runOnUiThreadDelay(new Runnable() {
                public void run() {
                    Log.e("PingUtils", "run destroyDelay: " + delayMillis + mCancelled);
                    if (!ProcessHolder.this.mCancelled) {
                        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                        executor.execute(new Runnable() {
                            public void run() {
                                try {
                                    PingUtils.kill(mProcess);
                                } catch (Throwable ignored) {
                                }
                            }
                        });
                    }
                }
            }, delayMillis);
        }
    }

    public static void kill(Process process) {
        int processId = getProcessId(process);
        // A pid of 0 means parsing failed, so only destroy is tried; a killProcess that does not
        // throw returns early and skips destroy.
        if (processId != 0) {
            try {
                Log.e("PingUtils", "start kill: " + processId);
                android.os.Process.killProcess(processId);
                Log.e("PingUtils", "kill: " + processId);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            Log.e("PingUtils", "start destroy: " + processId);
            process.destroy();
            Log.e("PingUtils", "destroy: " + processId);
        } catch (Exception ignored) {
        }
    }

    public static long pingAverageRtt(String ip, int count, long timeout) {
        long r;
        long uptimeMillis = SystemClock.elapsedRealtime();
        Runtime instance = Runtime.getRuntime();
        Process proc = null;
        try {
            int ret;
            Log.i("PingUtils", "Ping[" + ip + "]");

            // -i 0.2 sends a probe every 0.2 s, -c limits the probes to count, and -w sets a
            // deadline in whole seconds; e.g. timeout 3000 gives -w 3, while 500 truncates to -w
            // 0.
            String[] pingCommand = {"/system/bin/ping", "-i", "0.2", "-c", String.valueOf(count),
                    "-w", String.valueOf(timeout / 1000), ip};
            proc = instance.exec(pingCommand);
            ProcessHolder processHolder = new ProcessHolder(proc);
            // The watchdog fires one second after the wait would give up, e.g. at 4000 ms for
            // timeout 3000, and is cancelled as soon as waitFor returns.
            processHolder.destroyDelay(timeout + 1000);
            ret = waitFor(proc, timeout, TimeUnit.MILLISECONDS);
            processHolder.cancelDestroy();

            // A nonzero exit code and waitFor's -1 on timeout both land here: the process is
            // killed and -1 returned.
            if (0 != ret) {
                try {
                    kill(proc);
                } catch (Throwable ignored) {
                }
                return -1;
            }

            r = readTtl(proc.getInputStream());
            Log.i("PingUtils", "Ping[" + ip + "]: CmdRtt=" + r + "ms, Execute cost: [" + (SystemClock.elapsedRealtime() - uptimeMillis) + "ms]");

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        try {
            kill(proc);
        } catch (Throwable ignored) {
        }
        // An average that truncates to 0, such as 0.45 ms, is reported as -1, the same as a
        // failure.
        return r <= 0 ? -1 : r;
    }

    public static long readTtl(InputStream in) {
        BufferedReader reader = null;
        long ttl;
        try {
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            String str;
            long count = 0;
            float timeArry = 0;
            // Each line containing " time=" adds the number before the next " ms"; e.g. time=12.3
            // ms and time=15.1 ms sum to 27.4, average 13.7, truncated to 13.
            while ((str = reader.readLine()) != null) {
                int pos = str.indexOf(" time=");
                if (pos != -1) {
                    ++count;
                    String s = str.substring(pos + " time=".length());
                    timeArry += Float.parseFloat(s.substring(0, s.indexOf(" ms")));
                }
            }
            // With no matching lines count is 0, 0f/0 is NaN and the cast gives 0, which
            // pingAverageRtt turns into -1; a matching line without " ms" throws and yields -1.
            ttl = (long) (timeArry / count);
        } catch (Exception e) {
            e.printStackTrace();
            ttl = -1;
        } finally {
            // Both the raw stream and its reader are closed whatever the outcome.
            CloseableUtil.closeQuietly(in);
            CloseableUtil.closeQuietly(reader);
        }
        return ttl;
    }

    // 通过反射把 ProcessManager 的 processReferences 替换为同步 Map
    public static void tryToHackProcessManager() {
        synchronized (PingUtils.class) {
            if (!HACK_PROCESS_MANAGER) {
                try {
                    Object androidPm = JavaCalls.callStaticMethod("java.lang.ProcessManager", "getInstance");
                    if (androidPm != null) {
                        Object rp = JavaCalls.getField(androidPm, "processReferences");
                        // Only a plain HashMap is replaced; the private SynchronizedMap
                        // constructor gets the map itself as both the backing map and the lock
                        // object.
                        if (rp instanceof HashMap) {
                            Class<?> cls = Class.forName("java.util.Collections$SynchronizedMap");
                            Constructor c = cls.getDeclaredConstructor(Map.class, Object.class);
                            c.setAccessible(true);
                            Object repackagedRp = c.newInstance(rp, rp);
                            JavaCalls.setField(androidPm, "processReferences", repackagedRp);
                        }
                    }
                    HACK_PROCESS_MANAGER = true;
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Polls exitValue, which throws IllegalThreadStateException while the process is still
     * running, and returns the exit code, or -1 once the deadline passes.
     */
    public static int waitFor(Process process, long timeout, TimeUnit timeUnit) throws InterruptedException {
        int exitCode;
        long startTime = System.nanoTime();
        long rem = timeUnit.toNanos(timeout);

        do {
            try {
                exitCode = process.exitValue();
                return exitCode;
            } catch (IllegalThreadStateException e) {
                if (rem > 0L) {
                    // Sleeps 100 ms, or the remaining time plus 1 ms if that is shorter; e.g. with
                    // 50 ms left it sleeps 51 ms. A timeout of 0 or less checks once and returns
                    // -1 without sleeping.
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1L, 100L));
                }

                rem = timeUnit.toNanos(timeout) - (System.nanoTime() - startTime);
            }
        } while (rem > 0L);

        return -1;
    }
}
