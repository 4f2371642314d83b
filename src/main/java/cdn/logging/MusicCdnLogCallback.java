/*
 * Specializes the CDN load-stat reporter so each event also carries the music detail package given
 * at construction and the URL package Logger reports as current.
 */
package cdn.logging;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.Logger;

public class MusicCdnLogCallback extends CdnLogCallback {
    public final ClientContent.MusicDetailPackage musicDetailPackage;

    public MusicCdnLogCallback(int resourceType, boolean enabled, int rank, ClientContent.MusicDetailPackage musicDetailPackage) {
        super(resourceType, enabled, rank);
        this.musicDetailPackage = musicDetailPackage;
    }

    @Override
    public void fillEvent(ClientStat.CdnResourceLoadStatEvent event) {
        // The base hook runs first, so these two fields are set after anything it writes.
        super.fillEvent(event);
        event.musicDetailPackage = this.musicDetailPackage;
        // The URL is read when the report task runs on TaskExecutor, not when the callback was
        // built, so it reflects the screen current at report time.
        event.urlPackage = Logger.getCurrentUrl();
    }
}
