// Stands in for the perf monitor SDK's stat logger interface under its shortened name (the SDK is not
// served): one key and its value.
package kit.perf.log;

public interface DisplayUtils {

  void log(String key, String value);
}
