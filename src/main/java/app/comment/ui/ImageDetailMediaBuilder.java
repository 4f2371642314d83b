/*
 * Chained setters for cover and video URLs, a Feed, an ImageInfo, a muted flag, a position, a text
 * id, and click, double-tap and touch callbacks, with the touch callback receiving a MotionEvent.
 * Each setter returns the builder so calls can be chained.
 */
package app.comment.ui;

import android.view.MotionEvent;

import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.model.media.ImageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ImageDetailMediaBuilder {
    ImageDetailMediaBuilder setCoverUrl(String url);

    ImageDetailMediaBuilder setFeed(Feed feed);

    ImageDetailMediaBuilder setId(CharSequence charSequence);

    ImageDetailMediaBuilder setImage(ImageInfo imageInfo);

    ImageDetailMediaBuilder setMuted(boolean muted);

    ImageDetailMediaBuilder setOnClick(Function0<Unit> function0);

    ImageDetailMediaBuilder setOnDoubleTap(Function0<Unit> function0);

    ImageDetailMediaBuilder setOnTouch(Function1<? super MotionEvent, Unit> function1);

    ImageDetailMediaBuilder setPosition(int position);

    ImageDetailMediaBuilder setVideoUrl(String url);
}
