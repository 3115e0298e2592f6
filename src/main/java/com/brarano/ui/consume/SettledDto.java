/*
 * A settled merchant (shop or service) as a list or a scanned payment code returns it: id, name,
 * logo, followers, coordinates and distance from the user. Serializable, because a scan hands it
 * to the payment screen as the "data" extra.
 */
package com.brarano.ui.consume;

import java.io.Serializable;

public class SettledDto implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String focus_num;
    private String lng;
    private String lat;
    /**
     * Distance from the user as the server computes it; BaseUtil.getFitDistance formats it.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getFocus_num() {
        return focus_num;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getDistance() {
        return distance;
    }
}
