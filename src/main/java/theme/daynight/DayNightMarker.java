/*
 * Declares an empty class with no fields, methods or constructors.
 */
package theme.daynight;

public class DayNightMarker {
}
