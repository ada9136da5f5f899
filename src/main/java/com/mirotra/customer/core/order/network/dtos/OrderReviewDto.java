/*
 * Gson-mapped review of an order: the order id, a free-text comment, an overall integer vote and a
 * list of per-question answers.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderReviewDto {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("comment")
    public String comment;

    @SerializedName("vote")
    public Integer vote;

    @SerializedName("answers")
    public List<OrderReviewAnswerDto> answers;
}
