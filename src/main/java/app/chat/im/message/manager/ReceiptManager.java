package app.chat.im.message.manager;

import app.group.request.MessageClient;
import app.proto.message.nano.ReceiptCount;

import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.bizbase.BizDispatcher;

import im.database.ImDatabase;
import im.group.GroupRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Read receipts of one sub business: asks the server how many have read each message that wants a
 * receipt and keeps the answer in the receipt table, where the message list reads it back.
 */
public class ReceiptManager {
    public static final BizDispatcher<ReceiptManager> INSTANCES = new BizDispatcher<ReceiptManager>() {
        @Override
        public ReceiptManager create(String biz) {
            return new ReceiptManager(biz);
        }
    };

    public final String subBiz;

    public ReceiptManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ReceiptManager getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public KwaiReceiptDao dao() {
        return ImDatabase.getInstance(subBiz).getReceiptDao();
    }

    public static List<Long> seqsOf(List<KwaiMsg> msgs) {
        List<Long> seqs = new ArrayList<>();
        if (msgs != null) {
            for (KwaiMsg msg : msgs) {
                if (msg != null) {
                    seqs.add(msg.getSeq());
                }
            }
        }
        return seqs;
    }

    /** The stored receipt rows of these messages of the target (createTime holds the message seq). */
    public List<GroupRecord> getReceiptStatus(String target, int targetType, List<KwaiMsg> msgs) {
        List<Long> seqs = seqsOf(msgs);
        if (target == null || seqs.isEmpty()) {
            return new ArrayList<>();
        }
        return dao().queryBuilder()
                .where(KwaiReceiptDao.Properties.Name.eq(target),
                        KwaiReceiptDao.Properties.CreateTime.in(seqs))
                .list();
    }

    /** Asks for the receipt counts on a background thread's behalf; same as sendReadReceipts. */
    public void reportReadReceipts(String target, int targetType, List<KwaiMsg> msgs) {
        sendReadReceipts(target, targetType, msgs);
    }

    /**
     * Asks the server for the read and unread counts of these messages on the caller's thread and
     * stores one row a message; without an answer nothing is stored.
     */
    public void sendReadReceipts(String target, int targetType, List<KwaiMsg> msgs) {
        List<Long> seqs = seqsOf(msgs);
        if (target == null || seqs.isEmpty()) {
            return;
        }
        List<ReceiptCount> counts = MessageClient.forSubBiz(subBiz).getReceiptCounts(target, targetType, seqs);
        if (counts == null || counts.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        List<GroupRecord> records = new ArrayList<>(counts.size());
        for (ReceiptCount count : counts) {
            records.add(new GroupRecord(null, target, (int) count.readCount, count.seq, now, count.seq,
                    count.unreadCount, count.readCount > 0));
        }
        dao().insertOrReplaceInTx(records);
    }
}
