/*
 * Names custom request parameters as Key2 constants, each pairing a string name with a value
 * class.
 */
package app.vcamera.mode;

public class RepeatingKeys {

    /**
     * Key2 does not override equals or hashCode, so maps keyed by it, such as ModeInfo.keyValues,
     * match only the same instance; use these constants as keys.
     */
    public static class Key2<T> {
        public String name;
        public Class<T> type;

        public Key2(String name, Class<T> type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Some keys hold a primitive class such as long.class and others a boxed or array class, and
     * consumers see type exactly as given.
     */
    public static final Key2<Long> detectKey =
            new Key2<>("vivo.preview.detect", long.class);

    // super eis
    public static final Key2<Integer> superEisKey =
            new Key2<>("vivo.record.super.eis.enable", int.class);

    public static final Key2<Boolean> eisModeKey =
            new Key2<>("vivo.record.eis.mode.enable", boolean.class);

    // eis
    public static final Key2<Boolean> eisKey =
            new Key2<>("vivo.record.eis", boolean.class);

    public static final Key2<Integer[]> fpsKey =
            new Key2<>("vivo.record.fps", Integer[].class);

    public static final Key2<Integer> videoResolutionKey =
            new Key2<>("vivo.control.videoResolution", Integer.class);

    // 视频防抖
    public static final Key2<Boolean> videoStabilizationKey =
            new Key2<>("vcamsdk.repeating.VideoStabilization", Boolean.class);

    // super eis
    public static final Key2<Integer> videoSuperEisKey =
            new Key2<>("vcamsdk.session.parameter.video_super_eis", Integer.class);


}
