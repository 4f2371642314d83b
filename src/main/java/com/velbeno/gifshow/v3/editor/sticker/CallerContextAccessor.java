/*
 * Binds the fields of one StickerEditorV3Fragment.CallerContext into an AccessorWrapper by string
 * key, so the sticker presenters injected from it share the same objects. Every accessor closes
 * over that single context and reads or writes its field on each call, so a get returns the
 * field's value at that moment rather than its value when the wrapper was built. wrap and init
 * only hand this provider, and for wrap the object, to AccessorFactory.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.decoration.DecorationDrawerFileManager;
import com.velbeno.gifshow.widget.adv.TimelineRangeViewHandlerListener;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

/**
 * Exposes each field of the sticker editor's CallerContext under the key its presenters' injectors
 * read; a set replaces the field for every later get.
 */
public final class CallerContextAccessor implements AccessorProvider {
    /**
     * The untyped entry point casts first, so an object that is not a CallerContext throws before
     * any key is put.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object objectFinder) {
        addToWrapper(wrapper, (StickerEditorV3Fragment.CallerContext) objectFinder);
    }

    /**
     * Several keys differ from their field names: "VIDEO_EDIT_OPERATION_PACKAGE" holds
     * mReportType, "DECORATION_EDITING_ACTION" holds mEditingAction and
     * "STICKER_DECORATION_DRAWER_FILE_MANAGER" holds mDecorationDrawerFileManager. A renamed key
     * must also be renamed where the injectors read it.
     */
    public final void addToWrapper(AccessorWrapper wrapper, final StickerEditorV3Fragment.CallerContext accessible) {
        // The subject is raw-typed, so set takes any PublishSubject. Subscribers of the replaced
        // subject stay on it and miss anything published on the new one.
        wrapper.putAccessor("ADJUST_DECORATION_VIEW_SIZE_PUBLISHER", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mAdjustDecorationViewSizePublisher;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mAdjustDecorationViewSizePublisher = value;
            }
        });
        wrapper.putAccessor("AUTO_SHOW_STICKER_LIBRARY", new Accessor<Boolean>() {
            @Override
            public Boolean get() {
                return accessible.mAutoShowStickerLibrary;
            }

            @Override
            public void set(Boolean value) {
                accessible.mAutoShowStickerLibrary = value;
            }
        });
        // Since each get reads the field anew, a presenter that reads the progress later sees the
        // last value any other holder set.
        wrapper.putAccessor("CURRENT_PROGRESS", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.mCurrentProgress;
            }

            @Override
            public void set(Integer value) {
                accessible.mCurrentProgress = value;
            }
        });
        wrapper.putAccessor("STICKER_DECORATION_DRAWER_FILE_MANAGER", new Accessor<DecorationDrawerFileManager>() {
            @Override
            public DecorationDrawerFileManager get() {
                return accessible.mDecorationDrawerFileManager;
            }

            @Override
            public void set(DecorationDrawerFileManager value) {
                accessible.mDecorationDrawerFileManager = value;
            }
        });
        wrapper.putAccessor("DECORATION_THUMBNAIL_UPDATE", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mDecorationThumbnailUpdate;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mDecorationThumbnailUpdate = value;
            }
        });
        wrapper.putAccessor("DECORATION_TIMELINE_UPDATE", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mDecorationTimelineUpdate;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mDecorationTimelineUpdate = value;
            }
        });
        // The player is the same instance for every presenter that reads it, so a change one makes
        // through it is seen by the others.
        wrapper.putAccessor("DECORATION_PLAYER", new Accessor<DecorationPlayer>() {
            @Override
            public DecorationPlayer get() {
                return accessible.mDecorationPlayer;
            }

            @Override
            public void set(DecorationPlayer value) {
                accessible.mDecorationPlayer = value;
            }
        });
        // The sticker on the timeline that is being edited; a set here changes it for every later
        // reader of this key.
        wrapper.putAccessor("DECORATION_EDITING_ACTION", new Accessor<DefaultRangeData>() {
            @Override
            public DefaultRangeData get() {
                return accessible.mEditingAction;
            }

            @Override
            public void set(DefaultRangeData value) {
                accessible.mEditingAction = value;
            }
        });
        wrapper.putAccessor("EDITOR_HELPER_CONTRACT", new Accessor<EditorHelperContract>() {
            @Override
            public EditorHelperContract get() {
                return accessible.mEditorHelperContract;
            }

            @Override
            public void set(EditorHelperContract value) {
                accessible.mEditorHelperContract = value;
            }
        });
        wrapper.putAccessor("FRAGMENT", new Accessor<StickerEditorV3Fragment>() {
            @Override
            public StickerEditorV3Fragment get() {
                return accessible.mFragment;
            }

            @Override
            public void set(StickerEditorV3Fragment value) {
                accessible.mFragment = value;
            }
        });
        wrapper.putAccessor("HIDE_STICKER_LIBRARY_EVENT", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mHideStickerLibraryPublisher;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mHideStickerLibraryPublisher = value;
            }
        });
        wrapper.putAccessor("PAGE_TAG", new Accessor<String>() {
            @Override
            public String get() {
                return accessible.mPageTag;
            }

            @Override
            public void set(String value) {
                accessible.mPageTag = value;
            }
        });
        // This key holds the report type field, not something named after the key.
        wrapper.putAccessor("VIDEO_EDIT_OPERATION_PACKAGE", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.mReportType;
            }

            @Override
            public void set(Integer value) {
                accessible.mReportType = value;
            }
        });
        wrapper.putAccessor("SELECT_STICKER_EVENT", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mSelectStickerPublisher;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mSelectStickerPublisher = value;
            }
        });
        // Raw List: no element type is checked on set or get.
        wrapper.putAccessor("STICKER_GROUP_INFO", new Accessor<List>() {
            @Override
            public List get() {
                return accessible.mStickerGroupInfo;
            }

            @Override
            public void set(List value) {
                accessible.mStickerGroupInfo = value;
            }
        });
        // get returns the context's own set, so a listener one presenter adds is seen by every
        // other holder of that set, until a set replaces the whole set.
        wrapper.putAccessor("STICKER_LISTENERS", new Accessor<Set>() {
            @Override
            public Set get() {
                return accessible.mStickerListeners;
            }

            @Override
            public void set(Set value) {
                accessible.mStickerListeners = value;
            }
        });
        wrapper.putAccessor("TIMELINE_RANGE_HANDLER_LISTENER", new Accessor<TimelineRangeViewHandlerListener>() {
            @Override
            public TimelineRangeViewHandlerListener get() {
                return accessible.mTimelineRangeViewHandlerListener;
            }

            @Override
            public void set(TimelineRangeViewHandlerListener value) {
                accessible.mTimelineRangeViewHandlerListener = value;
            }
        });
        wrapper.putAccessor("TITLE", new Accessor<String>() {
            @Override
            public String get() {
                return accessible.mTitle;
            }

            @Override
            public void set(String value) {
                accessible.mTitle = value;
            }
        });
        // Keyed by class with put, not by name, and with only a get: the context itself can be
        // injected by type, but this entry defines no way to replace it.
        wrapper.put(StickerEditorV3Fragment.CallerContext.class, new Accessor<StickerEditorV3Fragment.CallerContext>() {
            @Override
            public StickerEditorV3Fragment.CallerContext get() {
                return accessible;
            }
        });
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        // Wraps one given object using this provider.
        return AccessorFactory.create(this, obj);
    }

    @Override
    public AccessorProvider init() {
        // Builds the provider through AccessorFactory without an object.
        return AccessorFactory.create(this);
    }
}
