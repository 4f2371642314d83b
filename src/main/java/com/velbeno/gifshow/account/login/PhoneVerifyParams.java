package com.velbeno.gifshow.account.login;

import java.io.Serializable;

/**
 * What the phone verification page is opened with (LoginPlugin.buildVerifyPhoneLauncher); no
 * caller sets a field yet.
 */
public class PhoneVerifyParams implements Serializable {
    private static final long serialVersionUID = 1L;
}
