/*
 * Takes a ProtoEmptyNano and returns one, so an implementation can transform or replace the
 * message.
 */
package com.velbeno.gifshow.interfaces;

import app.stat.proto.ProtoEmptyNano;

public interface PymkEventWrapper {
    ProtoEmptyNano wrap(ProtoEmptyNano emptyNano);
}
