/*
 * Singleton identity Converter. convert passes each item to PageListWrapper.identity and returns
 * it, and convertList hands the list to PageListConverterUtils, which calls convert on each item.
 */
package app.page.list.wrapper;

import com.velbeno.gifshow.page.wrapper.PageListWrapper;

import java.util.List;

public final class PageListItemConverter implements PageListWrapper.Converter {

    public static final PageListItemConverter INSTANCE = new PageListItemConverter();

    private PageListItemConverter() {
    }

    @Override
    public final Object convert(Object item) {
        PageListWrapper.identity(item);
        // The same reference that came in is returned.
        return item;
    }

    @Override
    public List convertList(List items) {
        // A null or empty list comes back as a new empty list.
        return PageListConverterUtils.convertList(this, items);
    }
}
