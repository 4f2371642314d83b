/*
 * Builds a new ChannelClient for each sub-biz key the dispatcher is asked for.
 */
package app.group.request;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class ChannelDispatcher extends BizDispatcher<ChannelClient> {
   @Override
   public ChannelClient create(String subBiz) {
      return new ChannelClient(subBiz);
   }
}
