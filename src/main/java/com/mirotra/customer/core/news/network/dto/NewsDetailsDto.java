/*
 * Gson-mapped detail record for one news item. getId returns newsId, so the record meets the
 * Identifiable contract.
 */
package com.mirotra.customer.core.news.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;

import java.util.Date;

public class NewsDetailsDto implements Identifiable {
    @SerializedName("newsId")
    public String newsId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * The JSON key is imageId, so this field holds an image identifier, not image data.
     */
    @SerializedName("imageId")
    public String image;

    @SerializedName("body")
    public String body;

    /**
     * Gson converts this into a Date using the date handling of whichever Gson instance decodes
     * the response.
     */
    @SerializedName("publishDate")
    public Date publishDate;

    @SerializedName("keywords")
    public String keywords;

    @SerializedName("redirectUrl")
    public String redirectUrl;

    @SerializedName("h1")
    public String h1;
    @Override
    public String getId() {
        return newsId;
    }
}
