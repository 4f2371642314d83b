package com.velbeno.gifshow.plugin;

import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.plugin.Plugin;

import i.c.q_2;

import u.b.c_2;

public interface ZTServiceApiPlugin extends Plugin {
    /**
     * kpn, subBiz and kpf are the literal field names sent with the request.
     */
    q_2<Response<String>> shareId(@c_2("kpn") String kpn, @c_2("subBiz") String subBiz, @c_2("kpf") String kpf);
}
