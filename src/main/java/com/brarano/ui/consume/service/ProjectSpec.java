/*
 * The specs a service cart line can switch to: the project's SKUs, as the cart's spec request
 * returns them.
 */
package com.brarano.ui.consume.service;

import com.brarano.ui.consume.SkuDto;

import java.util.ArrayList;

public class ProjectSpec {
    private ArrayList<SkuDto> projects;

    public ArrayList<SkuDto> getProjects() {
        return projects;
    }
}
