/*
 * Holds one system message as five strings and moves it between screens through Android's Parcel.
 * writeToParcel and the Parcel constructor form a pair: both walk type, title, content, createTime
 * and actionStr in that one order. CREATOR calls the constructor to rebuild each entry of an
 * unpacked list, or newArray to size an array. type decides how actionStr is to be read, but
 * nothing here checks or parses either field, nor turns createTime into a number.
 */
package com.bradeza.mengjie.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system message. type: "1" coupon offer (actionStr is a JSON string {"couponType","groupId"}), "4"
 * event. createTime is epoch milliseconds as text. Parcelable: the list goes to MessageActivity as the
 * "infoList" extra.
 */
public class MessageInfo implements Parcelable {

    private String type;
    private String title;
    private String content;
    private String createTime;
    private String actionStr;

    /**
     * Kept explicit because the Parcel constructor would otherwise leave the class without a
     * no-argument constructor.
     */
    public MessageInfo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActionStr() {
        return actionStr;
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
    }

    /**
     * Zero means the parcel holds no file descriptors, only the five strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.actionStr);
    }

    /**
     * Any new field must be added here and in writeToParcel at the same position, or every later
     * field shifts by one when the list is unpacked.
     */
    protected MessageInfo(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.actionStr = in.readString();
    }

    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };
}
