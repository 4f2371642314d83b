/*
 * One chained setter; the implementing model turns the text into its id.
 */
package app.discovery;

public interface ModelWithDescription {
  ModelWithDescription setDescription(CharSequence title);
}
