/*
 * Adds nothing to the base presenter, and the adapter also makes its row non-clickable.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap.presenter;

import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.recycler.RecyclerPresenter;

public class SwapNoDataItemPresenter extends RecyclerPresenter<QMedia> {

}
