package com.velbeno.page.router;

public final class R {
}
