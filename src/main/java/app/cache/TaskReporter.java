/*
 * Contract for reporting a task message and supplying a raw HashMap of parameters.
 */
package app.cache;

import java.util.HashMap;

public interface TaskReporter {
    void report(String message);

    HashMap getParams();
}
