/*
 * Holds one service result: a total count kept as a String, recommended channel types and a list
 * of service projects. No constructor or setter assigns the fields, so each getter may return
 * null.
 */
package com.brarano.ui.consume.service;

import com.brarano.model.TypeModel;

import java.util.ArrayList;

public class ServiceTypeProjectIndexInfo {

    private String totalCount;
    private ArrayList<TypeModel> recommendChannels;
    private ArrayList<ServiceProject> projects;

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<TypeModel> getRecommendChannels() {
        return recommendChannels;
    }

    public ArrayList<ServiceProject> getProjects() {
        return projects;
    }
}
