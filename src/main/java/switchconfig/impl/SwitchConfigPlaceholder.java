/*
 * Declares an empty public class in switchconfig.impl, with no fields or methods.
 */
package switchconfig.impl;

public class SwitchConfigPlaceholder {
}
