package app.feed.space;

/**
 * A builder interface for {@link SpaceModel}
 */
public interface SpaceModelBuilder {

    /**
     * Each setter returns the builder, so calls can be chained.
     */
    SpaceModelBuilder setId(CharSequence id);

    SpaceModelBuilder setLayoutHeightDp(int layoutHeightDp);
}
