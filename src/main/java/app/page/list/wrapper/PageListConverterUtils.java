/*
 * Applies a PageListWrapper.Converter to each item in turn and collects the results into a new
 * list.
 */
package app.page.list.wrapper;

import com.velbeno.gifshow.page.wrapper.PageListWrapper;

import java.util.ArrayList;
import java.util.List;

public final class PageListConverterUtils {

    public static List convertList(PageListWrapper.Converter converter, List items) {
        // 默认批量转换实现：逐个调用 convert()
        if (items == null || items.isEmpty()) {
            // Null or empty input gives a fresh, mutable empty list, never null.
            return new ArrayList<>();
        }
        List result = new ArrayList<>();
        for (Object item : items) {
            // The output keeps the input's order and size. Null results from convert are added as
            // well.
            result.add(converter.convert(item));
        }
        return result;
    }
}
