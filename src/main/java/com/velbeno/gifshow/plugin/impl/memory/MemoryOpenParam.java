/*
 * Serializable parameter type with no fields, passed to buildMemoryIntent.
 */
package com.velbeno.gifshow.plugin.impl.memory;

import java.io.Serializable;

public class MemoryOpenParam implements Serializable {
}
