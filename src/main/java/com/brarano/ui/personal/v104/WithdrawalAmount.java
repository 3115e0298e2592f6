/*
 * One fixed amount the balance screen offers for a withdrawal, with the checked flag of its grid
 * cell.
 */
package com.brarano.ui.personal.v104;

public class WithdrawalAmount {

    private String amount;
    private boolean checked;

    public WithdrawalAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
