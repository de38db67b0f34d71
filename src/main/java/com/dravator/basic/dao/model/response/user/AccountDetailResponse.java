/*
 * Holds balance and coin figures as four doubles and five ints beside the base response fields,
 * and passes them through a Parcel. Values are stored exactly as set; nothing here converts
 * between fields or checks any ratio.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class AccountDetailResponse extends BaseResponse {
    private double balance;
    private int balanceCoin;
    private int ratio;
    private int coin;
    private double money;
    private double coinToCashOut;
    private double cashOut;
    private int moneyRatio;
    private int coinOut;

    public double getBalance() {
        return balance;
    }

    public int getBalanceCoin() {
        return balanceCoin;
    }

    public double getCashOut() {
        return cashOut;
    }

    public int getCoin() {
        return coin;
    }

    public int getCoinOut() {
        return coinOut;
    }

    public double getCoinToCashOut() {
        return coinToCashOut;
    }

    public double getMoney() {
        return money;
    }

    public int getMoneyRatio() {
        return moneyRatio;
    }

    public int getRatio() {
        return ratio;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceCoin(int balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public void setCashOut(double cashOut) {
        this.cashOut = cashOut;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCoinOut(int coinOut) {
        this.coinOut = coinOut;
    }

    public void setCoinToCashOut(double coinToCashOut) {
        this.coinToCashOut = coinToCashOut;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMoneyRatio(int moneyRatio) {
        this.moneyRatio = moneyRatio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that BaseResponse(Parcel) consumes them before this class's
        // constructor continues. The nine values then follow in declaration order, which is not
        // the order of the getters.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.balance);
        dest.writeInt(this.balanceCoin);
        dest.writeInt(this.ratio);
        dest.writeInt(this.coin);
        dest.writeDouble(this.money);
        dest.writeDouble(this.coinToCashOut);
        dest.writeDouble(this.cashOut);
        dest.writeInt(this.moneyRatio);
        dest.writeInt(this.coinOut);
    }

    public AccountDetailResponse() {
    }

    /**
     * Reads doubles and ints in the same sequence as writeToParcel. Reading an int where a double
     * was written would misalign every value after it, without raising any error.
     */
    protected AccountDetailResponse(Parcel in) {
        super(in);
        this.balance = in.readDouble();
        this.balanceCoin = in.readInt();
        this.ratio = in.readInt();
        this.coin = in.readInt();
        this.money = in.readDouble();
        this.coinToCashOut = in.readDouble();
        this.cashOut = in.readDouble();
        this.moneyRatio = in.readInt();
        this.coinOut = in.readInt();
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static entry point Parcel uses to rebuild this type; newArray only allocates
     * a typed array.
     */
    public static final Creator<AccountDetailResponse> CREATOR = new Creator<AccountDetailResponse>() {
        @Override
        public AccountDetailResponse createFromParcel(Parcel source) {
            return new AccountDetailResponse(source);
        }

        @Override
        public AccountDetailResponse[] newArray(int size) {
            return new AccountDetailResponse[size];
        }
    };
}
