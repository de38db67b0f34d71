/*
 * Holds one gift record per gift and user pair in reward_gift_record_table, with a counter, two
 * countdown longs and a text saveTime. RewardGiftDaoImpl builds it through the no-argument
 * constructor and setters, and reads it through the getters when binding an insert.
 */
package com.dravator.basic.dao.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "reward_gift_record_table", primaryKeys = {"giftId", "userId"})
public class RewardGiftRecordData {
    @NonNull
    private String giftId;
    @NonNull
    private String userId;
    private int recordNum;
    private long countDownValue;
    private long countDownTime;
    // Nullable text. RewardGiftDao.deleteBefore compares it as a string, and a row whose saveTime
    // is null is never matched by that delete.
    private String saveTime;

    // Leaves giftId and userId null despite @NonNull, so set both keys before inserting.
    public RewardGiftRecordData() {
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public long getCountDownValue() {
        return countDownValue;
    }

    @NonNull
    public String getGiftId() {
        return giftId;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public String getSaveTime() {
        return saveTime;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCountDownValue(long countDownValue) {
        this.countDownValue = countDownValue;
    }

    public void setGiftId(@NonNull String giftId) {
        this.giftId = giftId;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    // Prints all six fields, quoting the string ones.
    @Override
    public String toString() {
        return "RewardGiftRecordData{" +
                "giftId='" + giftId + '\'' +
                ", userId='" + userId + '\'' +
                ", recordNum=" + recordNum +
                ", countDownValue=" + countDownValue +
                ", countDownTime=" + countDownTime +
                ", saveTime='" + saveTime + '\'' +
                '}';
    }
}
