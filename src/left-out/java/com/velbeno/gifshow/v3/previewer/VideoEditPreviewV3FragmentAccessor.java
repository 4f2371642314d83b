/*
 * Exposes the fields of a VideoEditPreviewV3Fragment through an AccessorWrapper, using the same
 * registration order as the photo accessor: per-field string keys, then the workspace draft's
 * entries, then the fragment under its class. Many keys match the photo accessor's spelling, so
 * shared code can look them up on either fragment. This class adds video-only entries: timing
 * values held as Long, the player's original width, a cover listener registry and a progress
 * publisher. The untyped addToWrapper casts and forwards to the typed overload, and init and wrap
 * delegate to AccessorFactory with this provider.
 */
package com.velbeno.gifshow.v3.previewer;

import androidx.fragment.app.Fragment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.decoration.vm.CoverTextElementViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.res.util.listener.ListenerRegistry;

import reactive.event.subject.Companion;
import reactive.event.subject.VideoDetailViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * Holds no state; all data lives on the fragment passed to addToWrapper.
 */
public final class VideoEditPreviewV3FragmentAccessor implements AccessorProvider {
    @Override
    public AccessorProvider init() {
        // Returns the factory's result for this provider rather than this instance itself.
        return app.resources.strings.inject.provider.accessor.AccessorFactory.init(this);
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        // The factory receives both this provider and obj, so it can build obj's wrapper from this
        // class's entries.
        return app.resources.strings.inject.provider.accessor.AccessorFactory.wrap(this, obj);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object obj) {
        // A non-VideoEditPreviewV3Fragment argument throws ClassCastException before anything is
        // put. A null argument gets through the cast, then throws NullPointerException at the
        // draft check after all string keys are in place.
        addToWrapper(wrapper, (VideoEditPreviewV3Fragment) obj);
    }

