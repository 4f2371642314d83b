/*
 * Exception that stores an arbitrary caller-supplied object in the public payload field, alongside
 * its message.
 */
package kpg.decode.loader;

import g.k.b.a.g_2;

public class NativeLibraryException extends g_2 {

    public final Object payload;

    public NativeLibraryException(String msg, Object _payload) {
        super(msg);
        payload = _payload;
    }

}
