package com.kwai.middleware.bizbase;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f11010f;
        private string() {}
    }
}
