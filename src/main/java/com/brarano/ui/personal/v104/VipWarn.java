/*
 * Warning content for VipWarnPop: separate detail lines followed by one closing explanation.
 */
package com.brarano.ui.personal.v104;

import java.util.ArrayList;

public class VipWarn {

    private String explain;
    private ArrayList<String> details;

    public String getExplain() {
        return explain;
    }

    public ArrayList<String> getDetails() {
        return details;
    }
}
