/*
 * Empty generic marker interface; SendCallback2 implements it with KwaiMsg.
 */
package app.im;

public interface TypedCallback<T> {
}
