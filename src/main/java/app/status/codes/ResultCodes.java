/*
 * Static checks on int result codes, plus the key format shared with ConversationCache. 100 is OK,
 * and 100 to 199 is the info range, in which 198 counts as rejected. isTransient is true for the
 * range except 198: 150 and 100 pass, while 198 and 200 do not.
 */
package app.status.codes;

public class ResultCodes {
    public static boolean isOkCode(int code) {
        return isCodeOk(code);
    }

    public static boolean isFailed(int code) {
        return 2 == code;
    }

    public static boolean isTransient(int code) {
        return !isRejected(code) && isInfoRange(code);
    }

    public static boolean isRejected(int code) {

        return 198 == code;
    }

    public static boolean isUnknown(int code) {

        return -1 == code;
    }

    public static boolean isPending(int code) {

        return code == 1;
    }

    public static boolean isInfoRange(int code) {
        return code >= 100 && code <= 199;
    }

    public static boolean isCodeOk(int code) {
        return code == 100;
    }

    public static boolean isCode11(int code) {
        return code == 11;
    }

    public static boolean isCode101(int code) {
        return code == 101;
    }

    public static boolean isCode1(int code) {
        return code == 1;
    }

    /**
     * Joins with an underscore: ("abc", 3) gives "abc_3".
     */
    public static String buildKey(String fmt, int type) {
        return fmt + "_" + type;
    }

}
