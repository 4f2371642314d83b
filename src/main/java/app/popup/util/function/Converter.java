/*
 * Declares a generic interface with input and result type parameters and no methods.
 */
package app.popup.util.function;

public interface Converter<T, R> {}
