/*
 * Treats codes 0, 4 and 5 as success and every other code as failure.
 */
package app.im;

public final class SignalCodes {

    public static boolean isSuccessCode(int code) {
        return code == 0 || code == 4 || code == 5;
    }
}
