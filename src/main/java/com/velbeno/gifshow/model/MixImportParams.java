package com.velbeno.gifshow.model;

import java.io.Serializable;

/**
 * What the editor's mixed import (several album media joined into one video) is opened with.
 * Only the type is read by the classes in the build (EditPlugin's gotoMixImportVideo/gotoEditVideo);
 * its builder comes with its callers (NewVideoBubble, SelectedMediasHandler).
 */
public class MixImportParams implements Serializable {
  private static final long serialVersionUID = 1L;
}
