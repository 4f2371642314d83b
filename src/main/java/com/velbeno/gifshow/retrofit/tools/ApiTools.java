/*
 * Static helpers that read error codes out of Retrofit failures, normalize them into
 * ServerException, decide when retries stop, format errors for logs and test paging cursors.
 */
package com.velbeno.gifshow.retrofit.tools;

import com.velbeno.gifshow.exception.ServerException;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import retrofit2.HttpException;

public class ApiTools {
    public static final String NO_MORE = "no_more";

    public static ServerException convertServerException(Throwable th) {
        if (th instanceof KwaiException) {
            return new ServerException(((KwaiException) th).getErrorCode(), 0, th.getMessage());
        }
        // Reached for any input that is not a KwaiException, so th must be a ServerException here;
        // getErrorCode checks isServerException before calling.
        ServerException serverException = (ServerException) th;
        return new ServerException(serverException.errorCode, serverException.subCode, serverException.errorMessage);
    }

    public static int getErrorCode(Throwable th) {
        if (th instanceof KwaiException) {
            return ((KwaiException) th).mErrorCode;
        }
        if (th instanceof HttpException) {
            // An HTTP status such as 404 comes back in the same int as API codes.
            return ((HttpException) th).code();
        }
        if (isServerException(th)) {
            return convertServerException(th).errorCode;
        }
        // Any other throwable, for example a plain IOException, yields 0, which matches no
        // ApiStatus code.
        return 0;
    }

    public static boolean hasMore(String cursor) {
        // A null or empty cursor, or "no_more" (the NO_MORE value), means no further page; "abc"
        // returns true.
        return !TextUtils.isEmpty(cursor) && !"no_more".equals(cursor);
    }

    public static boolean isServerException(Throwable th) {
        return (th instanceof ServerException) || (th instanceof KwaiException);
    }

    public static boolean shouldDisableRetryApi(KwaiException ex) {
        if (ex == null) {
            return false;
        }
        int errorCode = ex.mErrorCode;
        // The literals equal ApiStatus codes 10, 13, 15, 16 and -997 to -999 but are not read from
        // those constants.
        return errorCode == 10 || errorCode == 13 || errorCode == 15 || errorCode == 16 || errorCode == -997 || errorCode == -998 || errorCode == -999;
    }

    public static String toString(@NonNull Throwable t) {
        String message;
        if (t instanceof KwaiException) {
            KwaiException ke = (KwaiException) t;
            // Example: message "fail", code 13 and mErrorMessage "busy" give
            // "fail;code=13;msg=busy".
            message = TextUtils.sanityCheckNull(ke.getMessage()) + ";code=" + ke.mErrorCode + ";msg=" + ke.mErrorMessage;
        } else {
            message = t.toString();
        }
        if (TextUtils.isEmpty(message)) {
            message = t.getMessage();
        }
        return TextUtils.emptyIfNull(message);
    }
}
