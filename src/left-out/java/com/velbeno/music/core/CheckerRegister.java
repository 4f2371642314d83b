/*
 * On init, registers two view ids of SearchMusicSuggestPresenter, item_root and keyword, through
 * b_2.a.
 */
package com.velbeno.music.core;

import com.velbeno.gifshow.music.widget.search.SearchMusicSuggestAdapter;

import g.C.b.a.a.a.b_2;

public final class CheckerRegister {
    public static final void init() {
        b_2.a(SearchMusicSuggestAdapter.SearchMusicSuggestPresenter.class, R.id.item_root);
        b_2.a(SearchMusicSuggestAdapter.SearchMusicSuggestPresenter.class, R.id.keyword);
    }
}
