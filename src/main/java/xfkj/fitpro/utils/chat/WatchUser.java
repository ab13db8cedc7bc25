/*
 * Holds a user's id, nickname and type, and encodes them into the byte layout used by the device's
 * user list.
 */
package xfkj.fitpro.utils.chat;

import xfkj.fitpro.bluetooth.ByteUtil;
import xfkj.fitpro.utils.NumberUtils;

public class WatchUser {
    private long userId;
    /**
     * 用户昵称.
     */
    private String nickName;
    /**
     * 用户类型.
     */
    private byte userType;

    public WatchUser(long userId, String nickName, byte userType) {
        this.userId = userId;
        this.nickName = nickName;
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public byte getUserType() {
        return userType;
    }

    /**
     * Layout: the id bytes from ByteUtil.longToByte, one length byte, the nickname bytes in the
     * platform default charset, then the type byte; this matches
     * SynUserListHelper.watchUser2Bytes.
     */
    public byte[] encode(){

        byte[] bytes = ByteUtil.longToByte(getUserId());
        byte[] nickname = getNickName().getBytes();
        byte[] len = new byte[]{(byte)nickname.length};
        byte[] type = new byte[]{getUserType()};

        return NumberUtils.combineBytes(bytes,len, nickname, type);
    }

    @Override
    public String toString() {
        return "WatchUser{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", userType=" + userType +
                '}';
    }
}
