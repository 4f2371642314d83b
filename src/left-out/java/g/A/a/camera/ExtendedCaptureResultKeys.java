/*
 * A final subclass that adds nothing, giving callers a concrete type to instantiate.
 */
package g.A.a.camera;

public final class ExtendedCaptureResultKeys extends CaptureResultKeys {
}
