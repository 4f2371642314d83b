// Stands in for the native frame buffer library's buffer kept in native memory (the decoder fills it natively).
package com.velbeno.gifshow.media.buffer;

public abstract class NativeBuffer extends VideoBuffer {
}
