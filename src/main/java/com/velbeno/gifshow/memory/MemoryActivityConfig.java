package com.velbeno.gifshow.memory;

import java.io.Serializable;

/** Server config of the memory (album recap) activity, kept as the shoot config gives it (no field is read). */
public class MemoryActivityConfig implements Serializable {
}
