/*
 * Immutable holder that pairs a value of type T with its index, name, path, size and offset. The
 * constructor sets every field once, and getters exist only for value, index and name.
 */
package app.logtask.api;

public class UploadItem<T> {
  public final T value;
  public final int index;
  public final String name;
  public final String path;
  public final long size;
  public final long offset;

  public UploadItem(T value, int index, String name, String path, long size, long offset) {
    this.value = value;
    this.index = index;
    this.name = name;
    this.path = path;
    this.size = size;
    this.offset = offset;
  }

  public T getValue() {
    return value;
  }

  public int getIndex() {
    return index;
  }

  public String getName() {
    return name;
  }
}
