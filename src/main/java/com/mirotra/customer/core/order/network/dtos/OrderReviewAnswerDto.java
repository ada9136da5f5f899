/*
 * Gson-mapped answer to one review question: its id and an integer vote.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

public class OrderReviewAnswerDto {
    @SerializedName("questionId")
    public String questionId;
    @SerializedName("vote")
    public Integer vote;
}
