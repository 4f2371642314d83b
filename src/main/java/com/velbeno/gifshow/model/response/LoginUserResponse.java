package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/**
 * The answer of a login or registration call (LoginPlugin.logThirdPlatformLoginStatus,
 * SocialServicePlugin.registerByPhone); no caller reads a field yet.
 */
public class LoginUserResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
