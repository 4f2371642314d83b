package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import d.b.a_2;

import java.util.List;

public abstract class MessageListCallback {
    /**
     * Starts at zero. Nothing in this class changes it after that.
     */
    public int count = 0;

    public abstract void onMessages(int result, @a_2 List<KwaiMsg> msgs);

    public int getCount() {
        return this.count;
    }
}
