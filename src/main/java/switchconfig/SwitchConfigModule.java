/*
 * Declares an empty public class in switchconfig, with no fields or methods.
 */
package switchconfig;

public class SwitchConfigModule {
}
