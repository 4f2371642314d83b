// Stands in for the log SDK's logcat factory that KwaiLog hands to Azeroth (middlewares' logcat output).
package lib.core.logger;

public class NextLayoutHolder {
}
