package com.velbeno.gifshow.prettify.v4.prettify;

import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.retrofit.model.Response;

import i.c.q_2;

import u.b.c_2;
import u.b.e_2;
import u.b.n_2;

public interface PrettifyApiService {
    /**
     * The trigger value is sent under the key "entrance".
     */
    @e_2
    @n_2("/rest/n/evdeLia/makeup/guide")
    q_2<Response<PrettyGuideResponse>> getPrettyGuide(@c_2("entrance") int guideTrigger);

    /**
     * This takes the same kind of value as getPrettyGuide, but under the key "entry".
     */
    @e_2
    @n_2("n/evdeLia/makeup/filterByGroup")
    q_2<Response<FilterGroupResponse>> getFilterByGroup(@c_2("entry") int guideTrigger);

    @n_2("n/evdeLia/makeup")
    q_2<Response<MakeupResponse>> getMakeupEvdeLia();
}
