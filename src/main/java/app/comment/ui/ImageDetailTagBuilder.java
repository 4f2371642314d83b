/*
 * Declares chained setters for a tag row's tag, location and elite values. Each returns the
 * builder, so the calls can be joined in one expression.
 */
package app.comment.ui;

public interface ImageDetailTagBuilder {
    ImageDetailTagBuilder setLocationName(String locationName);

    ImageDetailTagBuilder setLocationId(String locationId);

    ImageDetailTagBuilder setTagName(String tagName);

    ImageDetailTagBuilder setLayoutText(CharSequence layoutText);

    ImageDetailTagBuilder setHasLocation(boolean hasLocation);

    ImageDetailTagBuilder setEliteStatus(int eliteStatus);

    ImageDetailTagBuilder setHasHashTag(boolean hasHashTag);

    ImageDetailTagBuilder setTagId(String tagId);
}
