package cdn.logging;

import d.b.a_2;

/**
 * Supplies a CdnLogCallback from an enabled flag and an int.
 */
public interface CdnLogCallbackFactory {
    @a_2
    CdnLogCallback build(boolean enabled, int i);
}
