package com.velbeno.gifshow.util.resource;

/**
 * A downloadable font (text stickers' fonts); ResourceManager logs its downloads under the font
 * resource type.
 */
public interface FontCategory extends BaseCategory {
}
