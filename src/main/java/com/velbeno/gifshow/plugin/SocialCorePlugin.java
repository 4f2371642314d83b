package com.velbeno.gifshow.plugin;

import com.kwai.framework.model.user.User;
import com.kwai.sharelib.KsShareConfiguration;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.response.QRCodeDomainResponse;
import com.velbeno.gifshow.plugin.impl.live.LiveFloatingWindowSupport;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

import g.C.a.a.b_2;

import i.c.q_2;

import java.util.Set;

public interface SocialCorePlugin extends Plugin, LiveFloatingWindowSupport {
    void addAliasMarkPresenter(b_2 presenter);

    /**
     * The item set is untyped Object, so implementations decide which elements yield ids.
     */
    String[] getAtIds(GifshowActivity gifshowActivity, Set<Object> items);

    int getDetailMomentHint();

    q_2<Response<QRCodeDomainResponse>> getQRShareDomain(@a_2 String url);

    /**
     * This reads the sticky state that stickyConversationOnTop sets for the same type and id pair.
     */
    q_2<Boolean> isConversationStickyTop(int conversationType, String conversationId);

    void setLatestContactForAtUserShare(User[] users);

    /**
     * stickyTop chooses whether the conversation is pinned or unpinned.
     */
    q_2<Boolean> stickyConversationOnTop(int conversationType, String conversationId, boolean stickyTop);

    /**
     * Only the KsShareConfiguration argument lacks the a_2 annotation that the other two carry.
     */
    void showQrCodeDialog(@a_2 GifshowActivity gifshowActivity, @a_2 OperationModel operationModel, KsShareConfiguration ksShareConfiguration);
}
