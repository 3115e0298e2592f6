/*
 * A Serializable value holding the wallet figures that WalletActivity and WithdrawActivity pass
 * between screens as the "wallet" extra.
 */
package com.brarano.ui.personal;

import com.brarano.model.Currency;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletInfo implements Serializable{
  /**
   * mi_currency : // 米币数量
   * feeaccount : // 可用余额
   * ali_account : // 支付宝账号
   * wx_account : // 微信账号
   * wx_realname : // 微信名称，支付提现使用
   * ali_realname : //支付宝账号真实名称，提现支付使用
   */

  private String mi_currency;
  /**
   * This is kept as text; WalletActivity rounds it for display, while WithdrawActivity shows it
   * and pastes it unchanged.
   */
  private String feeaccount;
  private String ali_account;
  private String wx_account;
  private String ali_realname;
  private String wx_realname;
  private ArrayList<Currency> listItems;
  /**
   * This is the only numeric field, so a missing value reads as 0.0 rather than null.
   */
  private double transfer_rato;
  /**
   * type selects the default payout method in WithdrawActivity: an empty value or "1" picks the
   * ali fields, and anything else picks the wx fields.
   */
  private String wx_openid, type;

  public String getMi_currency() {
    return mi_currency;
  }

  public String getFeeaccount() {
    return feeaccount;
  }

  public String getAli_account() {
    return ali_account;
  }

  public String getWx_account() {
    return wx_account;
  }

  public String getAli_realname() {
    return ali_realname;
  }

  public String getWx_realname() {
    return wx_realname;
  }

  public String getWx_openid() {
    return wx_openid;
  }

  public String getType() {
    return type;
  }

  public double getTransfer_rato() {
    return transfer_rato;
  }

  public ArrayList<Currency> getListItems() {
    return listItems;
  }

}
