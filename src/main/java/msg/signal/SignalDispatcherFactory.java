/*
 * Creates the MessageSignal for each client key requested from its dispatcher.
 */
package msg.signal;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class SignalDispatcherFactory extends BizDispatcher<MessageSignal> {
    @Override
    public MessageSignal create(String clientId) {
        return new MessageSignal(clientId);
    }
}
