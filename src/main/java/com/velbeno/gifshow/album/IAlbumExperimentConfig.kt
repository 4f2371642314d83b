/*
 * Experiment switch deciding whether the next button shows at all times.
 */
package com.velbeno.gifshow.album

interface IAlbumExperimentConfig {
    val isNextButtonAlwaysShow: Boolean
}
