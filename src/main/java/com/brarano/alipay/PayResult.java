/*
 * The result the Alipay SDK hands back from payV2 as a map; the screens read its resultStatus
 * ("9000" is paid).
 */
package com.brarano.alipay;

import java.util.Map;

public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