    /**
     * Every anonymous Accessor keeps a reference to accessible and touches the field only when get
     * or set is called. A value set through the wrapper is therefore seen by the fragment and by
     * anyone else reading that field.
     */
    public final void addToWrapper(AccessorWrapper wrapper, final VideoEditPreviewV3Fragment accessible) {
        // ADJUST_PREVIEW_PROGRESS_PUBLISHER exists only in this accessor; the photo accessor
        // registers no such key.
        wrapper.put("ADJUST_PREVIEW_PROGRESS_PUBLISHER", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mAdjustPreviewProgressPublisher;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mAdjustPreviewProgressPublisher = value;
            }
        });
        // The key BACK_TIME reads and writes mBackStartTime. Key and field names differ, so search
        // for the key string when tracing who uses this value.
        wrapper.put("BACK_TIME", new Accessor<Long>() {
            @Override
            public Long get() {
                return accessible.mBackStartTime;
            }

            @Override
            public void set(Long value) {
                accessible.mBackStartTime = value;
            }
        });
        // This spelling matches the photo accessor's key exactly, and a lookup must use it
        // character for character.
        wrapper.put("BUBBLE_DISMISS_LIETENER", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mBubbleDismissListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mBubbleDismissListeners = value;
            }
        });
        wrapper.put("COVER_TEXT_ELEMENT_VIEW_MODEL", new Accessor<CoverTextElementViewModel>() {
            @Override
            public CoverTextElementViewModel get() {
                return accessible.mCoverTextViewModel;
            }

            @Override
            public void set(CoverTextElementViewModel value) {
                accessible.mCoverTextViewModel = value;
            }
        });
        // CREATE_TIME, BACK_TIME and PLAY_TIME are all boxed Long entries, so only the key tells
        // them apart; swapping two key strings would silently exchange the values.
        wrapper.put("CREATE_TIME", new Accessor<Long>() {
            @Override
            public Long get() {
                return accessible.mCreateTime;
            }

            @Override
            public void set(Long value) {
                accessible.mCreateTime = value;
            }
        });
        wrapper.put("EDITOR_CONTEXT", new Accessor<EditorContext>() {
            @Override
            public EditorContext get() {
                return accessible.mEditorContext;
            }

            @Override
            public void set(EditorContext value) {
                accessible.mEditorContext = value;
            }
        });
        wrapper.put("EDITOR_ITEM_CLICKED_EVENT", new Accessor<Companion>() {
            @Override
            public Companion get() {
                return accessible.mEditorItemClickedPublisher;
            }

            @Override
            public void set(Companion value) {
                accessible.mEditorItemClickedPublisher = value;
            }
        });
        wrapper.put("EDITOR_ITEM_LISTENERS", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mEditorItemListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mEditorItemListeners = value;
            }
        });
        wrapper.put("EDITOR_VIEW_ADJUST_LISTENERS", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mEditorViewAdjustListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mEditorViewAdjustListeners = value;
            }
        });
        // Unlike the photo accessor, there is no GENERATE_COVER_IF_NEED key here. Cover-related
        // listeners are exposed under VIDEO_EDITOR_COVER_LISTENERS further down.
        wrapper.put("GENERATE_COVER_RESPONSE", new Accessor<PublishSubject>() {
            @Override
            public PublishSubject get() {
                return accessible.mGenerateCoverResponse;
            }

            @Override
            public void set(PublishSubject value) {
                accessible.mGenerateCoverResponse = value;
            }
        });
        // The Accessor is typed Boolean, so get hands callers a boxed value, and set takes a
        // Boolean.
        wrapper.put("HAS_KTV_SONG_COVER", new Accessor<Boolean>() {
            @Override
            public Boolean get() {
                return accessible.mHasKtvSongCover;
            }

            @Override
            public void set(Boolean value) {
                accessible.mHasKtvSongCover = value;
            }
        });
        // Two distinct Map fields use the raw type. get returns an unchecked Map, so callers cast
        // keys and values themselves, and set accepts any Map.
        wrapper.put("LISTENERS_MAP", new Accessor<Map>() {
            @Override
            public Map get() {
                return accessible.mListenersMap;
            }

            @Override
            public void set(Map value) {
                accessible.mListenersMap = value;
            }
        });
        wrapper.put("EDIT_ON_BACK_PRESSED_LISTENERS", new Accessor<Map>() {
            @Override
            public Map get() {
                return accessible.mOnBackPressedListenerMap;
            }

            @Override
            public void set(Map value) {
                accessible.mOnBackPressedListenerMap = value;
            }
        });
        wrapper.put("PLAY_TIME", new Accessor<Long>() {
            @Override
            public Long get() {
                return accessible.mPlayTime;
            }

            @Override
            public void set(Long value) {
                accessible.mPlayTime = value;
            }
        });
        wrapper.put("PLAYER_VIEW_ORIGIN_HEIGHT", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.mPlayerViewOriginHeight;
            }

            @Override
            public void set(Integer value) {
                accessible.mPlayerViewOriginHeight = value;
            }
        });
        // Only this accessor exposes the original width; the photo accessor registers the height
        // alone.
        wrapper.put("PLAYER_VIEW_ORIGIN_WIDTH", new Accessor<Integer>() {
            @Override
            public Integer get() {
                return accessible.mPlayerViewOriginWidth;
            }

            @Override
            public void set(Integer value) {
                accessible.mPlayerViewOriginWidth = value;
            }
        });
        wrapper.put("TAB_SHOWN_EVENT", new Accessor<Companion>() {
            @Override
            public Companion get() {
                return accessible.mTabShownSubject;
            }

            @Override
            public void set(Companion value) {
                accessible.mTabShownSubject = value;
            }
        });
        wrapper.put("TASK_ID", new Accessor<String>() {
            @Override
            public String get() {
                return accessible.mTaskId;
            }

            @Override
            public void set(String value) {
                accessible.mTaskId = value;
            }
        });
        wrapper.put("TEXT_ELEMENT_VIEW_MODEL", new Accessor<TextElementViewModel>() {
            @Override
            public TextElementViewModel get() {
                return accessible.mTextViewModel;
            }

            @Override
            public void set(TextElementViewModel value) {
                accessible.mTextViewModel = value;
            }
        });
        // TRIGGER_SPEED_TEST is typed VideoDetailViewModel, and the field it reads and writes is
        // mTriggerSpeedTest.
        wrapper.put("TRIGGER_SPEED_TEST", new Accessor<VideoDetailViewModel>() {
            @Override
            public VideoDetailViewModel get() {
                return accessible.mTriggerSpeedTest;
            }

            @Override
            public void set(VideoDetailViewModel value) {
                accessible.mTriggerSpeedTest = value;
            }
        });
        // FRAGMENT returns the stored mVideoEditPreviewV3Fragment field, not accessible. The
        // object registered under the class key below is the wrapped fragment itself, and the two
        // can differ.
        wrapper.put("FRAGMENT", new Accessor<Fragment>() {
            @Override
            public Fragment get() {
                return accessible.mVideoEditPreviewV3Fragment;
            }

            @Override
            public void set(Fragment value) {
                accessible.mVideoEditPreviewV3Fragment = value;
            }
        });
        wrapper.put("VIDEO_EDITOR_COVER_LISTENERS", new Accessor<ListenerRegistry>() {
            @Override
            public ListenerRegistry get() {
                return accessible.mVideoEditorCoverListeners;
            }

            @Override
            public void set(ListenerRegistry value) {
                accessible.mVideoEditorCoverListeners = value;
            }
        });
        // WORKSPACE is put before the draft step, so the draft-provided entries always come after
        // this key.
        wrapper.put("WORKSPACE", new Accessor<WorkspaceDraft>() {
            @Override
            public WorkspaceDraft get() {
                return accessible.mWorkspaceDraft;
            }

            @Override
            public void set(WorkspaceDraft value) {
                accessible.mWorkspaceDraft = value;
            }
        });
        // Runs once, using the draft held at this moment. A null draft skips it, leaving no draft
        // entries. A later WORKSPACE set replaces the field but does not add entries for the new
        // draft.
        if (accessible.mWorkspaceDraft != null) {
            // Passing the same wrapper places the draft's entries alongside the fragment's own.
            Accessors.b().b(accessible.mWorkspaceDraft).addToWrapper(wrapper, accessible.mWorkspaceDraft);
        }
        // Registered last and read-only: get returns accessible. An IllegalArgumentException from
        // this put is caught and ignored. Every entry added above remains, and addToWrapper
        // completes without throwing.
        try {
            wrapper.put(VideoEditPreviewV3Fragment.class, new Accessor<VideoEditPreviewV3Fragment>() {
                @Override
                public VideoEditPreviewV3Fragment get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }
}
