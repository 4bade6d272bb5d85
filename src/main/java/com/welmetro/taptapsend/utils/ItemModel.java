package com.welmetro.taptapsend.utils;

/**
 * One page of the Home tab's exchange carousel: the country, its rate and its flag image.
 */
public class ItemModel {
    private final String title;
    private final String description;
    private final String imageUrl;

    public ItemModel(String title, String description, String imageUrl, String exhar) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
