/*
 * Declares a single callback, updateWithServer, that takes a value of type T.
 */
package app.feed.cover3;

public abstract interface ServerUpdatable<T>
{
  public abstract void updateWithServer(T value);
}
