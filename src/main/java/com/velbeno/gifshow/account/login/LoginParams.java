package com.velbeno.gifshow.account.login;

import java.io.Serializable;

/**
 * What the login page is opened with (LoginPlugin.launchLogin); no caller sets a field yet.
 */
public class LoginParams implements Serializable {
    private static final long serialVersionUID = 1L;
}
