package com.velbeno.gifshow.v3.mvps;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The close button of a panel that has no confirm bar: it keeps the panel's changes, as a click
 * outside the panel does; each panel's own listener then finishes its editor.
 */
public class PanelClosePresenter extends PresenterV2 implements BindingCallback {
    public Set<EditorViewListener> mViewListeners;
    public View mCloseView;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mCloseView = ViewBindUtils.bindWidget(rootView, R.id.close);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new PanelClosePresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(PanelClosePresenter.class, tag.equals("injector") ? new PanelClosePresenterInjector() : null);
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        mCloseView.setOnClickListener(v -> {
            // A copy: a listener may leave the set when its editor finishes.
            for (EditorViewListener listener : new java.util.ArrayList<>(mViewListeners)) {
                listener.saveEditorChanges();
            }
        });
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mCloseView.setOnClickListener(null);
    }
}
