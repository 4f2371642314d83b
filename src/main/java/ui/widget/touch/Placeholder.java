/*
 * Declares a class with no members; instances carry no state.
 */
package ui.widget.touch;

public class Placeholder {
}
