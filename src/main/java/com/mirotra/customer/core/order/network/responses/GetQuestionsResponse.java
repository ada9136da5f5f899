/*
 * Gson shape of the response carrying order review questions: the base response's typed payload is
 * a QuestionsResult whose JSON results array becomes a list of OrderReviewQuestionDto.
 */
package com.mirotra.customer.core.order.network.responses;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto;

import java.util.List;

public class GetQuestionsResponse extends PosBaseResponse<GetQuestionsResponse.QuestionsResult> {

    public static class QuestionsResult {
        @SerializedName("results")
        public List<OrderReviewQuestionDto> results;
    }
}
