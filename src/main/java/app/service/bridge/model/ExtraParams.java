/*
 * Declares an empty public class with no fields or methods.
 */
package app.service.bridge.model;

public class ExtraParams {
}
