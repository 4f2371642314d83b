package app.ui.grid;

/**
 * Builder for a {@link HeaderModel}.
 */
public interface CommonHeaderBuilder {
    /**
     * Returns the builder so further calls can be chained.
     */
    CommonHeaderBuilder text(CharSequence text);
}
