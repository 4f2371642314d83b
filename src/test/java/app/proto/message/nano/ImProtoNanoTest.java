package app.proto.message.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.proto.client.ClientInfoMessage;
import app.proto.im.message.RemindBody;
import app.proto.im.message.RemindInfo;
import com.google.protobuf.nano.MessageNano;
import org.junit.Test;

/** IM messages survive their wire form: a created session with its messages, and a delete's seqs. */
public class ImProtoNanoTest {
  @Test
  public void sessionCreateResponseRoundTrips() throws Exception {
    ForwardItem item = new ForwardItem();
    item.clientSeq = 1L << 40;
    item.target = "g1";
    item.text = "hello";
    item.content = new byte[] {1, 2, 3};
    item.receiptRequired = true;
    item.fromUser = new ClientInfoMessage();
    item.fromUser.uid = 42;
    item.reminders = new RemindInfo();
    item.reminders.bodies = new RemindBody[] {new RemindBody()};
    item.reminders.bodies[0].targetName = "bob";
    SessionCreateResponse response = new SessionCreateResponse();
    response.result = new ImSendResult();
    response.result.items = new ForwardItem[] {item, new ForwardItem()};
    response.result.unreadCount = 5;
    response.result.mute = true;

    SessionCreateResponse back = SessionCreateResponse.parseFrom(MessageNano.toByteArray(response));

    assertEquals(2, back.result.items.length);
    assertEquals(1L << 40, back.result.items[0].clientSeq);
    assertEquals("hello", back.result.items[0].text);
    assertArrayEquals(new byte[] {1, 2, 3}, back.result.items[0].content);
    assertTrue(back.result.items[0].receiptRequired);
    assertEquals(42, back.result.items[0].fromUser.uid);
    assertEquals("bob", back.result.items[0].reminders.bodies[0].targetName);
    assertNull(back.result.items[1].fromUser);
    assertEquals(5, back.result.unreadCount);
    assertTrue(back.result.mute);
  }

  @Test
  public void deleteRequestKeepsItsSeqs() throws Exception {
    DeleteRequest request = new DeleteRequest();
    request.targetType = 4;
    request.target = "g1";
    request.seqs = new long[] {1, 300, 70000};

    DeleteRequest back = DeleteRequest.parseFrom(MessageNano.toByteArray(request));

    assertEquals(4, back.targetType);
    assertEquals("g1", back.target);
    assertArrayEquals(new long[] {1, 300, 70000}, back.seqs);
  }
}
