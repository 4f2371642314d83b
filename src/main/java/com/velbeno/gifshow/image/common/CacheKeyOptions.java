package com.velbeno.gifshow.image.common;

/** What an image's cache key is made of: its whole URL, its path only, or its path with the CDN size. */
public enum CacheKeyOptions {
    URL,
    PATH,
    PATH_CDN_SIZE
}
