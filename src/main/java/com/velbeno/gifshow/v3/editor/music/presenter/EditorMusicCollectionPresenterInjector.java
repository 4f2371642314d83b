/*
 * Copies seven named objects from a provider into an EditorMusicCollectionPresenter and sets them
 * back to null on reset. inject checks each name with InjectHelper.has, so a name the provider
 * lacks leaves its field unchanged. Six of the names throw IllegalArgumentException when their
 * value is null. COLLECTION_EDITOR_MUSIC_MANAGER is fetched through the typed get with
 * ValueProvider.class and is not null-checked. allNames and allTypes build their sets on first
 * call, and the type set stays empty because every field here is injected by name.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.ActivityResult;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class EditorMusicCollectionPresenterInjector implements Injector<EditorMusicCollectionPresenter> {
    /**
     * Null until allNames first runs; holds the same seven keys that inject reads.
     */
    public Set<String> mInjectNames;
    /**
     * Null until allTypes first runs. It stays empty because no field is matched by type.
     */
    public Set<Class> mInjectTypes;

    /**
     * Does no work; both sets are built on demand.
     */
    public EditorMusicCollectionPresenterInjector() {
    }

    private void namesInit() {
        // These strings must match the keys used in inject exactly, or the name list and the
        // injected fields disagree.
        mInjectNames = new HashSet<>();
        mInjectNames.add("ACTIVITY_RESULT_EVENT");
        mInjectNames.add("COLLECTION_EDITOR_MUSIC_MANAGER");
        mInjectNames.add("MUSIC_V3_FRAGMENT");
        mInjectNames.add("MUSIC_OPERATION_LISTENERS");
        mInjectNames.add("MUSIC_PLAY_TIME_LOG");
        mInjectNames.add("PROXY_EDITOR_MUSIC_MANAGER");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
    }

    private void typesInit() {
        // Left empty: none of the presenter's fields is injected by class.
        mInjectTypes = new HashSet<>();
    }

    public final Set<String> allNames() {
        // Built on the first call; later calls return the same set.
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    public final Set<Class> allTypes() {
        // Same on-demand pattern as allNames.
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    public final void inject(EditorMusicCollectionPresenter target, Object provider) {
        // Each block runs only when the provider has the name. A present name with a null value
        // throws instead of leaving a null field.
        if (InjectHelper.has(provider, "ACTIVITY_RESULT_EVENT")) {
            PublishSubject<ActivityResult> mActivityResultPublisher = ((PublishSubject<ActivityResult>)InjectHelper.get(provider, "ACTIVITY_RESULT_EVENT"));
            if (mActivityResultPublisher == null) {
                throw new IllegalArgumentException("mActivityResultPublisher 不能为空");
            }
            target.mActivityResultPublisher = mActivityResultPublisher;
        }

        if (InjectHelper.has(provider, "COLLECTION_EDITOR_MUSIC_MANAGER")) {
            // This one value is a holder rather than the manager itself. The presenter creates the
            // manager inside it on the first tab click, so an empty holder is normal here.
            target.mCollectionEditorMusicManager = (ValueProvider<CollectionEditorMusicListManager>)InjectHelper.get(provider, "COLLECTION_EDITOR_MUSIC_MANAGER", ValueProvider.class);
        }

        if (InjectHelper.has(provider, "MUSIC_V3_FRAGMENT")) {
            // The presenter passes this fragment to the collection manager when it creates that
            // manager.
            MusicV3Fragment mFragment = ((MusicV3Fragment)InjectHelper.get(provider, "MUSIC_V3_FRAGMENT"));
            if (mFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = mFragment;
        }

        if (InjectHelper.has(provider, "MUSIC_OPERATION_LISTENERS")) {
            // The presenter adds and removes its tab-click listener in this registry on bind and
            // unbind.
            ListenerRegistry<MusicOperationListener> mMusicOperationListeners = ((ListenerRegistry<MusicOperationListener>)InjectHelper.get(provider, "MUSIC_OPERATION_LISTENERS"));
            if (mMusicOperationListeners == null) {
                throw new IllegalArgumentException("mMusicOperationListeners 不能为空");
            }
            target.mMusicOperationListeners = mMusicOperationListeners;
        }

        if (InjectHelper.has(provider, "MUSIC_PLAY_TIME_LOG")) {
            // Passed on to the collection manager when it is first created.
            MusicPlayTimeLog mMusicPlayTimeLogHelper = ((MusicPlayTimeLog)InjectHelper.get(provider, "MUSIC_PLAY_TIME_LOG"));
            if (mMusicPlayTimeLogHelper == null) {
                throw new IllegalArgumentException("mMusicPlayTimeLogHelper 不能为空");
            }
            target.mMusicPlayTimeLogHelper = mMusicPlayTimeLogHelper;
        }

        if (InjectHelper.has(provider, "PROXY_EDITOR_MUSIC_MANAGER")) {
            // The presenter registers its new collection manager with this proxy and switches the
            // proxy on every tab click.
            ProxyEditorMusicManager mProxyEditorMusicManager = ((ProxyEditorMusicManager)InjectHelper.get(provider, "PROXY_EDITOR_MUSIC_MANAGER"));
            if (mProxyEditorMusicManager == null) {
                throw new IllegalArgumentException("mProxyEditorMusicManager 不能为空");
            }
            target.mProxyEditorMusicManager = mProxyEditorMusicManager;
        }

        if (InjectHelper.has(provider, "EDITOR_VIEW_LISTENERS")) {
            // The shared set to which the presenter adds its save listener; editor saves reach the
            // exposure logging through this set.
            Set<EditorViewListener> mViewListeners = (Set<EditorViewListener>)InjectHelper.get(provider, "EDITOR_VIEW_LISTENERS");
            if (mViewListeners == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            target.mViewListeners = mViewListeners;
        }

    }

    /**
     * Sets all seven injected fields to null. The presenter's own maps, lists and listener fields
     * are left as they are.
     */
    public final void reset(EditorMusicCollectionPresenter target) {
        target.mActivityResultPublisher = null;
        target.mCollectionEditorMusicManager = null;
        target.mFragment = null;
        target.mMusicOperationListeners = null;
        target.mMusicPlayTimeLogHelper = null;
        target.mProxyEditorMusicManager = null;
        target.mViewListeners = null;
    }
}
