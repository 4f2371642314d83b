/*
 * Exposes the current user, marked non-null, and a logout that takes a non-null Boolean consumer.
 */
package com.velbeno.gifshow.account.login;

import com.kwai.framework.model.user.QCurrentUser;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public interface AccountService {

    @NonNull
    QCurrentUser me();

    void logout(@NonNull Consumer<Boolean> logoutConsumer);
}
