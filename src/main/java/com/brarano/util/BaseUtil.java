/*
 * Static helpers the screens share: money arithmetic on the amounts the server sends as text
 * (exact, through BigDecimal; a blank or unreadable amount counts as 0), rounding for display,
 * short forms of large counts and distances, a two-decimal limit for money inputs, popups laid
 * over the status bar, and handing a phone number to the dialer or a place to a map app.
 */
package com.brarano.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BaseUtil {

    private static BigDecimal decimal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double add(String v1, String v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double subtract(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double multiply(String v1, String v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * The value with exactly scale decimals, rounded half up: round(28, 2) gives "28.00" and
     * round(5.985, 2) gives "5.99".
     */
    public static String round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String round(String value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A count below 10000 as it is; from 10000 on, in tens of thousands with one decimal and the
     * given unit ("万" or "w"): "12345" gives "1.2万". A blank count reads "0".
     */
    public static String trans2w(String count, String unit) {
        if (count == null || count.trim().isEmpty()) {
            return "0";
        }
        BigDecimal number = decimal(count);
        if (number.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return count;
        }
        return number.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).toPlainString() + unit;
    }

    /**
     * A distance in metres as text: below a kilometre in whole metres ("850m"), else in kilometres
     * with two decimals ("1.25km"). A blank distance reads "".
     */
    public static String getFitDistance(String distance) {
        if (distance == null || distance.trim().isEmpty()) {
            return "";
        }
        BigDecimal metres = decimal(distance);
        if (metres.compareTo(BigDecimal.valueOf(1000)) < 0) {
            return metres.setScale(0, RoundingMode.HALF_UP).toPlainString() + "m";
        }
        return metres.divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /**
     * Keeps at most two digits after the decimal point in a money input, and turns a leading "."
     * into "0.".
     */
    public static void afterDot2(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                }
            }
        });
    }

    /**
     * Lets the popup lay itself out over the whole screen, status bar included, when
     * needFullScreen is true.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        popupWindow.setClippingEnabled(!needFullScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupWindow.setIsLaidOutInScreen(needFullScreen);
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * Hands the place (longitude, latitude and name) to a map app; without one, a toast says so.
     */
    public static void toMap(String lng, String lat, String name) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name == null ? "" : name) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未安装地图应用");
        }
    }
}
