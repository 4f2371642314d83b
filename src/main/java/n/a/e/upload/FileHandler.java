/*
 * Single-method interface for code that processes one file at a time.
 */
package n.a.e.upload;

import java.io.File;

public interface FileHandler {
    void handle(File file);
}
