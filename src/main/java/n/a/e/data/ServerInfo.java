/*
 * Plain data holder made of three public, mutable string fields.
 */
package n.a.e.data;

public class ServerInfo {
    public String label;
    public String tag;
    public String path;
}
