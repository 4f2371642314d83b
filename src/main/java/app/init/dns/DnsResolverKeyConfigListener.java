/*
 * Key-config callback that passes each received config, together with the DNS resolver init module
 * captured at construction, to that module's static update method. Errors go to a static handler
 * that receives this listener and the throwable.
 */
package app.init.dns;

import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;
import com.velbeno.gifshow.init.module.DnsResolverInitModule;

import app.network.keyconfig.l_2;
import app.network.keyconfig.m_2;

public final class DnsResolverKeyConfigListener implements l_2.b_2 {
    private final DnsResolverInitModule dnsResolverModule;

    public DnsResolverKeyConfigListener(DnsResolverInitModule dnsResolverInitModule) {
        this.dnsResolverModule = dnsResolverInitModule;
    }

    @Override
    public final void a(KeyConfig keyConfig) {
        DnsResolverInitModule.updateKeyConfig(this.dnsResolverModule, keyConfig);
    }

    @Override
    public void onError(Throwable th) {
        m_2.a(this, th);
    }
}
