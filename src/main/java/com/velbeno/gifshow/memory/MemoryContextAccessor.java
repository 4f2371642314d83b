/*
 * Exposes each field of a MemoryContext as a get and set pair under an AccessIds key in an
 * AccessorWrapper, plus the context itself under its class. Every accessor closes over the
 * instance passed in and reads or writes its field directly. Changes made through the wrapper
 * therefore show up on that MemoryContext, and the reverse. MemoryPreviewFragmentAccessor merges
 * these entries into the fragment's wrapper.
 */
package com.velbeno.gifshow.memory;

import com.kuaishou.android.model.music.Music;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public final class MemoryContextAccessor implements AccessorProvider {

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        // Casts without a check; an object that is not a MemoryContext throws ClassCastException
        // here.
        addToWrapper(wrapper, (MemoryContext) object);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final MemoryContext accessible) {
        // Keys are registered one at a time, so a new MemoryContext field is reachable by key only
        // once it gets its own put here.
        wrapper.put(AccessIds.MEMORY_COVER_PATH, new Accessor<String>() {
            @Override
            public void set(String newValue) {
                accessible.mCoverPath = newValue;
            }

            @Override
            public String get() {
                return accessible.mCoverPath;
            }
        });

        // Uses the raw PublishSubject type, so the setter accepts a subject of any element type;
        // replacing it leaves earlier subscribers on the old subject.
        wrapper.put(AccessIds.DOWNLOAD_COMPLETE_PUBLISHER, new Accessor<PublishSubject>() {
            @Override
            public void set(PublishSubject newValue) {
                accessible.mDownloadCompletePublisher = newValue;
            }

            @Override
            public PublishSubject get() {
                return accessible.mDownloadCompletePublisher;
            }
        });

        wrapper.put(AccessIds.MEMORY_FIRST_FRAME, new Accessor<String>() {
            @Override
            public void set(String newValue) {
                accessible.mMemoryFirstFrame = newValue;
            }

            @Override
            public String get() {
                return accessible.mMemoryFirstFrame;
            }
        });

        wrapper.put(AccessIds.MEMORY_OPEN_PARAM_KEY, new Accessor<MemoryOpenParam>() {
            @Override
            public void set(MemoryOpenParam newValue) {
                accessible.mMemoryOpenParam = newValue;
            }

            @Override
            public MemoryOpenParam get() {
                return accessible.mMemoryOpenParam;
            }
        });

        wrapper.put(AccessIds.MEMORY_MUSIC, new Accessor<Music>() {
            @Override
            public void set(Music newValue) {
                accessible.mMusic = newValue;
            }

            @Override
            public Music get() {
                return accessible.mMusic;
            }
        });

        // Stores the boxed Double; get returns null until something sets it.
        wrapper.put(AccessIds.SAVED_SEEK_TIME, new Accessor<Double>() {
            @Override
            public void set(Double newValue) {
                accessible.mSavedSeekTime = newValue;
            }

            @Override
            public Double get() {
                return accessible.mSavedSeekTime;
            }
        });

        wrapper.put(AccessIds.MEMORY_TASK_ID, new Accessor<String>() {
            @Override
            public void set(String newValue) {
                accessible.mTaskId = newValue;
            }

            @Override
            public String get() {
                return accessible.mTaskId;
            }
        });

        wrapper.put(AccessIds.TEMP_VIDEO_EDITOR_PROJECT, new Accessor<EditorSdk2.VideoEditorProject>() {
            @Override
            public void set(EditorSdk2.VideoEditorProject newValue) {
                accessible.mTempVideoEditorProject = newValue;
            }

            @Override
            public EditorSdk2.VideoEditorProject get() {
                return accessible.mTempVideoEditorProject;
            }
        });

        // Raw List: set accepts any list and stores it as is, and get hands out the same list the
        // context holds, so callers share it.
        wrapper.put(AccessIds.TRACK_ASSET_INDEX_AEEFFECT_LIST, new Accessor<List>() {
            @Override
            public void set(List newValue) {
                accessible.mTrackAssetIndexAEEffectList = newValue;
            }

            @Override
            public List get() {
                return accessible.mTrackAssetIndexAEEffectList;
            }
        });

        wrapper.put(AccessIds.MEMORY_VIDEO_EDITOR_PROJECT, new Accessor<EditorSdk2.VideoEditorProject>() {
            @Override
            public void set(EditorSdk2.VideoEditorProject newValue) {
                accessible.mVideoEditorProject = newValue;
            }

            @Override
            public EditorSdk2.VideoEditorProject get() {
                return accessible.mVideoEditorProject;
            }
        });

        // Registers the context under its class so it can be fetched by type; get returns the same
        // instance. An IllegalArgumentException from putByClass is ignored, so the keyed entries
        // above stay in place either way.
        try {
            wrapper.putByClass(MemoryContext.class, new Accessor<MemoryContext>() {
                @Override
                public MemoryContext get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        // Both wrap and init delegate to AccessorFactory, passing this provider.
        return AccessorFactory.createWrapper(this, object);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initAccessor(this);
    }
}
