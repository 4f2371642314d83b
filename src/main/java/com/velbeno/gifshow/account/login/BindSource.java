package com.velbeno.gifshow.account.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the string that names where a phone binding was asked for (LoginPlugin.launchCommonBindPhone).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BindSource {
}
