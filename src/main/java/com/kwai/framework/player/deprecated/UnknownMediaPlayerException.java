/*
 * Exception carrying a media player's what and extra codes as fields and in its message.
 */
package com.kwai.framework.player.deprecated;

public class UnknownMediaPlayerException extends Exception {
	public int what;
	public int extra;

	public UnknownMediaPlayerException(int what, int extra) {
		super("what:" + what + " extra:" + extra);
		this.what = what;
		this.extra = extra;
	}
}
