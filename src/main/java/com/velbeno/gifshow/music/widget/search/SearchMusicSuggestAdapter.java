/*
 * Adapter for the music suggestion list, where each row shows one suggestion string. The text is
 * styled by TextUtils.matcherSearchTitle with the orange colour and the typed keyword. A tap sends
 * the suggestion, the response's search sid and the row position to the click listener. The
 * fragment sets mKeyword and mSearchSid after each response. Each row's presenter has its
 * suggestion and position filled by SearchMusicSuggestPresenterInjector before onBind reads them.
 */
package com.velbeno.gifshow.music.widget.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.music.core.R;
import com.velbeno.utility.TextUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import search.callback.SearchItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class SearchMusicSuggestAdapter extends RecyclerAdapter<String> {
    public String mKeyword;
    public String mSearchSid;
    /**
     * True for enter type 2. It gives rows no background and the default text colour, instead of
     * the list selector and black text.
     */
    public boolean mIsLiveStyle;

    public SearchItemClickListener mOnSearchSuggestClickListener;

    public SearchMusicSuggestAdapter(boolean isLiveStyle, SearchItemClickListener clickListener) {
        mIsLiveStyle = isLiveStyle;
        mOnSearchSuggestClickListener = clickListener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public void setSearchSid(String searchSid) {
        mSearchSid = searchSid;
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and gets a new presenter; viewType is ignored.
        return new PresenterHolder(
                KwaiLayoutInflater.inflate(parent, R.layout.list_item_search_music_suggest),
                new SearchMusicSuggestPresenter());
    }

    public class SearchMusicSuggestPresenter extends PresenterV2 implements BindingCallback {
        public ValueProvider<Integer> mPosition;
        public String mSuggestKeyword;

        @Override
        public Object getObjectByTag(String tag) {
            // Returns a new injector for the "injector" tag and null for any other tag. A null tag
            // throws here.
            if (tag.equals("injector")) {
                return new SearchMusicSuggestPresenterInjector();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> map = new HashMap<>();
            if (tag.equals("injector")) {
                map.put(SearchMusicSuggestPresenter.class, new SearchMusicSuggestPresenterInjector());
            } else {
                map.put(SearchMusicSuggestPresenter.class, null);
            }
            return map;
        }

        @Override
        public void onBind() {
            super.onBind();

            View view = findViewById(R.id.item_root);
            view.setBackground(mIsLiveStyle ? null : this.getContext().getResources().getDrawable(R.drawable.background_list_selector));
            // The listener is optional. mSuggestKeyword, mSearchSid and mPosition are read when
            // the row is tapped, not when it is bound.
            view.setOnClickListener(v -> {
                if (mOnSearchSuggestClickListener != null) {
                    mOnSearchSuggestClickListener.onClick(mSuggestKeyword, mSearchSid, mPosition.get());
                }
            });

            TextView textView = findViewById(R.id.keyword);
            // The base colour follows the style flag, while the styled part passed to
            // matcherSearchTitle always uses the orange colour.
            textView.setTextColor(getContext().getResources().getColor(mIsLiveStyle ? R.color.text_default_color : R.color.text_black_color));
            textView.setText(TextUtils.matcherSearchTitle(getResources().getColor(R.color.text_orange_color),
                    mSuggestKeyword, mKeyword));
        }
    }
}
