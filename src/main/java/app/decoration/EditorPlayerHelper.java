/*
 * Static entry point prepareEditorPlayer, which takes the EditorPlayer to prepare.
 */
package app.decoration;

import com.velbeno.gifshow.decoration.widget.EditorPlayer;

public final class EditorPlayerHelper {
  public static void prepareEditorPlayer(EditorPlayer player) {}
}
