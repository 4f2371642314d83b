package com.velbeno.gifshow.prettify.network;

import com.kwai.middleware.azeroth.net.response.AzerothResponse;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.prettify.network.filter.FilterGroupResponseAzeroth;

import i.c.q_2;

import u.b.c_2;
import u.b.e_2;
import u.b.n_2;

/**
 * Paths are resolved against the client that AzerothNetworkBuilder builds for each sub-business.
 */
public interface ZtPrettifyApiService {

  /**
   * entry is sent under the parameter name "entry".
   */
  @e_2
  @n_2("/rest/zt/material/filter/group")
  q_2<AzerothResponse<FilterGroupResponseAzeroth>> getFilterByGroup(
      @c_2("entry") int entry);

  @n_2("/rest/zt/material/makeup")
  q_2<AzerothResponse<MakeupResponse>> getMakeupEvdeLia();
}
