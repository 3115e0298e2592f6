/*
 * Holds the sign-in page data from the info response as read-only strings, including the counts
 * and the is_sign flag, with no setters.
 */
package com.brarano.ui.personal.v104;

public class SignInfo {
	private String nickname;
	private String avatar;
	private String date_week;
	private String is_sign;
	private String sign_count;
	private String credit_num;

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDate_week() {
		return date_week;
	}

	public String getIs_sign() {
		return is_sign;
	}

	public String getSign_count() {
		return sign_count;
	}

	public String getCredit_num() {
		return credit_num;
	}
}
