/*
 * Declares chainable caption, title and click setters; SearchResultTitleModel implements each by
 * delegating to its numbered setter.
 */
package app.search.all.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public abstract interface SearchResultTitleModelBuilder
{
  public abstract SearchResultTitleModelBuilder setCaption(CharSequence paramCharSequence);
  public abstract SearchResultTitleModelBuilder setTitle(String title);
  public abstract SearchResultTitleModelBuilder setOnClick(Function0<Unit> onMoreClick);
}
