/*
 * Logout event that can be created only through its builder, which copies the switch-account flag
 * into a final field.
 */
package com.velbeno.gifshow.events;

public class LogoutEvent {

    public final boolean isSwitchAccount;

    private LogoutEvent(LogoutEventBuilder builder) {
        isSwitchAccount = builder.isSwitchAccount;
    }

    public static class LogoutEventBuilder {

        public boolean isSwitchAccount;

        public LogoutEventBuilder setIsSwitchAccount(boolean isSwitchAccount) {
            this.isSwitchAccount = isSwitchAccount;
            return this;
        }

        public LogoutEvent build() {
            // Each build creates a new event, so later changes to the builder leave events already
            // built unchanged.
            return new LogoutEvent(this);
        }
    }
}
