/*
 * Applies body-slimming changes to a still picture. Once bound, it listens on mBodyPublisher.
 * After a 100 ms quiet period, it asks the pictures view model, on the default scheduler, to
 * refresh its prettify effect. EditBodyPicPresenterInjector fills its fields before binding.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EditBodyPicPresenter extends PresenterV2 implements BindingCallback {

    /**
     * Starts as a private subject. The injector replaces it when the source carries 'BODY_UPDATE',
     * which is the name EditBodyPresenterAccessor uses to expose the parent presenter's subject.
     */
    public PublishSubject<BodySlimmingSession> mBodyPublisher = PublishSubject.create();

    public EditorHelperContract mEditorHelperContract;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditBodyPicPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            objectMap.put(EditBodyPicPresenter.class, new EditBodyPicPresenterInjector());
        } else {
            objectMap.put(EditBodyPicPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Debounce collapses a burst into one event: emissions at 0, 50 and 120 ms give one event
        // at about 220 ms. The emitted session itself is not read, because the refresh goes
        // through the view model. Errors are only logged. The subscription is disposed along with
        // the presenter's auto-disposes.
        addToAutoDisposes(mBodyPublisher.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(ThreadSchedulers.defaultScheduler).subscribe(bodySlimmingSession -> {
                    EditUtils.getEditPicturesViewModel(mEditorHelperContract.getEditorDelegate())
                            .updatePrettifyEffect(false);
                }, DebugUtil::logError));
    }
}
