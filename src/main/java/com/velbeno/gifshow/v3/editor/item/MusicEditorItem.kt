/*
 * Switches the music tab between plain icons and a progress-style display, based on the auto-music
 * strategy experiment. With strategy 0 every override defers to the base class, giving the model's
 * icon ids and null loading data and backgrounds. With any other strategy, the icons become -1.
 * Loading progress then comes from a view model scoped to the preview fragment, and the
 * backgrounds are loaded from the model's resource ids.
 */
package com.velbeno.gifshow.v3.editor.item

import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModelProviders

import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.EditorManager
import com.velbeno.gifshow.v3.vm.SelectedMusicStateViewModel
import com.velbeno.gifshow.v3.widget.progress.StateLiveDataProgressView

class MusicEditorItem : BaseEditorItem() {

    /**
     * Fetched on first use and then reused for the life of this item.
     */
    private var mSelectedMusicStateViewModel: SelectedMusicStateViewModel? = null

    override val editorItemModel: EditorManager.EditorItemModel
        get() = EditorManager.EditorItemModel.MODEL_MUSIC

    override val iconId: Int
        get() {
            // Any strategy other than 0 shows no icon
            if (PostExperimentUtils.getPicAutoMusicStrategy() == 0) {
                return super.iconId
            }
            // -1 is the marker this class returns in place of an icon id.
            return -1
        }

    override val defaultIconId: Int
        get() {
            // Any strategy other than 0 shows no icon
            if (PostExperimentUtils.getPicAutoMusicStrategy() == 0) {
                return super.defaultIconId
            }
            return -1
        }

    override val iconLoadingData: StateLiveDataProgressView.ProgressState?
        get() {
            // Strategy 0 keeps the default loading state
            if (PostExperimentUtils.getPicAutoMusicStrategy() == 0) {
                return super.iconLoadingData
            }

            if (mSelectedMusicStateViewModel == null) {
                // Scoped to the preview fragment, so this returns the same instance other code
                // obtains from that fragment's view model store.
                mSelectedMusicStateViewModel = ViewModelProviders.of(editorDelegate.getPreviewFragment())
                    .get(SelectedMusicStateViewModel::class.java)
            }
            return mSelectedMusicStateViewModel?.mCurrentLoadingPercentState
        }

    override val loadSuccessStateIconBg: Drawable?
        get() {
            // Strategy 0 keeps the default background
            if (PostExperimentUtils.getPicAutoMusicStrategy() == 0) {
                return super.loadSuccessStateIconBg
            }
            // Returns null when the delegate has no context; otherwise a drawable is loaded on
            // every access.
            return editorDelegate.context?.resources?.getDrawable(editorItemModel.loadSuccessBgIconId)
        }

    override val loadingStateIconBg: Drawable?
        get() {
            // Strategy 0 keeps the default background
            if (PostExperimentUtils.getPicAutoMusicStrategy() == 0) {
                return super.loadingStateIconBg
            }
            // Same pattern as loadSuccessStateIconBg, using the model's loading background id.
            return editorDelegate.context?.resources?.getDrawable(editorItemModel.loadingBgIconId)
        }
}
