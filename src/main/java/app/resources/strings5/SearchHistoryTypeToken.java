/*
 * Subclassing TypeToken captures the generic ArrayList<SearchHistoryData> type, which getHistory
 * passes to the JSON converter to parse stored lists.
 */
package app.resources.strings5;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.widget.search.SearchHistoryData;

import java.util.ArrayList;

public class SearchHistoryTypeToken extends TypeToken<ArrayList<SearchHistoryData>> {
    public final SearchHistoryManager manager;
    
    public SearchHistoryTypeToken(SearchHistoryManager m) {
        this.manager = m;
    }
}
