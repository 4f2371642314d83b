/*
 * Declares one chainable caption setter, which SearchResultShowAllModel implements by setting its
 * model id.
 */
package app.search.all.ui;

public abstract interface SearchResultShowAllModelBuilder
{
  public abstract SearchResultShowAllModelBuilder setCaption(CharSequence paramCharSequence);
}
