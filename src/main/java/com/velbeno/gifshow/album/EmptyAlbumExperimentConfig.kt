/*
 * Default experiment config in which isNextButtonAlwaysShow always reads false.
 */
package com.velbeno.gifshow.album

class EmptyAlbumExperimentConfig : IAlbumExperimentConfig {
    override val isNextButtonAlwaysShow: Boolean
      get() = false
}
