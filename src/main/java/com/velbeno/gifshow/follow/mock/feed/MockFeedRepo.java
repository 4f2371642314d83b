package com.velbeno.gifshow.follow.mock.feed;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostWorkListener;

import d.b.a_2;

/**
 * Holds the mock feeds as an immutable list and is itself a PostWorkListener; listeners join via
 * addCallback and leave via removeCallback.
 */
public interface MockFeedRepo extends PostWorkListener {

  ImmutableList<QPhoto> getMockFeeds();

  void addCallback(@a_2 MockFeedListener listener);

  void removeCallback(@a_2 MockFeedListener listener);

  boolean removePhoto(@a_2 QPhoto photo);

  void clear();

  void loadUploadPhotoIfNeeded();
}
