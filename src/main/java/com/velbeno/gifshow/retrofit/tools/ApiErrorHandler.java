/*
 * Recovers the okhttp Request behind a failed Retrofit call and reduces it to a URL, host or IP
 * string for error reporting. getRequest does the lookup. getHost and getUrl format its url, and
 * getIp resolves the getUrl string through NetworkUtils. When no request is found, these return an
 * empty string rather than null.
 */
package com.velbeno.gifshow.retrofit.tools;

import com.velbeno.gifshow.util.ThrowableUtils;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.RetrofitException;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import okhttp3.Request;

import retrofit2.HttpException;

public class ApiErrorHandler
  implements ApiStatus
{
  @NonNull
  public static String getHost(Throwable throwable)
  {
    Request request = getRequest(throwable);
    if ((request != null) && (request.url() != null)) {
      return TextUtils.sanityCheckNull(request.url().host());
    }
    return "";
  }
  
  @NonNull
  public static String getIp(Throwable throwable)
  {
    return TextUtils.sanityCheckNull(NetworkUtils.getIp(getUrl(throwable)));
  }
  
  public static Request getRequest(Throwable throwable)
  {
    // A direct HttpException with a raw response wins, then a direct RetrofitException, then this
    // KwaiException found by ThrowableUtils.findThrowable; the two instanceof checks look only at
    // the throwable itself.
    KwaiException kwaiException = (KwaiException)ThrowableUtils.findThrowable(throwable, KwaiException.class);
    Request request;
    if ((kwaiException != null) && (kwaiException.mResponse.raw() != null)) {
      request = kwaiException.mResponse.raw().request();
    } else {
      request = null;
    }
    if ((throwable instanceof HttpException))
    {
      HttpException httpException = (HttpException)throwable;
      if (httpException.response().raw() != null) {
        return httpException.response().raw().request();
      }
    }
    if ((throwable instanceof RetrofitException)) {
      return ((RetrofitException)throwable).mRequest;
    }
    return request;
  }
  
  @NonNull
  public static String getUrl(Throwable throwable)
  {
    Request request = getRequest(throwable);
    if ((request != null) && (request.url() != null)) {
      return request.url().toString();
    }
    return "";
  }
}
