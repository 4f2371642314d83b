/*
 * Chainable setters for bottom padding, text and the hasMore and networkError flags, each
 * returning the builder for chaining.
 */
package app.ui.grid;

/**
 * Builder for a {@link FooterModel}.
 */
public interface CommonFooterBuilder {
    CommonFooterBuilder bottomPadding(float bottomPadding);

    CommonFooterBuilder text(CharSequence text);

    CommonFooterBuilder hasMore(boolean hasMore);

    CommonFooterBuilder networkError(boolean networkError);
}
