/*
 * Collects a command, a sub-business string and a payload through chained setters that each return
 * the same builder, then copies them into a new PacketData on every build call. Any field left
 * unset is passed on as null.
 */
package app.misc.util;

import com.kwai.chat.kwailink.data.PacketData;

/**
 * Packet数据辅助类
 *
 */
public class PacketBuilder {
    public String command;
    public String subBiz;
    public byte[] data;

    public PacketBuilder setCommand(String command) {
        this.command = command;
        return this;
    }

    public PacketBuilder setSubBiz(String subBiz) {
        this.subBiz = subBiz;
        return this;
    }

    public PacketBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public PacketData build() {
        PacketData packet = new PacketData();
        packet.setCommand(command);
        packet.setData(data);
        packet.setSubBiz(subBiz);
        return packet;
    }
}
