package app.search.all.ui;

import l.f.a.a_2;
import l.j_2;

/**
 * Each setter returns the builder so calls can be chained.
 */
public abstract interface SearchResultTitleModelBuilder
{
  public abstract SearchResultTitleModelBuilder setCaption(CharSequence paramCharSequence);
  public abstract SearchResultTitleModelBuilder setTitle(String title);
  public abstract SearchResultTitleModelBuilder setOnClick(a_2<j_2> onMoreClick);
}
