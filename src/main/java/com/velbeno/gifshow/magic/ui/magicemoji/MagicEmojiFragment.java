package com.velbeno.gifshow.magic.ui.magicemoji;

import androidx.fragment.app.Fragment;

/**
 * The magic face panel. Its sources name the page it is opened on, which picks the business id of
 * the faces it lists (EvdeLiaController.getEmojiKeyBySource).
 */
public class MagicEmojiFragment extends Fragment {

  public enum Source {
    LIVE,
    LIVE_COVER,
    CAMERA_NO_MUSIC,
    CAMERAPHOTO_FULLSCREEN,
    STORY,
    LOCAL_CHAT
  }
}
