/*
 * Declares a plugin contract for several social features: registering alias-mark presenters,
 * resolving @-mention ids, QR share domains and dialogs, and pinning conversations. It also
 * inherits the LiveFloatingWindowSupport contract. Methods that return an Observable deliver their
 * results through RxJava instead of returning them directly.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.framework.model.user.User;
import com.kwai.sharelib.KsShareConfiguration;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.response.QRCodeDomainResponse;
import com.velbeno.gifshow.plugin.impl.live.LiveFloatingWindowSupport;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import g.C.a.a.b_2;

import io.reactivex.Observable;

import java.util.Set;

public interface SocialCorePlugin extends Plugin, LiveFloatingWindowSupport {
    void addAliasMarkPresenter(b_2 presenter);

    String[] getAtIds(GifshowActivity gifshowActivity, Set<Object> items);

    int getDetailMomentHint();

    Observable<Response<QRCodeDomainResponse>> getQRShareDomain(@NonNull String url);

    Observable<Boolean> isConversationStickyTop(int conversationType, String conversationId);

    void setLatestContactForAtUserShare(User[] users);

    /**
     * Takes the same conversation type and id pair as isConversationStickyTop, plus the requested
     * pinned state, and emits a Boolean result.
     */
    Observable<Boolean> stickyConversationOnTop(int conversationType, String conversationId, boolean stickyTop);

    /**
     * Only the KsShareConfiguration argument lacks the NonNull annotation that the other two carry.
     */
    void showQrCodeDialog(@NonNull GifshowActivity gifshowActivity, @NonNull OperationModel operationModel, KsShareConfiguration ksShareConfiguration);
}
