/*
 * Bundle key for the memory open parameter and two request codes.
 */
package com.velbeno.gifshow.memory;

public final class MemoryConstants {

    public static final String MEMORY_OPEN_PARAM_KEY = "MEMORY_OPEN_PARAM_KEY";

    public static final int SA_REQ_PUBLISH = 258;
    public static final int SA_REQ_EDIT = 257;

}
