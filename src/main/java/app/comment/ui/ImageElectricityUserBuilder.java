/*
 * Chainable setters for an author avatar row, each returning the builder;
 * ImageElectricityUserHolder implements them.
 */
package app.comment.ui;

import com.zensarel.hlg.model.main.feed.Author;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ImageElectricityUserBuilder {

    ImageElectricityUserBuilder id(CharSequence id);

    ImageElectricityUserBuilder setAuthor(Author author);

    ImageElectricityUserBuilder setClickAction(Function0<Unit> clickAction);
}
