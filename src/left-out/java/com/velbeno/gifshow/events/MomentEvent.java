/*
 * Event pairing a moment with the operation performed on it.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.entity.feed.MomentModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MomentEvent {

  public final MomentModel mMoment;
  /**
   * Expected to hold PUBLISH (1) or DELETE (2), but the constructor accepts any int.
   */
  public final int mOperation;

  public MomentEvent(MomentModel moment, int operation) {
    this.mMoment = moment;
    this.mOperation = operation;
  }

  public static final int PUBLISH = 1;

  public static final int DELETE = 2;

  /**
   * Retained only in source, so reflection cannot see it at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Operation {

  }
}
