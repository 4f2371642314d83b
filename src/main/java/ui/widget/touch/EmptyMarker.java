/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package ui.widget.touch;

public class EmptyMarker {
}
