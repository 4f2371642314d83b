/*
 * Supplies the dispatcher with a new GroupSignalRequest for each requested sub-biz key.
 */
package app.group.request;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class ClientDispatcher extends BizDispatcher<GroupSignalRequest> {
   @Override
   public GroupSignalRequest create(String subBiz) {
      return new GroupSignalRequest(subBiz);
   }
}
