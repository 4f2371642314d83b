package com.velbeno.gifshow.melrivan;

/**
 * Where a take-picture request came from; ICamera.takePicture and isTakePictureByCameraShoot take
 * it to choose between a camera shot and a frame grab.
 */
public enum TakePictureSource {
}
