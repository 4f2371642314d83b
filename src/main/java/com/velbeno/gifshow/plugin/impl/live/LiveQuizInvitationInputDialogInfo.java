/*
 * Serializable data holding a source URL, an invitation code, rule text and an exchanged flag,
 * each mapped by Gson from the JSON key named in its annotation.
 */
package com.velbeno.gifshow.plugin.impl.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveQuizInvitationInputDialogInfo implements Serializable {
    public static final long serialVersionUID = -734770545331704062L;
    @SerializedName("sourceUrl")
    public String mSourceUrl;
    @SerializedName("invitationCode")
    public String mInvitationCode;
    @SerializedName("invitationRuleDesc")
    public String mInvitationRuleDesc;
    @SerializedName("invitationCodeExchanged")
    public boolean mInvitationCodeExchanged;
}
