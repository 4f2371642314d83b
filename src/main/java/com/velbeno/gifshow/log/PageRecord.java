package com.velbeno.gifshow.log;

/** One page the user was on, as the log manager records it: its page number and page name. */
public class PageRecord {
  public int mPage;
  public String mPage2;
}
