/*
 * Registers five named get/set pairs on an AccessorWrapper for one VideoCoverCallerContext, so
 * that code asking the wrapper for a name reads or writes that context's field directly. Reads and
 * writes go to the live fields, and no copies are kept, so a value set through the wrapper is seen
 * by every later get. The Object overload only casts and delegates; a value of another type ends
 * in a ClassCastException.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Offers the video cover panel's VideoCoverCallerContext to its presenters under the names their
 * injectors read.
 */
public final class VideoCoverCallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // The cast is the only check on the argument's type; the typed overload below does all the
        // registering.
        addToWrapper(wrapper, (VideoCoverEditorV3Fragment.VideoCoverCallerContext) accessible);
    }

    /**
     * Each anonymous Accessor captures the same context instance, so all five names share one
     * object and stay in step with direct field writes.
     */
    public final void addToWrapper(AccessorWrapper wrapper,
            final VideoCoverEditorV3Fragment.VideoCoverCallerContext accessible) {
        // The name strings are the lookup keys and are matched exactly as written, including the
        // differing case of "CoverSeekChangeListener".
        wrapper.addByName("PAGE_TAG", new Accessor<String>() {
            public String get() {
                return accessible.mPageTag;
            }

            public void set(String value) {
                accessible.mPageTag = value;
            }
        });
        wrapper.addByName("FONT_VIEW_MODEL", new Accessor<FontViewModel>() {
            public FontViewModel get() {
                return accessible.mFontViewModel;
            }

            public void set(FontViewModel value) {
                accessible.mFontViewModel = value;
            }
        });
        wrapper.addByName("TIME_LINE_SAVE_DATA", new Accessor<TimelineSavedData>() {
            public TimelineSavedData get() {
                return accessible.mTimelineSavedData;
            }

            public void set(TimelineSavedData value) {
                accessible.mTimelineSavedData = value;
            }
        });
        wrapper.addByName("FRAGMENT", new Accessor<VideoCoverEditorV3Fragment>() {
            public VideoCoverEditorV3Fragment get() {
                return accessible.mFragment;
            }

            public void set(VideoCoverEditorV3Fragment value) {
                accessible.mFragment = value;
            }
        });
        // The registered listener lets another presenter supply the bar listener that
        // VideoCoverEditorPresenter forwards bar events to.
        wrapper.addByName("CoverSeekChangeListener", new Accessor<EditCoverSeekBar.OnCoverSeekBarChangeListener>() {
            public EditCoverSeekBar.OnCoverSeekBarChangeListener get() {
                return accessible.coverSeekChangeListener;
            }

            public void set(EditCoverSeekBar.OnCoverSeekBarChangeListener value) {
                accessible.coverSeekChangeListener = value;
            }
        });
    }
}
