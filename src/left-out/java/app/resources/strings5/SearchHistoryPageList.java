/*
 * Loads search history for one history key from the local SearchHistoryManager as a paged list,
 * using the retrofit page list flow with a request built from stored history. Each loaded batch is
 * numbered, cut to ten entries and given a fresh request id.
 */
package app.resources.strings5;

import com.codec.bytes.encoder.BytesEncoder;
import com.kwai.feature.component.searchhistory.SearchHistoryResponse;
import com.kwai.framework.model.user.QCurrentUser;
import com.presenter.view.binder.state.value.ValueHolder;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.gifshow.widget.search.SearchHistoryData;
import com.velbeno.utility.singleton.Singleton;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchHistoryPageList extends KwaiRetrofitPageList<SearchHistoryResponse, SearchHistoryData> {

    public ValueHolder<Boolean> refreshing = new ValueHolder<>(false);
    /**
     * Passed to getHistory as the history key.
     */
    public String keyword;
    public String requestId;
    public final SearchHistoryManager manager;

    public SearchHistoryPageList(String keyword) {
        this.keyword = keyword;
        this.manager = Singleton.get(SearchHistoryManager.class);
    }

    /*
        builds a request id from the user id, the current time and a random number
    */
    public void generateRequestId() {
        String identifier = QCurrentUser.me().getId();
        long ts = System.currentTimeMillis();
        // Random value from 0 to 9999, so two ids made in the same millisecond for the same user
        // are less likely to match.
        int r = new Random().nextInt(10000);
        this.requestId =
                BytesEncoder.getInstance().encode(("history" + identifier + ts + r).getBytes());
    }

    @Override
    public void onLoadItemFromResponse(SearchHistoryResponse response, List<SearchHistoryData> into) {
        super.onLoadItemFromResponse(response, into);
        for (int i = 0; i < into.size(); i++) {
            // Positions are set before trimming: a batch of 12 gets positions 0 to 11 and keeps
            // the first ten, 0 to 9.
            into.get(i).mPosition = i;
        }

        if (into.size() > 10) {
            // Copies the sublist before clearing, because a subList view of into becomes invalid
            // once into.clear() runs.
            ArrayList<SearchHistoryData> shrinked = new ArrayList<>(into.subList(0, 10));
            into.clear();
            into.addAll(shrinked);
        }

        generateRequestId();
    }

    @Override
    public Observable<SearchHistoryResponse> onCreateRequest() {
        // fromCallable delays the read until the request is subscribed, not when it is built.
        return Observable.fromCallable(() -> {
            SearchHistoryResponse result=
                    new SearchHistoryResponse(manager.getHistory(keyword));
            return result;
        });
    }
}
