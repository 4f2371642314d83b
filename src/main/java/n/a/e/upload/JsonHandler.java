/*
 * Marker subtype of FileHandler for JSON files; JsonUploader implements it.
 */
package n.a.e.upload;

public interface JsonHandler extends FileHandler{
}
