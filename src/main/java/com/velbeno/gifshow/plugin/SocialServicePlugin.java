package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.http.response.ModifyUserResponse;
import com.velbeno.gifshow.http.response.ProfileFeedResponse;
import com.velbeno.gifshow.http.response.ShareHistoryResponse;
import com.velbeno.gifshow.http.response.WechatAuthResponse;
import com.velbeno.gifshow.model.response.LoginUserResponse;
import com.velbeno.gifshow.share.kwaitoken.TokenModel;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import i.c.q_2;

import java.util.Map;

import q.C;

import u.b.c_2;
import u.b.d_2;
import u.b.e_2;
import u.b.k_2;
import u.b.n_2;
import u.b.p_2;

public interface SocialServicePlugin extends Plugin {
    /**
     * Two paths start with "/rest/n/" and the rest with "n/". Keep each string exactly as written.
     */
    @e_2
    @n_2("/rest/n/share/history/delete")
    q_2<ActionResponse> deleteHistory(@c_2("photoIds") String photoIds);

    @e_2
    @n_2("n/tokenShare/token")
    q_2<Response<TokenModel>> tokenShareToken(@c_2("uri") String uri, @c_2("sharePlatform") int sharePlatform, @c_2("data") String data);

    @e_2
    @n_2("n/feed/liked ")
    q_2<Response<ProfileFeedResponse>> myFeedLikeList(@c_2("id") long id, @c_2("count") int count, @c_2("pcursor") String pcursor, @c_2("referer") String referer);

    @e_2
    @n_2("n/user/modify")
    q_2<Response<ModifyUserResponse>> changeUserInfo(@c_2("user_name") String userName, @c_2("user_sex") String userSex, @c_2("forceUnique") boolean forceUnique);

    /**
     * registerByPhone sends a caller-built map instead of named fields, so the caller owns the key
     * names.
     */
    @e_2
    @n_2("n/user/register/mobileV2")
    q_2<Response<LoginUserResponse>> registerByPhone(@d_2 Map<String, String> fields);

    @e_2
    @n_2("/rest/n/share/history")
    q_2<Response<ShareHistoryResponse>> shareHistory(@c_2("type") long type, @c_2("pcursor") String pcursor);

    @e_2
    @n_2("n/user/set")
    q_2<Response<ModifyUserResponse>> changeUserData(@c_2("op") String op, @c_2("data") String data);

    /**
     * This overload posts to the same "n/user/modify" path as the field version and adds one extra
     * part.
     */
    @k_2
    @n_2("n/user/modify")
    q_2<Response<ModifyUserResponse>> changeUserInfo(@p_2("user_name") String userName, @p_2("user_sex") String userSex, @p_2("forceUnique") boolean forceUnique, @p_2 C.c_2 part);

    @e_2
    @n_2("n/wechat/oauth2/authByCode")
    q_2<Response<WechatAuthResponse>> authWechatCode(@c_2("code") String code);
}
