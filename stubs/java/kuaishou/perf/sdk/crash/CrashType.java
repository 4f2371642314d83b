// Stands in for the perf monitor SDK's crash kinds, as the crash callbacks name them.
package kuaishou.perf.sdk.crash;

public enum CrashType {
  EXCEPTION,
  CRASH,
  NATIVE_CRASH,
  ANR,
  OOM
}
