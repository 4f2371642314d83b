/*
 * Turns a raw PacketData response into a Result2 holding a parsed protobuf nano message.
 * sendRequest is static and checks, in order: login (1000), network (1002), then a usable payload.
 * It parses the payload into a new instance of clazz, returning code 1005 if parsing or creating
 * the instance fails. In any other case it copies the packet's error code and message.
 * buildErrorPacket builds a PacketData with code 1004 from an exception.
 */
package app.im;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.message.model.Result2;

public abstract class GroupRequestClient {
    public final String name;

    public GroupRequestClient(String method) {
        this.name = method;
    }

    public PacketData buildErrorPacket(@NonNull Exception exception) {
        PacketData packetData = new PacketData();
        packetData.setErrorCode(1004);
        // A null exception gives an empty message, and a null exception message becomes empty
        // through emptyIfNull.
        packetData.setErrorMsg(exception != null ? TextUtils.emptyIfNull(exception.getMessage()) : "");
        return packetData;
    }

    public static <T extends MessageNano> Result2<T> sendRequest(PacketData data, Class<T> clazz) {
        if (!KwaiSignalManager.getInstance().getClientUserInfo().isLogin()) {
            StackTraceElement[] tes = Thread.currentThread().getStackTrace();
            if (tes != null && tes.length > 1) {
                MyLog.w("GroupClient", "Call method: " + tes[1].getMethodName() + ", user not login");
            } else {
                MyLog.w("GroupClient", "fail, user not login");
            }

            Result2 result = new Result2<>(1000);
            result.setText("user not login");
            return result;
        } else if (!NetworkUtils.hasNetwork(GlobalData.app())) {
            Result2 result = new Result2<>(1002);
            result.setText("no network");
            return result;
        } else if (data != null && data.getData() != null && data.getErrorCode() == 0) {
            try {
                // newInstance needs an accessible no-argument constructor. If it fails, the
                // generic catch returns 1005 with the exception text.
                T messageNano = clazz.newInstance();
                MessageNano.mergeFrom(messageNano, data.getData());
                return new Result2<>(0, messageNano);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                Result2 result = new Result2<>(1005);
                result.setText("InvalidProtocolBufferNanoException");
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                Result2 result = new Result2<>(1005);
                result.setText("Exception: " + e.getMessage());
                return result;
            }
        } else {
            // Example: a packet with error code 5 gives Result2(5) with the packet's message. A
            // null packet gives 10001 with "no response". A packet with code 0 but no payload also
            // lands here and gives code 0 with its error message.
            int code = data != null ? data.getErrorCode() : 10001;
            Result2 result = new Result2<>(code);
            result.setText(data != null ? data.getErrorMsg() : "no response");
            return result;
        }
    }
}
