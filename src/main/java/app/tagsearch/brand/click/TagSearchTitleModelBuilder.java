/*
 * Chainable setup calls for the search title model: show-more flag, id as text or numbers, title
 * text and more-click callback. Each returns the builder type.
 */
package app.tagsearch.brand.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TagSearchTitleModelBuilder {
    TagSearchTitleModelBuilder showMore(boolean z);

    TagSearchTitleModelBuilder id(CharSequence charSequence);

    TagSearchTitleModelBuilder id(Number... numberArr);

    TagSearchTitleModelBuilder title(String str);

    TagSearchTitleModelBuilder onMoreClick(Function0<Unit> function0);
}
