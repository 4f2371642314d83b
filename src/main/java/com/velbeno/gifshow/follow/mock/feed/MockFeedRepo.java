/*
 * Store of mock feed photos that also receives post-work events. It hands out an immutable list,
 * registers and unregisters listeners, removes one photo and reports whether it did, clears
 * everything, and loads upload photos on demand.
 */
package com.velbeno.gifshow.follow.mock.feed;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostWorkListener;

import androidx.annotation.NonNull;

public interface MockFeedRepo extends PostWorkListener {

  ImmutableList<QPhoto> getMockFeeds();

  void addCallback(@NonNull MockFeedListener listener);

  void removeCallback(@NonNull MockFeedListener listener);

  boolean removePhoto(@NonNull QPhoto photo);

  void clear();

  void loadUploadPhotoIfNeeded();
}
