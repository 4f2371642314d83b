/*
 * Exposes the fields of MusicV3Fragment.CallerContext to the annotation-driven provider framework
 * by registering one named accessor per field on an AccessorWrapper. Each accessor's get reads the
 * field directly from the given context and its set writes the field directly, so every consumer
 * of the wrapper shares that context's objects rather than copies. After the named entries, the
 * whole context is also registered under its class.
 */
package com.velbeno.gifshow.v3.editor.music;

import com.kuaishou.android.model.music.Music;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

public final class CallerContextAccessor implements AccessorProvider {
  @Override
  public void addToWrapper(AccessorWrapper wrapper, Object objectFinder) {
    // Casts the untyped finder, so the caller must pass a CallerContext; any other type fails with
    // ClassCastException before anything is registered.
    addToWrapper(wrapper, (MusicV3Fragment.CallerContext) objectFinder);
  }

  /**
   * Registration order matches the key list below. Each accessor keeps a reference to the passed
   * context, so later set calls change the state seen by the fragment and by anything else holding
   * it.
   */
  public final void addToWrapper(AccessorWrapper wrapper, final MusicV3Fragment.CallerContext accessible) {
    // Key names are what lookups use. Most follow the field name, but some do not and must be
    // matched exactly.
    wrapper.putAccessor("ACTIVITY_RESULT_EVENT", new Accessor<PublishSubject>() {
      @Override
      public PublishSubject get() {
        return accessible.mActivityResultPublisher;
      }

      @Override
      public void set(PublishSubject value) {
        accessible.mActivityResultPublisher = value;
      }
    });
    wrapper.putAccessor("AUDIO_DATA_MANAGER", new Accessor<AudioDataManager>() {
      @Override
      public AudioDataManager get() {
        return accessible.mAudioDataManager;
      }

      @Override
      public void set(AudioDataManager value) {
        accessible.mAudioDataManager = value;
      }
    });
    wrapper.putAccessor("COLLECTION_EDITOR_MUSIC_MANAGER", new Accessor<CollectionEditorMusicListManager>() {
      @Override
      public CollectionEditorMusicListManager get() {
        return accessible.mCollectionEditorMusicListManager;
      }

      @Override
      public void set(CollectionEditorMusicListManager value) {
        accessible.mCollectionEditorMusicListManager = value;
      }
    });
    wrapper.putAccessor("EXTERNAL_SELECTED_MUSIC", new Accessor<Music>() {
      @Override
      public Music get() {
        return accessible.mExternalSelectedMusic;
      }

      @Override
      public void set(Music value) {
        accessible.mExternalSelectedMusic = value;
      }
    });
    wrapper.putAccessor("MUSIC_V3_FRAGMENT", new Accessor<MusicV3Fragment>() {
      @Override
      public MusicV3Fragment get() {
        return accessible.mFragment;
      }

      @Override
      public void set(MusicV3Fragment value) {
        accessible.mFragment = value;
      }
    });
    wrapper.putAccessor("MUSIC_LOCAL_DURATION", new Accessor<Integer>() {
      @Override
      public Integer get() {
        return accessible.mLocalDuration;
      }

      @Override
      public void set(Integer value) {
        accessible.mLocalDuration = value;
      }
    });
    wrapper.putAccessor("MUSIC_EDITOR_STATE", new Accessor<MusicEditorState>() {
      @Override
      public MusicEditorState get() {
        return accessible.mMusicEditorState;
      }

      @Override
      public void set(MusicEditorState value) {
        accessible.mMusicEditorState = value;
      }
    });
    wrapper.putAccessor("MUSIC_OPERATION_LISTENERS", new Accessor<ListenerRegistry>() {
      @Override
      public ListenerRegistry get() {
        return accessible.mMusicOperationListeners;
      }

      @Override
      public void set(ListenerRegistry value) {
        accessible.mMusicOperationListeners = value;
      }
    });
    wrapper.putAccessor("MUSIC_PLAY_TIME_LOG", new Accessor<MusicPlayTimeLog>() {
      @Override
      public MusicPlayTimeLog get() {
        return accessible.mMusicPlayTimeLog;
      }

      @Override
      public void set(MusicPlayTimeLog value) {
        accessible.mMusicPlayTimeLog = value;
      }
    });
    wrapper.putAccessor("MUSIC_RECOMMEND_PARAMS", new Accessor<MusicRecommendParams>() {
      @Override
      public MusicRecommendParams get() {
        return accessible.mMusicRecommendParams;
      }

      @Override
      public void set(MusicRecommendParams value) {
        accessible.mMusicRecommendParams = value;
      }
    });
    wrapper.putAccessor("MUSIC_UPDATE_LISTENER", new Accessor<ListenerRegistry>() {
      @Override
      public ListenerRegistry get() {
        return accessible.mMusicUpdateListener;
      }

      @Override
      public void set(ListenerRegistry value) {
        accessible.mMusicUpdateListener = value;
      }
    });
    wrapper.putAccessor("MUSIC_FRAGMENT_DELEGATE", new Accessor<MusicV3FragmentDelegate>() {
      @Override
      public MusicV3FragmentDelegate get() {
        return accessible.mMusicV3FragmentDelegate;
      }

      @Override
      public void set(MusicV3FragmentDelegate value) {
        accessible.mMusicV3FragmentDelegate = value;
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
    wrapper.putAccessor("PROXY_EDITOR_MUSIC_MANAGER", new Accessor<ProxyEditorMusicManager>() {
      @Override
      public ProxyEditorMusicManager get() {
        return accessible.mProxyEditorMusicManager;
      }

      @Override
      public void set(ProxyEditorMusicManager value) {
        accessible.mProxyEditorMusicManager = value;
      }
    });
    wrapper.putAccessor("RECOMMEND_EDITOR_MUSIC_MANAGER", new Accessor<RecommendEditorMusicListManager>() {
      @Override
      public RecommendEditorMusicListManager get() {
        return accessible.mRecommendEditorMusicManager;
      }

      @Override
      public void set(RecommendEditorMusicListManager value) {
        accessible.mRecommendEditorMusicManager = value;
      }
    });
    wrapper.putAccessor("MUSIC_RECORD_DURATION", new Accessor<Integer>() {
      @Override
      public Integer get() {
        return accessible.mRecordDuration;
      }

      @Override
      public void set(Integer value) {
        accessible.mRecordDuration = value;
      }
    });
    // This key reads and writes mReportType, despite its name.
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
    // This key reads and writes mTotalDurationPublisher; code that looks up CHANGE_VOICE_INIT gets
    // the duration publisher.
    wrapper.putAccessor("CHANGE_VOICE_INIT", new Accessor<PublishSubject>() {
      @Override
      public PublishSubject get() {
        return accessible.mTotalDurationPublisher;
      }

      @Override
      public void set(PublishSubject value) {
        accessible.mTotalDurationPublisher = value;
      }
    });
    // If putClassAccessor throws IllegalArgumentException, it is ignored; the named accessors
    // already added stay registered, and only class-based lookup of the context is left out.
    try {
      wrapper.putClassAccessor(MusicV3Fragment.CallerContext.class, new Accessor<MusicV3Fragment.CallerContext>() {
        @Override
        public MusicV3Fragment.CallerContext get() {
          return accessible;
        }
      });
    } catch(IllegalArgumentException ignore) {
    }
  }
}
