/*
 * Shows music search suggestions as a list of strings, fetched from one of three suggestion
 * endpoints chosen by the "enter_type" argument. The host pushes text in through setKeyword, which
 * calls refresh. The page list's request then reads the current mKeyword. After each response the
 * adapter gets the response's search sid and that keyword, for highlighting and click reports. The
 * click listener must be set before onCreateAdapter runs, because the adapter receives the field's
 * value only once. All tips are silenced and pull-to-refresh is off.
 */
package com.velbeno.gifshow.music.widget.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.fragment.RefreshLayoutTipsHelper;
import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.gifshow.music.network.model.response.SearchMusicSuggestResponse;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.decorations.DividerItemDecoration;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.music.core.R;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings5.SearchKeywordSetter;

import io.reactivex.Observable;

import search.callback.SearchItemClickListener;

import java.util.List;
import java.util.Map;

public class SearchMusicSuggestFragment extends RecyclerFragment<String> implements SearchKeywordSetter, BindingCallback {

    /**
     * Last keyword accepted by setKeyword. The request reads it, and the adapter receives it after
     * each response. It stays null until the first accepted call.
     */
    public String mKeyword;

    /**
     * Read from the "enter_type" argument in onCreate. A value of 2 selects live-style rows, the
     * custom divider and the live endpoint. Values 1 and 3 pick other endpoints, and any other
     * value uses the same request as 1.
     */
    public int mEnterType;

    public SearchItemClickListener mOnSearchSuggestClickListener;

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(SearchMusicSuggestFragment.class, null);
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. A missing key yields 0, which getObservable treats
        // like 1.
        mEnterType = getArguments().getInt("enter_type", 0);
    }

    @Override
    public RecyclerAdapter<String> onCreateAdapter() {
        // The listener is captured now, so a later setOnSearchSuggestListener call does not reach
        // this adapter.
        return new SearchMusicSuggestAdapter(mEnterType == 2, mOnSearchSuggestClickListener);
    }

    @Override
    public PageList<SearchMusicSuggestResponse, String> onCreatePageList() {
        return new KwaiRetrofitPageList<SearchMusicSuggestResponse, String>() {

            @Override
            public Observable<SearchMusicSuggestResponse> onCreateRequest() {
                return getObservable();
            }

            @Override
            public void onLoadItemFromResponse(SearchMusicSuggestResponse response, List<String> list) {
                super.onLoadItemFromResponse(response, list);
                // Runs after the parent has handled the response items. The sid and keyword are
                // stored only when the adapter is the suggest adapter, so rows bound afterwards
                // see the latest response's values.
                if (getOriginAdapter() instanceof SearchMusicSuggestAdapter) {
                    ((SearchMusicSuggestAdapter) getOriginAdapter()).setSearchSid(response.mSearchSid);
                    ((SearchMusicSuggestAdapter) getOriginAdapter()).setKeyword(mKeyword);
                }
            }
        };
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public TipsHelper onCreateTipsHelper() {
        // All four tip callbacks are empty, so no loading, empty, end-of-list or error view
        // appears over the suggestions.
        return new RefreshLayoutTipsHelper(this) {
            @Override
            public void showLoading(boolean first) {

            }

            @Override
            public void showEmpty() {
            }

            @Override
            public void showNoMoreTips() {
            }

            @Override
            public void showError(boolean first, Throwable throwable) {
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DividerItemDecoration decoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL, false, true);
        // Only the live style (enter type 2) replaces the default divider, using a rectangle in
        // the transparent divider colour at the default divider height.
        if (mEnterType == 2) {
            decoration.setDivider(new DrawableCreator.Builder()
                    .setSolidColor(this.getContext().getResources().getColor(R.color.divider_color_transparent))
                    .setSizeHeight(this.getContext().getResources().getDimension(R.dimen.default_divider_size))
                    .setShape(DrawableCreator.Shape.Rectangle)
                    .build());
        }
        getRecyclerView().addItemDecoration(decoration);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard once the user starts dragging the list. The cast requires the
                // fragment's context to be an Activity.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ViewUtil.hideSoftInput((Activity)getContext());
                }
            }
        });
    }

    @Override
    public void setKeyword(String keyword) {
        // Ignores keywords while the host activity is finishing, so no request starts on a closing
        // screen.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        // Identical consecutive keywords are dropped; for example, setting "a" twice calls refresh
        // once.
        if (TextUtils.equals(keyword, mKeyword)) {
            return;
        }

        mKeyword = keyword;
        // A non-empty keyword calls refresh, whose request reads the new mKeyword. An empty or
        // null keyword clears the rows and the adapter's keyword and sid without any request.
        if (!TextUtils.isEmpty(mKeyword)) {
            refresh();
        } else {
            // The adapter may not exist yet. The casts below rely on onCreateAdapter's return
            // type.
            if (getOriginAdapter() != null) {
                getOriginAdapter().clear();
                getOriginAdapter().notifyDataSetChanged();
                ((SearchMusicSuggestAdapter) getOriginAdapter()).setKeyword("");
                ((SearchMusicSuggestAdapter) getOriginAdapter()).setSearchSid("");
            }
        }
    }

    private Observable<SearchMusicSuggestResponse> getObservable() {
        // Picks the suggestion endpoint by enter type, and each response is mapped through
        // ResponseFunction. Enter type 0 or any unlisted value falls through to the same endpoint
        // as 1.
        switch (mEnterType) {
            case 1:
                return MusicCoreService.api().musicSearchSuggest(mKeyword).map(new ResponseFunction<>());
            case 2:
                return MusicCoreService.api().liveMusicSearchSuggest(mKeyword).map(new ResponseFunction<>());
            case 3:
                return MusicCoreService.api().voicePartyKtvMusicSuggest(mKeyword).map(new ResponseFunction<>());
        }
        return MusicCoreService.api().musicSearchSuggest(mKeyword).map(new ResponseFunction<>());
    }

    public void setOnSearchSuggestListener(SearchItemClickListener listener) {
        mOnSearchSuggestClickListener = listener;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }
}
