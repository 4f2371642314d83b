package app.player.surface;

/**
 * Empty marker interface that declares no methods for implementers to provide.
 */
public interface SurfaceObserver {

}
