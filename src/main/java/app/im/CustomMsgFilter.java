/*
 * Deprecated predicate that decides whether a CustomMsg is accepted.
 */
package app.im;

import com.kwai.imsdk.msg.CustomMsg;

@Deprecated
public interface CustomMsgFilter {
    boolean accept(CustomMsg customMsg);
}
