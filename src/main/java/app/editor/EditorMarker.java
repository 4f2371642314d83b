/*
 * Empty class with no fields or behavior of its own.
 */
package app.editor;

public class EditorMarker {
}
