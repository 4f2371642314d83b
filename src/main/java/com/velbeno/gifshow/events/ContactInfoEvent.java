/*
 * Event carrying a friend count in a final field.
 */
package com.velbeno.gifshow.events;

public class ContactInfoEvent {
  public final int mFriendsNum;

  public ContactInfoEvent(int friendsNum) {
    mFriendsNum = friendsNum;
  }

}
