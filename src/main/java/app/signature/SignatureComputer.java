/*
 * Implements the Retrofit layer's signature hook with two methods. One builds a named value from
 * the parameter maps of a request. The other forwards a token string and a second string, along
 * with this instance, to a static helper and returns the pair it yields.
 */
package app.signature;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.zensarel.hlg.MainAppLike;
import com.velbeno.gifshow.util.CPU;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.utils.ParamsUtils;

import g.O.l.e_2;

import java.util.Map;

import okhttp3.Request;

import java.nio.charset.StandardCharsets;

public class SignatureComputer implements RetrofitConfig.Signature {

    @Override // com.velbeno.retrofit.RetrofitConfig.Signature
    public Pair<String, String> computeSignature(Request request, Map<String, String> entryMap, Map<String, String> map2) {
        // The joined request parameters are signed natively and sent as "sig".
        String paramsStr = TextUtils.join("", ParamsUtils.getParamList(entryMap, map2));
        // The parameter list is joined with no separator, so elements "x" and "y" become "xy".
        // UTF-8 fixes the bytes regardless of the device charset, and the app instance and SDK
        // level go along with them.
        return new Pair<>("sig", CPU.getClock(MainAppLike.Companion.getApp(), paramsStr.getBytes(StandardCharsets.UTF_8), Build.VERSION.SDK_INT));
    }

    @Override // com.velbeno.retrofit.RetrofitConfig.Signature
    public Pair<String, String> computeTokenSignature(String str, String str2) {
        // The pair comes straight from the helper, which receives this instance as its first
        // argument.
        return e_2.a(this, str, str2);
    }
}
