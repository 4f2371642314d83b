package app.chat.core;

/**
 * How ResourceUrlResolver turns a resource into urls: whether webp urls come first and whether the
 * backup rules of the resource type are added after the main one.
 */
public final class ResolveOptions {

    /** Main rule, then its backups; plain (not webp) urls. */
    public static final ResolveOptions DEFAULT = new ResolveOptions(false, true);

    public final boolean preferWebp;
    public final boolean withBackups;

    public ResolveOptions(boolean preferWebp, boolean withBackups) {
        this.preferWebp = preferWebp;
        this.withBackups = withBackups;
    }
}
