/*
 * Holds one voice chat record: sender, target, private or group, sent or received, audio file
 * path, duration and the classic Bluetooth MAC of the watch. The no-argument and five-argument
 * constructors stamp the current time and the stored MAC. The full constructor takes both from its
 * arguments, for rebuilding saved records. toString leaves out the MAC and duration.
 */
package xfkj.fitpro.utils.chat;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

import xfkj.fitpro.utils.MySPUtils;

/**
 * 单条聊天记录
 */

public class ChatModel {
    /**
     * Creation time unless the full constructor or setDate replaces it.
     */
    private Date date;
    private long fromUserId;
    private long targetUserId;
    /**
     * 0 私聊 ,1 群聊
     */
    private byte chatType;
    /**
     * 0 发送，1 接收
     */
    private byte method;
    private String path;
    /**
     * Signed byte, so it holds -128 to 127; the shorter constructors leave it 0.
     */
    private byte duration;

    /**
     * MAC of the watch this record belongs to, read from MySPUtils unless passed in.
     */
    private String classicMac;

    public ChatModel() {
        date = TimeUtils.getNowDate();
        classicMac = MySPUtils.getClassicMac();
    }

    public ChatModel(long fromUserId, long targetUserId, byte chatType, byte method, String path) {
        date = TimeUtils.getNowDate();
        classicMac = MySPUtils.getClassicMac();
        this.fromUserId = fromUserId;
        this.targetUserId = targetUserId;
        this.chatType = chatType;
        this.method = method;
        this.path = path;
    }

    public ChatModel(Date date, long fromUserId, long targetUserId, byte chatType, byte method, String path,
                     String classicMac, byte duration) {
        // The arguments assigned below replace these first two values, so the record keeps the
        // given date and MAC.
        this.date = TimeUtils.getNowDate();
        this.classicMac = MySPUtils.getClassicMac();
        this.date = date;
        this.fromUserId = fromUserId;
        this.targetUserId = targetUserId;
        this.chatType = chatType;
        this.method = method;
        this.path = path;
        this.classicMac = classicMac;
        this.duration = duration;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public byte getChatType() {
        return chatType;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setChatType(byte chatType) {
        this.chatType = chatType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public byte getMethod() {
        return method;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMethod(byte method) {
        this.method = method;
    }

    @Override
    public String toString() {
        return "ChatModel{" +
                "date=" + date +
                ", fromUserId=" + fromUserId +
                ", targetUserId=" + targetUserId +
                ", chatType=" + chatType +
                ", method=" + method +
                ", path='" + path + '\'' +
                '}';
    }

    public String getClassicMac() {
        return classicMac;
    }

    public void setClassicMac(String classicMac) {
        this.classicMac = classicMac;
    }

    public byte getDuration() {
        return duration;
    }

    public void setDuration(byte duration) {
        this.duration = duration;
    }
}
