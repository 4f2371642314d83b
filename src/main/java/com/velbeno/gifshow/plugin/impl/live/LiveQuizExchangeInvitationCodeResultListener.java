/*
 * Callback reporting whether an invitation-code exchange succeeded, with an int code.
 */
package com.velbeno.gifshow.plugin.impl.live;

public interface LiveQuizExchangeInvitationCodeResultListener {
    void onExchangedFinished(boolean succeeded, int code);
}
