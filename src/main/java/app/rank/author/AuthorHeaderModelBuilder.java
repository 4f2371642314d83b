/*
 * Declares chainable setters for the author ranking header: description, url and update time.
 */
package app.rank.author;

/** Fluent setters of {@link AuthorHeaderModel}. */
public interface AuthorHeaderModelBuilder {
  AuthorHeaderModelBuilder setDescription(CharSequence setDescription2);

  AuthorHeaderModelBuilder setUrl(String setUrl2);

  AuthorHeaderModelBuilder setUpdateTime(String setUpdateTime2);
}
