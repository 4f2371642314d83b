/*
 * Declares chainable setters that FansModel implements, each forwarding to a numbered setter and
 * returning the model itself.
 */
package app.fans;

import com.zensarel.hlg.model.main.feed.Author;

import java.util.HashMap;

public interface FansModelBuilder {
    FansModelBuilder setAuthor(Author author);

    FansModelBuilder setCaption(CharSequence caption);

    FansModelBuilder setVisibleItems(HashMap<String, Boolean> visibleItemsMap);

    FansModelBuilder setPosition(Integer position);


}
