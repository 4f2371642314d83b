/*
 * Drives the theme tab of the editor. On start it finds or creates the PhotoMovieScenesFragment
 * under a fixed tag, hands it the helper contract and adds it with slide animations; on finish it
 * hides it. It declares THEME and FILTER_HOLDER as the resource categories it needs; THEME is
 * where ThemeAdapter.getMusicPath looks up music files. The other overrides return fixed flags and
 * log values.
 */
package com.velbeno.gifshow.v3.editor.theme;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.RevertableEditor;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ThemeEditor extends RevertableEditor {
    public static final String TAG = "ThemeEditor";

    @Override
    public boolean needPauseOnOpen() {
        return false;
    }

    @Override
    public int getTabHeight() {
        return 0;
    }

    @Override
    public boolean needCloseWhenClickOutside() {
        return true;
    }

    @Override
    public boolean enableSwipeToChangeFilter() {
        return true;
    }

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        // Uses 12, the same value that PhotoMovieScenesFragment.CallerContext starts mReportType
        // at, together with the editor's sub type.
        return new BaseEditor.EditorLoggerParam(12, this.mSubType);
    }

    @Override
    public String getEntranceForLog() {
        return "theme";
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    @Override
    public void onCreated(EditorDelegate editorDelegate, String str) {
        super.onCreated(editorDelegate, str);
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        List<BaseCategory> arrayList = new ArrayList<>();
        arrayList.add(Category.THEME);
        arrayList.add(Category.FILTER_HOLDER);
        return arrayList;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean saveEditWhenClose() {
        return true;
    }

    @Override
    public void onStart() {
        // Reuses a fragment already registered under TAG in the preview fragment's child manager;
        // only a newly created one gets setEditorParam.
        if (this.mFragment == null) {
            this.mFragment = findFragmentByTag(getDelegate().getPreviewFragment().getChildFragmentManager(), TAG, PhotoMovieScenesFragment.class);
            if (this.mFragment == null) {
                this.mFragment = new PhotoMovieScenesFragment();
                this.mFragment.setEditorParam(this.mDelegate, this.mSubType);
            }
        }
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
        ((PhotoMovieScenesFragment) this.mFragment).setEditorHelperContact(this.mEditorHelperContract);
        // The helper contract is set on the fragment just above on every start, before this
        // transaction adds it, so a view created after the add binds its presenter with the
        // current contract.
        FragmentTransaction transaction = this.mDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment(TAG, transaction);
    }

    @Override
    public void onFinish(boolean hideFlag) {
        hideFragment(hideFlag);
    }
}
