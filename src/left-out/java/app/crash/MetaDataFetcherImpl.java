/*
 * MetaDataFetcher passed to OOMKiller.init, only in the main process; it keeps its creating
 * monitor.
 */
package app.crash;

import com.kuaishou.oomkiller.app.MetaDataFetcher;

public class MetaDataFetcherImpl implements MetaDataFetcher {

    public final ExceptionMonitor host;

    public MetaDataFetcherImpl(ExceptionMonitor host) {
        this.host = host;
    }
}
