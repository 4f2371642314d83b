/*
 * Declares an empty public class in kpg.decode, with no fields or methods.
 */
package kpg.decode;

public class KpgModule {
}
