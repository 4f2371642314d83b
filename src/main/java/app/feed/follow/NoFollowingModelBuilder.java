/*
 * Builder contract for NoFollowingModel, which only lets callers set a text model id.
 */
package app.feed.follow;

public interface NoFollowingModelBuilder {
    NoFollowingModelBuilder setModelId(CharSequence charSequence);
}
