/*
 * Gson-mapped entry of the news list, carrying the same fields as NewsDetailsDto. newsId also
 * serves as the Identifiable id.
 */
package com.mirotra.customer.core.news.network.dto;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;

import java.util.Date;

public class NewsDto implements Identifiable {
    @SerializedName("newsId")
    public String newsId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Filled from the JSON key imageId, so it carries an identifier for the picture rather than
     * the picture itself.
     */
    @SerializedName("imageId")
    public String image;

    @SerializedName("body")
    public String body;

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
