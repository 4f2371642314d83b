/*
 * Keeps one SurfaceTexture, and the Surface made from it, alive across the TextureView destroying
 * and offering textures, so the listening player keeps a single Surface. The first available
 * texture is adopted and wrapped. Later, if the view offers a different texture, the held one is
 * put back on the view. reset drops the listener and releases both objects, after which the next
 * available texture is adopted afresh.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.velbeno.utility.Log;

import androidx.annotation.NonNull;
import app.player.wrapper.PlayerApi;

public class TextureViewSurfaceUpdater implements TextureView.SurfaceTextureListener {
    @NonNull
    public final TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public PlayerApi listener;

    public TextureViewSurfaceUpdater(@NonNull TextureView textureView) {
        this.textureView = textureView;
    }

    public Surface getSurface() {
        return surface;
    }

    public void reset() {
        listener = null;
        releaseSurfaceTexture();
        releaseSurface();
    }

    public final void releaseSurface() {
        if (surface != null) {
            try {
                surface.release();
            } catch (Throwable throwable) {
                Log.catchedException("TextureViewSurfaceUpdat", throwable);
            }
            surface = null;
        }
    }

    public final void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public final void createSurface() {
        surface = new Surface(surfaceTexture);
        if (listener != null) {
            listener.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (this.surfaceTexture != surface) {
            if (this.surfaceTexture == null) {
                this.surfaceTexture = surface;
                createSurface();
            } else if (this.textureView.getSurfaceTexture() != this.surfaceTexture) {
                this.textureView.setSurfaceTexture(this.surfaceTexture);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Returning false for the held texture tells TextureView not to release it, so ownership stays
     * here. Any other texture, or any texture once reset has run, is left to the view to release.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return surfaceTexture == null || surfaceTexture != texture;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * An existing Surface is pushed at once, so it does not matter whether the listener is set
     * before or after the texture becomes available.
     */
    public void setListener(PlayerApi listener) {
        this.listener = listener;
        if (surface != null && this.listener != null) {
            this.listener.setSurface(surface);
        }
    }
}
