/*
 * One bookable day of a service project: the date sent with an order ("2024-05-01"), its label
 * shown to the user ("周三") and the free time slots of that day ("09:00"...), as
 * Project/time lists them for a SKU.
 */
package com.brarano.ui.consume.service;

import java.util.ArrayList;

public class ProjectTime {
    private String date;
    private String week;
    private ArrayList<String> times;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public ArrayList<String> getTimes() {
        return times;
    }
}
