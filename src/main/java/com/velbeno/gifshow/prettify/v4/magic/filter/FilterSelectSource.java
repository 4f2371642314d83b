/*
 * Tags where a filter selection came from, passed on to listeners.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

public enum FilterSelectSource {
    MAGIC,

    /**
     * 在本面板内选择的
     */
    FILTER
}
