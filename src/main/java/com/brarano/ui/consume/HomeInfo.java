/*
 * Data for the consume home screen: the banners, the top channel strings and the main channel
 * categories, filled by deserialization and exposed only through getters.
 */
package com.brarano.ui.consume;

import com.brarano.model.TypeModel;

import java.util.ArrayList;

public class HomeInfo {
    private ArrayList<BannerDto> banners;
    private ArrayList<String> topChannels;
    private ArrayList<TypeModel> mainChannels;

    public ArrayList<BannerDto> getBanners() {
        return banners;
    }

    public ArrayList<TypeModel> getMainChannels() {
        return mainChannels;
    }

    public ArrayList<String> getTopChannels() {
        return topChannels;
    }
}
