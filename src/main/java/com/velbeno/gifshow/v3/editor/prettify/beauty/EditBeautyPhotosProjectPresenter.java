/*
 * Refreshes the editor's prettify effect whenever beauty settings stop changing. Both fields must
 * be filled in before onBind, normally by EditBeautyPhotosProjectPresenterInjector: onBind
 * dereferences mBeautyUpdatePublisher directly, and the callback uses mEditorHelperContract.
 * getObjectByTag and getObjectsByTag give that injector to the binding framework under the tag
 * "injector".
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EditBeautyPhotosProjectPresenter extends PresenterV2 implements BindingCallback {
    public static final long BEAUTY_UPDATE_DEBOUNCE_TIME = 100;
    public static final String TAG = "EditBeautyPhotosProjectPresenter";
    public PublishSubject<BeautifyConfig> mBeautyUpdatePublisher;
    public EditorHelperContract mEditorHelperContract;

    @Override
    public void onBind() {
        super.onBind();
        // Debouncing turns a burst of configs into one refresh 100 ms after the last one. For
        // example, emissions at 0, 40 and 90 ms cause a single update at about 190 ms. The
        // subscription is handed to addToAutoDisposes rather than kept in a field.
        addToAutoDisposes(this.mBeautyUpdatePublisher.debounce(BEAUTY_UPDATE_DEBOUNCE_TIME, TimeUnit.MILLISECONDS).observeOn(ThreadSchedulers.defaultScheduler).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                // Runs on ThreadSchedulers.defaultScheduler because of observeOn. The emitted
                // BeautifyConfig is ignored; only the fact of a change matters, and
                // updatePrettifyEffect is called with false.
                EditUtils.getEditPicturesViewModel(EditBeautyPhotosProjectPresenter.this.mEditorHelperContract.getEditorDelegate()).updatePrettifyEffect(false);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                // After an error the RxJava stream terminates, so later updates no longer trigger
                // refreshes for this binding.
                DebugUtil.logError((Throwable) obj);
            }
        }));
    }

    public Object getObjectByTag(String str) {
        return str.equals("injector") ? new EditBeautyPhotosProjectPresenterInjector() : null;
    }

    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(EditBeautyPhotosProjectPresenter.class, new EditBeautyPhotosProjectPresenterInjector());
        } else {
            // An unmatched tag yields a map holding a null value rather than an empty map.
            hashMap.put(EditBeautyPhotosProjectPresenter.class, null);
        }
        return hashMap;
    }
}
