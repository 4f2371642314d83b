package com.velbeno.gifshow.memory.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * The memory preview's page presenter, added last by MemoryPreviewFragment. No file names a view,
 * injection or step of it, so it only takes its place in the fragment's group.
 */
public class MemoryUiPresenter extends PresenterV2 {
}
