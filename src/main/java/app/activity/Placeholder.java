/*
 * Empty class with no fields or methods; it only supplies a type.
 */
package app.activity;

public class Placeholder {
}
