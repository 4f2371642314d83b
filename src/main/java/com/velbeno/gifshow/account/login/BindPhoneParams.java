package com.velbeno.gifshow.account.login;

import java.io.Serializable;

/**
 * What the common phone binding page is opened with (LoginPlugin.launchCommonBindPhone); no
 * caller sets a field yet.
 */
public class BindPhoneParams implements Serializable {
    private static final long serialVersionUID = 1L;
}
