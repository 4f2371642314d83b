/*
 * Login event whose four flags stay false until a sender sets them.
 */
package com.velbeno.gifshow.events;

public class LoginEvent {

  public boolean isNewRegister;
  public boolean isAddAccount;
  public boolean isSwitchAccount;
  public boolean isResetPassword;
}
