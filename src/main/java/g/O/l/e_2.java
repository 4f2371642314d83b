package g.O.l;

import android.util.Pair;

import com.velbeno.retrofit.RetrofitConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The token signature every RetrofitConfig.Signature hands its computeTokenSignature to: the
 * SHA-256 of the token followed by its salt, in hex, sent as "__NStokensig".
 */
public final class e_2 {

    private e_2() {
    }

    public static Pair<String, String> a(RetrofitConfig.Signature signature, String token, String salt) {
        String joined = (token == null ? "" : token) + (salt == null ? "" : salt);
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(joined.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return new Pair<>("__NStokensig", sb.toString());
        } catch (NoSuchAlgorithmException e) {
            return new Pair<>("__NStokensig", "");
        }
    }
}
