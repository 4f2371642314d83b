package com.velbeno.gifshow.magic.ui.magicemoji.swap;

import i.c.d.g_2;

/**
 * Reloads the album list without auto-select on a grant; a denial leaves the list unchanged.
 */
public class PermissionResultConsumer implements g_2<Boolean> {

    private final SwapPresenter presenter;

    public PermissionResultConsumer(SwapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            presenter.updateAlbumList(false);
        }
    }
}
