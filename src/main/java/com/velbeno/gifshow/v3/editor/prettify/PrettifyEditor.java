/*
 * Opens the prettify fragment over the preview and closes it again. isResourceValid rejects
 * devices without magic-emoji support, and it tells the user when an Activity is available.
 * getResourceCategories names the beauty and landmark resources the editor needs. onStart reuses
 * or creates the fragment, snaps the editor status, passes in the helper and parameters, and adds
 * the fragment with a slide animation; onFinish hides it. Reverting pictures also turns the
 * prettify effect off on the model.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.utility.Log;

import app.popup.dialog.ConfirmDialog;
import app.popup.dialog.PopupDefaults;

import java.util.ArrayList;
import java.util.List;

public class PrettifyEditor extends RevertableEditor {

  public static final String TAG = "PrettifyEditor";

  @Override
  public List<BaseCategory> getResourceCategories() {
    List<BaseCategory> categories = new ArrayList<>();
    categories.add(Category.BEAUTY_RESOURCE);
    categories.add(MagicModel.MAGIC_YCNN_LANDMARK);
    return categories;
  }

  @Override
  public void onCreated(EditorDelegate delegate, String tag) {
    super.onCreated(delegate, tag);
  }

  @Override
  public void onRelease() {
  }

  @Override
  public void onStart() {
    Log.i(TAG, "onStart");
    FragmentManager fragmentManager = getDelegate().getPreviewFragment().getChildFragmentManager();
    // The fragment is resolved only while mFragment is null. An existing one found under TAG in
    // the preview's child fragment manager is reused; otherwise a new EditPrettifyFragment is
    // created. Delegate arguments are set only when the fragment has none, so arguments it already
    // holds are kept.
    if (mFragment == null) {
      mFragment = (BaseEditorFragment) findFragmentByTag(fragmentManager, TAG, EditPrettifyFragment.class);
      mFragment = mFragment == null ? new EditPrettifyFragment() : mFragment;
      if (mFragment.getArguments() == null) {
        mFragment.setArguments(getDelegate().getArgs());
      }
    }
    EditPrettifyFragment fragment = (EditPrettifyFragment)mFragment;
    // Runs before the fragment receives its helper and parameters and before it is added.
    snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
    fragment.setEditorHelperContact(mEditorHelperContract);
    fragment.setEditorParam(mDelegate, mSubType);
    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    addFragment(TAG, ft);
  }

  @Override
  public boolean isResourceValid(Context context, boolean isVideo) {
    if (!MagicEmojiResourceHelper.isDeviceSupported()) {
      // The dialog needs an Activity; for any other Context no dialog is shown, but the method
      // still returns false.
      if (context instanceof Activity) {
        PopupDefaults.applyDefaultStyles(new ConfirmDialog.Builder((Activity) context))
            .setTitleText(R.string.prettify_unsupported)
            .setPositiveText(R.string.confirm)
            .show(PopupInterface.DEFAULT_LISTENER);
      }
      return false;
    }
    return super.isResourceValid(context, isVideo);
  }

  @Override
  public void onEditorContextUpdated(EditorContext editorContext) {
  }

  @Override
  public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
    return new BaseEditor.EditorLoggerParam(18, mSubType);
  }

  @Override
  public int getTabHeight() {
    return 0;
  }

  @Override
  public String getEntranceForLog() {
    return "prettify_aggregation";
  }

  @Override
  public boolean needPauseOnOpen() {
    return false;
  }

  @Override
  public boolean needCloseWhenClickOutside() {
    return true;
  }

  @Override
  public boolean saveEditWhenClose() {
    return true;
  }

  @Override
  public boolean enableSwipeToChangeFilter() {
    return true;
  }

  @Override
  public void onFinish(boolean fromSwitchEditor) {
    Log.i(TAG, "onFinish, exitWhileNotShow: " + fromSwitchEditor);
    // fromSwitchEditor is passed straight to hideFragment; the log labels it exitWhileNotShow.
    hideFragment(fromSwitchEditor);
  }

  @Override
  public void revertEditorChangesForPictures(EditorContext editorContext, EditPicturesViewModel model) {
    super.revertEditorChangesForPictures(editorContext, model);
    // Runs after the base revert, so the prettify effect is switched off on the model on top of
    // whatever the base revert does.
    model.updatePrettifyEffect(false);
  }
}
