/*
 * Declares how callers obtain a non-null CdnLogCallback from an enabled flag and an int.
 */
package cdn.logging;

import androidx.annotation.NonNull;

public interface CdnLogCallbackFactory {
    @NonNull
    CdnLogCallback build(boolean enabled, int i);
}
