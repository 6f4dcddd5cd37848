/*
 * Carries one Bluetooth card between Android components as a Parcelable. writeToParcel flattens
 * the four fields, and the Parcel constructor reads them back through CREATOR.
 */
package com.mm.android.mobilecommon.entity.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bluetooth card of the account: its record id in the cloud, the card id a door reader knows it
 * by, the card number (the secret the phone proves to the reader) and its name.
 */
public class BlueCardInfo implements Parcelable {
    private String id;
    private long cardId;
    private String cardNo;
    private String cardName;

    public BlueCardInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, cardId, cardNo, cardName. Adding or
     * reordering a field on one side only would shift every later value, so both sides must change
     * together.
     */
    protected BlueCardInfo(Parcel in) {
        id = in.readString();
        cardId = in.readLong();
        cardNo = in.readString();
        cardName = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<BlueCardInfo> CREATOR = new Creator<BlueCardInfo>() {
        @Override
        public BlueCardInfo createFromParcel(Parcel in) {
            return new BlueCardInfo(in);
        }

        @Override
        public BlueCardInfo[] newArray(int size) {
            return new BlueCardInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(cardId);
        dest.writeString(cardNo);
        dest.writeString(cardName);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
