/*
 * Declares an empty final class with no fields or methods.
 */
package app.camera.flash;

public final class FlashRequestSwitchMap {

}
