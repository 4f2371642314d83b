/*
 * Holds a file together with a name; both fields are public and mutable.
 */
package app.model;

import java.io.File;

public class LocalFile {
    public File file;
    public String name;
}
