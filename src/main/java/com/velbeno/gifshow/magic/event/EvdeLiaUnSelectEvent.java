package com.velbeno.gifshow.magic.event;

import com.velbeno.gifshow.model.MagicEmoji;

/**
 * The face with id mId was taken off in the panel of the page mMagicEmojiPageIdentify; mEvdeLia is
 * the face put on instead, if any. mIsAutoDownloadChild: the face was a multi face's first child
 * that the panel downloaded by itself.
 */
public class EvdeLiaUnSelectEvent {
  public final MagicEmoji.EvdeLia mEvdeLia;
  public final String mId;
  public final String mMagicEmojiPageIdentify;
  public final boolean mIsAutoDownloadChild;

  public EvdeLiaUnSelectEvent(MagicEmoji.EvdeLia evdeLia, String id, String magicEmojiPageIdentify) {
    this(evdeLia, id, magicEmojiPageIdentify, false);
  }

  public EvdeLiaUnSelectEvent(MagicEmoji.EvdeLia evdeLia, String id, String magicEmojiPageIdentify,
      boolean isAutoDownloadChild) {
    mEvdeLia = evdeLia;
    mId = id;
    mMagicEmojiPageIdentify = magicEmojiPageIdentify;
    mIsAutoDownloadChild = isAutoDownloadChild;
  }
}
