// Stands in for the crash SDK's report message: the fields the app's crash code fills in.
package com.kwai.breakpad.message;

public class ExceptionMessage {

  public String mCrashDetail;
  public String mCurrentActivity;
  public String mIsAppOnForeground;
  public String mCustomMsg;
}
