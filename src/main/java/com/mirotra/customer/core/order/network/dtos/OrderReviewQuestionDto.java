package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

/**
 * A review question as the server sends it, with any vote already given.
 */
public class OrderReviewQuestionDto {
    @SerializedName("questionId")
    public String questionId;
    @SerializedName("text")
    public String text;
    @SerializedName("vote")
    public Integer vote;

    public OrderReviewQuestionDto() {
    }

    /** The question's id and text, under the names the review sheet reads. */
    public String getId() {
        return questionId;
    }

    public String getQuestionText() {
        return text;
    }
}
