// Stands in for the perf SDK's message of an exception the app caught and reported itself.
package kuaishou.perf.crash.message;

import com.kwai.breakpad.message.ExceptionMessage;

public class CaughtExceptionMessage extends ExceptionMessage {
}
