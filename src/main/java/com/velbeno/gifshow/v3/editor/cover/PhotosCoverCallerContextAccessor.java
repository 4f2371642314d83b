/*
 * Casts the given object to a PhotosCoverCallerContext and adds six named accessors over its
 * fields. Five define only get: the page tag, the font view model, the fragment and the two
 * subjects. Only "CoverSeekChangeListener" also defines set, so that the seek bar listener, which
 * the context starts with as null, can be installed through the wrapper.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.widget.EditCoverSeekBar;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

/**
 * Offers the photo cover panel's PhotosCoverCallerContext to its presenters under the names their
 * injectors read.
 */
public final class PhotosCoverCallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // A wrong type throws ClassCastException here, before any name is added.
        final PhotosCoverEditorV3Fragment.PhotosCoverCallerContext context =
                (PhotosCoverEditorV3Fragment.PhotosCoverCallerContext) accessible;
        wrapper.addByName("PAGE_TAG", new Accessor<String>() {
            public String get() {
                return context.mPageTag;
            }
        });
        wrapper.addByName("FONT_VIEW_MODEL", new Accessor<FontViewModel>() {
            public FontViewModel get() {
                return context.mFontViewModel;
            }
        });
        wrapper.addByName("FRAGMENT", new Accessor<PhotosCoverEditorV3Fragment>() {
            public PhotosCoverEditorV3Fragment get() {
                return context.mFragment;
            }
        });
        // The subjects are exposed under the raw PublishSubject type, without their element types.
        wrapper.addByName("COVER_FILTER_EVENT", new Accessor<PublishSubject>() {
            public PublishSubject get() {
                return context.mCoverFilterPublisher;
            }
        });
        wrapper.addByName("ADJUST_DECORATION_VIEW_SIZE_PUBLISHER", new Accessor<PublishSubject>() {
            public PublishSubject get() {
                return context.mAdjustDecorationViewSizePublisher;
            }
        });
        // This key is the only one in mixed case, and the injector asks for it under exactly this
        // spelling.
        wrapper.addByName("CoverSeekChangeListener", new Accessor<EditCoverSeekBar.OnCoverSeekBarChangeListener>() {
            public EditCoverSeekBar.OnCoverSeekBarChangeListener get() {
                return context.coverSeekChangeListener;
            }

            public void set(EditCoverSeekBar.OnCoverSeekBarChangeListener value) {
                context.coverSeekChangeListener = value;
            }
        });
    }
}
