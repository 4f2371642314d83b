/*
 * Hosts the theme picker inside the editor. It inflates the scenes layout, fills a CallerContext
 * with itself, a title and the helper contract, and binds a ThemeEditorPresenter to that context
 * plus the base caller context. The presenter is built in onCreateView and torn down in
 * onDestroyView, so its life follows the view rather than the fragment. ThemeEditor creates or
 * finds this fragment and passes in the helper contract through setEditorHelperContact before
 * adding it.
 */
package com.velbeno.gifshow.v3.editor.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class PhotoMovieScenesFragment extends BaseEditorFragment implements BindingCallback {
    public static final String PAGE_TAG = "theme";
    public CallerContext mCallerContext;
    public ThemeEditorPresenter mPresenter;

    @Override
    public void attachPresenter() {
        // create receives mViewRoot, so the view must already be inflated; onCreateView calls this
        // only after inflating.
        this.mPresenter = new ThemeEditorPresenter();
        this.mPresenter.create(this.mViewRoot);
        this.mPresenter.bind(this.mCallerContext, getBaseCallerContext());
    }

    @Override
    public void detachPresenter() {
        // The null check makes a repeated detach, or a detach before any attach, do nothing.
        if (this.mPresenter != null) {
            this.mPresenter.destroy();
            this.mPresenter = null;
        }
    }

    public PhotoMovieScenesFragment() {
        super();
        this.mCallerContext = new CallerContext();
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        Map<Class, Object> map = super.getObjectsByTag(key);
        map.put(PhotoMovieScenesFragment.class, null);
        return map;
    }


    /**
     * An inner class, so each instance is tied to its fragment; CallerContextAccessor reads and
     * writes it by key. For the "provider" tag both lookups return a fresh CallerContextAccessor;
     * any other tag gets null, or a map holding null.
     */
    public class CallerContext implements BindingCallback {
        public EditorHelperContract mEditorHelperContract;
        public PhotoMovieScenesFragment mFragment;
        public String mTitle;
        public int mReportType = 12;
        public String mPageTag = "theme";

        @Override
        public Object getObjectByTag(String key) {
            if (key.equals("provider")) {
                return new CallerContextAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String key) {
            Map<Class, Object> map = new HashMap<>();
            if (key.equals("provider")) {
                map.put(CallerContext.class, new CallerContextAccessor());
            } else {
                map.put(CallerContext.class, null);
            }
            return map;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.mViewRoot = KwaiLayoutInflater.inflate(layoutInflater, R.layout.fragment_edit_scenes, viewGroup, false);
        this.mEditorLoggerParam = this.mEditorDelegate == null ? null : this.mEditorDelegate.getEditorShowLogger(EditorDelegate.ShowLoggerType.THEME);
        // These two fields are set before attachPresenter so that they are already filled when
        // bind runs.
        this.mCallerContext.mFragment = this;
        this.mCallerContext.mTitle = getResources().getString(R.string.edit_theme_title);
        attachPresenter();
        return this.mViewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenter();
    }

    public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
        this.mCallerContext.mEditorHelperContract = editorHelperContract;
    }

    @Override
    public Object getObjectByTag(String key) {
        return null;
    }
}
