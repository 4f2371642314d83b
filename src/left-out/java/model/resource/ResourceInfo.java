/*
 * Plain data holder for a resource entry: version, md5, flags, size, name, URL, dependencies and
 * lists of named values.
 */
package model.resource;

import proto.message.PlayerController;

public class ResourceInfo {
    public int version;
    public String md5;
    public int flags;
    public int size;
    public String name;
    public String url;
    public PlayerController[] dependencies;
    public ResourceFile[] resources;

    public static class ResourceFile {
        public String name;
        public String[] values;
    }
}
