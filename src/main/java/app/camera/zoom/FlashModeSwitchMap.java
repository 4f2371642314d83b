/*
 * Declares an empty final class with no fields or methods.
 */
package app.camera.zoom;

public final class FlashModeSwitchMap {

}
