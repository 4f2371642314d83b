/*
 * Plugs an OkHttp Call.Factory into Glide's loading of GlideUrl models. The nested factory holds
 * one Call.Factory and hands it to each loader it builds. Each loader then pairs a requested URL
 * with a GlideUrlFetcher created from that same Call.Factory and URL.
 */
package app.glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    
    public final Call.Factory factory;

    public GlideUrlLoader(@NonNull Call.Factory innerFactory) {
        this.factory = innerFactory;
    }

    @NonNull
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl model doubles as the LoadData cache key, so results are cached per URL;
        // width, height and options are not passed on to the fetcher.
        return new LoadData<>(model, new GlideUrlFetcher(this.factory, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl without inspecting it.
        return true;
    }

    public static class GlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        
        public final Call.Factory factory;

        public GlideUrlLoaderFactory(@NonNull Call.Factory factory) {
            this.factory = factory;
        }

        /**
         * Nothing is released here; the Call.Factory stays with whoever supplied it.
         */
        @Override
        public void teardown() {
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Every call returns a new loader sharing this factory's Call.Factory; multiFactory is
            // not consulted.
            return new GlideUrlLoader(this.factory);
        }
    }
}
