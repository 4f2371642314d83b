/*
 * Passes the result of the storage permission request to the presenter, which reloads its album
 * list without auto-selection only when access was granted.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap;

import io.reactivex.functions.Consumer;

public class PermissionResultConsumer implements Consumer<Boolean> {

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
