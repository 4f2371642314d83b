/*
 * Computes a request signature by passing the request's HTTP method, a URL string, the POST
 * parameters and cookies, plus the current user service ID, to the PassportManager singleton, and
 * returns it as a name/value pair named __clientSign.
 */
package com.velbeno.retrofit.passport;

import android.util.Pair;

import com.velbeno.passport.PassportManager;
import com.velbeno.retrofit.RetrofitConfig;

import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Request;

public class RetrofitPassportSignature implements RetrofitConfig.Signature {
  @Override
  public Pair<String, String> computeSignature(Request request, Map<String, String> postParams, Map<String, String> cookie) {
    String method = request.method();
    String url = request.url().d();

    String sign = PassportManager.getInstance().createSignature(PassportManager.getInstance().getUserServiceID(), method, url, postParams, cookie);
    return new Pair<>("__clientSign", new String(sign.getBytes(), Charset.forName("UTF-8")));
  }
}
