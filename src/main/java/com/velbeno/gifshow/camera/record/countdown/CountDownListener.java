package com.velbeno.gifshow.camera.record.countdown;

/** Hears a count down before a capture: each second left, its end, and its calling off. */
public interface CountDownListener {

    void onTick(int second);

    void onFinish();

    void onCancel();
}
