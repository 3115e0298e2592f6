/*
 * Carries the detail data for one project: text, cover and gallery images, a video id, the comment
 * count with the newest comment, a favourite flag, the service, coupons, plus-price display flags,
 * and the available specs. Values are read through getters. Only the favourite flag, the chosen
 * spec and the chosen service date and time have setters, so every other field keeps whatever was
 * placed in it when the object was filled, or stays null.
 */
package com.brarano.ui.consume.service;

import com.brarano.model.Coupon;
import com.brarano.model.ImageDto;
import com.brarano.ui.consume.SkuDto;
import com.brarano.ui.order.Comment;

import java.util.ArrayList;

public class ProjectDetail {

    private String id;
    private String title;
    private String description;
    private String cover;
    /**
     * The getters return these list instances themselves, not copies, so a caller that edits a
     * returned list changes this object.
     */
    private ArrayList<String> images;
    private ArrayList<ImageDto> detail_images;
    private String ali_video_id;
    private String comment_num;
    private Comment newComment;
    /**
     * Yes/no flags such as this one are kept as strings, so callers compare text rather than test
     * a boolean, and must handle null when the value was never filled.
     */
    private String is_love;
    private Service service;
    private ArrayList<Coupon> coupons;
    private String is_show_plus_price; //是否显示 plus 价格
    private String is_show_open_plus; //是否显示开通 plus

    //多规格
    private ArrayList<SkuDto> projects;
    /**
     * Meant to hold the spec chosen from projects, but the setter does not check membership, so
     * callers have to keep the two consistent themselves.
     */
    private SkuDto currentProject;

    //服务多规格
    private ArrayList<SkuDto> serviceProjects;

    /**
     * Date and time can be reassigned through setters, while the matching _desc fields have no
     * setters and keep the text they were filled with, so they can drift from a newly set value.
     */
    private String service_date;
    private String service_date_desc;
    private String service_time;
    private String service_time_desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getCover() {
        return cover;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<ImageDto> getDetail_images() {
        return detail_images;
    }

    public String getComment_num() {
        return comment_num;
    }

    public Comment getNewComment() {
        return newComment;
    }

    public String getIs_love() {
        return is_love;
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public Service getService() {
        return service;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public ArrayList<SkuDto> getProjects() {
        return projects;
    }

    public SkuDto getCurrentProject() {
        return currentProject;
    }

    public void setCurrentProject(SkuDto currentProject) {
        this.currentProject = currentProject;
    }

    public ArrayList<SkuDto> getServiceProjects() {
        return serviceProjects;
    }

    public String getService_date() {
        return service_date;
    }

    public void setService_date(String service_date) {
        this.service_date = service_date;
    }

    public String getService_date_desc() {
        return service_date_desc;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_time_desc() {
        return service_time_desc;
    }

    public String getIs_show_plus_price() {
        return is_show_plus_price;
    }

    public String getIs_show_open_plus() {
        return is_show_open_plus;
    }

    public void setIs_show_open_plus(String is_show_open_plus) {
        this.is_show_open_plus = is_show_open_plus;
    }
}
