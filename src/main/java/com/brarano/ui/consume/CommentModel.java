/*
 * Carries a review summary, which is a set of counts stored as strings, together with the list of
 * reviews. The class has only getters, with no setters or constructor, so the fields hold whatever
 * was written into them from outside these methods.
 */
package com.brarano.ui.consume;

import com.brarano.ui.order.Comment;

import java.util.ArrayList;

public class CommentModel {

    /**
     * Counts are strings, so callers must parse them before doing any arithmetic.
     */
    private String allCount;
    private String goodCount;
    private String middleCount;
    private String badCount;
    private String imageCount;
    private String totalCount;
    /**
     * Null when nothing filled it, so callers should check before handing it to CommentLvAdapter.
     */
    private ArrayList<Comment> listItems;

    public String getAllCount() {
        return allCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public String getMiddleCount() {
        return middleCount;
    }

    public String getBadCount() {
        return badCount;
    }

    public String getImageCount() {
        return imageCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<Comment> getListItems() {
        return listItems;
    }
}
