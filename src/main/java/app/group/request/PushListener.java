/*
 * Callback contract for pushed group record lists and for events carrying an id, a code and a
 * value.
 */
package app.group.request;

import im.group.GroupRecord;

import java.util.List;

public interface PushListener {
   void onPushPackets(List<GroupRecord> records);

   void onEvent(String id, int code, long value);
}
