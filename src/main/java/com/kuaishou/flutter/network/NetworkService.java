package com.kuaishou.flutter.network;

import com.velbeno.retrofit.model.Response;

import i.c.r_2;

import java.util.Map;

/**
 * Contract only; how baseUrlStrategy chooses a host is left to implementations.
 */
public interface NetworkService {
    
    public r_2<Response<Map<String, Object>>> post(
            String baseUrlStrategy,
            Map<String, String> params);
}
