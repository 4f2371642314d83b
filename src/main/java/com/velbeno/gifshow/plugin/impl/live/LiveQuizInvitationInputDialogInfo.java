package com.velbeno.gifshow.plugin.impl.live;

import g.o.e.a.c_2;

import java.io.Serializable;

/**
 * Serializable. Any string missing from the source stays null, and mInvitationCodeExchanged
 * defaults to false.
 */
public class LiveQuizInvitationInputDialogInfo implements Serializable {
    public static final long serialVersionUID = -734770545331704062L;
    @c_2("sourceUrl")
    public String mSourceUrl;
    @c_2("invitationCode")
    public String mInvitationCode;
    @c_2("invitationRuleDesc")
    public String mInvitationRuleDesc;
    @c_2("invitationCodeExchanged")
    public boolean mInvitationCodeExchanged;
}
