/*
 * Presenter with no members of its own beyond those PresenterV2 provides.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class EditMusicItemLoadingPresenter extends PresenterV2 {
}
