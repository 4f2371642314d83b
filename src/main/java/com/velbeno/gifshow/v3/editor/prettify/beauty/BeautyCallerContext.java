/*
 * Holds two RxJava PublishSubjects for beauty events and offers them to the binding framework.
 * Asked with the tag "provider", it hands out a BeautyCallerContextAccessor, which registers those
 * subjects by name. Any other tag gives null, or a map whose single entry maps this class to null.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.velbeno.gifshow.record.model.BeautifyConfig;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class BeautyCallerContext implements BindingCallback {
    public PublishSubject<Boolean> mAttachBeautyPresenterPublisher = PublishSubject.create();
    /**
     * These fields are public and non-final so that the accessor's set methods can replace them.
     */
    public PublishSubject<BeautifyConfig> mBeautyUpdatePublisher = PublishSubject.create();

    @Override
    public Object getObjectByTag(String str) {
        return str.equals("provider") ? new BeautyCallerContextAccessor() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("provider")) {
            hashMap.put(BeautyCallerContext.class, new BeautyCallerContextAccessor());
        } else {
            hashMap.put(BeautyCallerContext.class, null);
        }
        return hashMap;
    }
}
