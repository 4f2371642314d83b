/*
 * Supplies the crop editor's decoration, holding the crop editor state it was built with; whether
 * it deselects on seek and its first-draw listener both come from DecorationHelper, which is
 * passed this decoration.
 */
package app.editor.crop;

import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;
import com.braderia.gifshow.v3.editor.crop.CropEditorFragment;

import app.editor.widget.DecorationHelper;

import java.util.List;

public class CropDecoration implements DecorationInterface {

  /**
   * Crop editor state given at construction; the shown methods do not read it.
   */
  public final CropEditorFragment.CropEditorState callback;

  public CropDecoration(CropEditorFragment.CropEditorState callback) {
    this.callback = callback;
  }

  @Override
  public boolean needUnSelectWhenSeek() {
    // Deselection on seek follows the decoration's current visibility, as DecorationHelper reports
    // it.
    return DecorationHelper.isDecorationVisible(this);
  }

  @Override
  public List<DefaultRangeData> getRangeDataListForType() {
    // No range data list of its own is given here; this returns null, not an empty list.
    return null;
  }

  @Override
  public List<DefaultRangeData> getMergedRangeDataListForType() {
    return null;
  }

  @Override
  public LinearBitmapContainer.FirstDrawListener getFirstDrawListener() {
    return DecorationHelper.createFirstDrawListener(this);
  }
}
