/*
 * Marker subtype of FileHandler for heap-dump files; HprofUploader2 implements it.
 */
package n.a.e.upload;

public interface HprofHandler extends FileHandler{
}
