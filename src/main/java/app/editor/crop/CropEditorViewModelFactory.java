/*
 * Builds the crop editor's view model from the fragment that owns it. The fragment's state
 * supplies the edit-pictures view model and the picture reorder listeners. Two editor delegates
 * supply the workspace draft, wrapped in a CropAssetRepository, and the crop action listeners.
 */
package app.editor.crop;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velbeno.gifshow.v3.editor.crop.CropActionListener;
import com.velbeno.gifshow.v3.editor.reorder.PictureReorderListener;
import com.braderia.gifshow.v3.editor.crop.CropEditorFragment;

import app.res.util.listener.ListenerRegistry;
import app.editor.crop2.CropEditorViewModel;
import app.picture.crop.repo.CropAssetRepository;
import androidx.annotation.NonNull;

public class CropEditorViewModelFactory implements ViewModelProvider.Factory {

  public final CropEditorFragment fragment;

  public CropEditorViewModelFactory(CropEditorFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  @NonNull
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

    // ListenerRegistry picks out the listeners of the given type from each delegate's map. The
    // state is read through CropEditorFragment.getState twice, once for each lookup.
    CropEditorViewModel viewModel =
        new CropEditorViewModel(CropEditorFragment.getState(fragment).editorHelper.getEditPicturesViewModel(),
            ListenerRegistry.getListenersFromMap(
                CropEditorFragment.getState(fragment).editorHelper.getEditorDelegate().getListenersMap(),
                PictureReorderListener.class),
            new CropAssetRepository(CropEditorFragment.getEditorDelegate2(fragment).getWorkspaceDraft()),
            ListenerRegistry.getListenersFromMap(CropEditorFragment.getEditorDelegateForUi(fragment).getListenersMap(),
            CropActionListener.class));

    // modelClass is never consulted, so this factory returns a CropEditorViewModel whatever class
    // is requested, through an unchecked cast.
    return (T) viewModel;
  }
}
