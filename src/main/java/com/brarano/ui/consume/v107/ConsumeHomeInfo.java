/*
 * Holds the home-screen payload of banners, main channels and top channels. It has no setters or
 * constructor, so each list stays null unless filled from outside.
 */
package com.brarano.ui.consume.v107;

import com.brarano.model.TypeModel;
import com.brarano.ui.consume.BannerDto;

import java.util.ArrayList;

public class ConsumeHomeInfo {

    private ArrayList<BannerDto> banners;
    private ArrayList<TypeModel> mainChannels;
    private ArrayList<BannerDto> topChannels;

    public ArrayList<BannerDto> getBanners() {
        return banners;
    }

    public ArrayList<TypeModel> getMainChannels() {
        return mainChannels;
    }

    public ArrayList<BannerDto> getTopChannels() {
        return topChannels;
    }
}
