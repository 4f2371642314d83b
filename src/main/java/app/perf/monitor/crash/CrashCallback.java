/*
 * Callback that receives a crash's CustomMessage together with its CrashType.
 */
package app.perf.monitor.crash;

import kuaishou.perf.sdk.crash.CrashType;

public interface CrashCallback {

	void onCrash(CustomMessage message, CrashType type);
}
