package com.velbeno.xhook;

public final class R {}
