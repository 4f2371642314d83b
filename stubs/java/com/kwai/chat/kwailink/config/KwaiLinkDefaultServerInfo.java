// Stands in for the IM link SDK's default server settings (the backup hosts and ports the link
// tries when it has no server list); the app only passes it through its IM config. There is no
// messaging server here, so it holds no addresses.
package com.kwai.chat.kwailink.config;

public class KwaiLinkDefaultServerInfo {
}
