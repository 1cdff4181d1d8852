/*
 * Plain holder for a withdrawal summary. The amounts stay as strings exactly as received, and
 * nothing here parses or adds them.
 */
package com.brirolin.baselib.bean;

/**
 * cash_hand_money	String	no	待提现余额
 * cash_total_money	String	no	累计提现
 * cash_status	int	no	是否设置结算账号 1 是 0 否
 * money
 */
public class CashInfoBean {
    /**
     * money is not in the list above, and it is stored and returned unchanged.
     */
    private String money;
    private String cash_total_money;
    private String cash_hand_money;
    /**
     * An int, so it reads 0 when never set, which is the "no" value in the list above.
     */
    private int cash_status;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCash_total_money() {
        return cash_total_money;
    }

    public void setCash_total_money(String cash_total_money) {
        this.cash_total_money = cash_total_money;
    }

    public String getCash_hand_money() {
        return cash_hand_money;
    }

    public void setCash_hand_money(String cash_hand_money) {
        this.cash_hand_money = cash_hand_money;
    }

    public int getCash_status() {
        return cash_status;
    }

    public void setCash_status(int cash_status) {
        this.cash_status = cash_status;
    }
}
