/*
 * Loads one order's history details and review questions for the review screen, keyed by an order
 * id and an editable flag read from coordinator. The fetched order is held in detailedOrder, and
 * comment and vote are derived from it. loadOrderWithQuestions builds on loadOrder and copies
 * saved answer votes onto the fetched questions. submitReview sends a review through the review
 * repository.
 */
package com.mirotra.customer.core.order.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.B_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.e0_2;

import com.mirotra.customer.core.base.viewModels.BaseViewModel;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.order.errors.OrderNotFoundException;
import com.mirotra.customer.core.order.network.dtos.HistoryDetailedOrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderReviewAnswerDto;
import com.mirotra.customer.core.order.network.dtos.OrderReviewDto;
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto;
import com.mirotra.customer.core.order.network.responses.GetQuestionsResponse;

import java.util.List;
import java.util.Objects;

import rb.f_2;

public class OrderReviewViewModel extends BaseViewModel {
    private static final String TAG = "OrderReviewViewModel";

    private final E_2<HistoryDetailedOrderDto> detailedOrder = new E_2<>(null);
    public final B_2<String> comment;
    public final B_2<Integer> vote;

    public OrderReviewViewModel(Application application, androidx.lifecycle.N_2 parameters) {
        super(application, parameters);

        // Both mappings yield null until an order with a review is present, so consumers must
        // handle a null comment and vote.
        comment = e0_2.g(detailedOrder,
                orderWithReview -> orderWithReview != null && orderWithReview.orderReview != null ? orderWithReview.orderReview.comment
                        : null);

        vote = e0_2.g(detailedOrder,
                orderWithReview -> orderWithReview != null && orderWithReview.orderReview != null ? orderWithReview.orderReview.vote
                        : null);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public f_2<List<OrderReviewQuestionDto>> loadOrderWithQuestions(boolean cacheResult) {
        return loadOrder(cacheResult)
                .l(c -> getPosApplication().getAppComponent().getReviewRepository().getQuestions(c.store.id, c.orderType)
                        .p(questions -> {
                            // The cast throws ClassCastException if the repository emits any other
                            // type.
                            GetQuestionsResponse response = (GetQuestionsResponse) questions;
                            List<OrderReviewQuestionDto> results = response.result.results;
                            // Votes are merged only when questions came back and the order has
                            // saved answers; otherwise results are returned untouched, even when
                            // null. Example: questions A and B with one answer voting 4 for B
                            // leave A unchanged and set B's vote to 4. If two answers share a
                            // question id, the later one wins.
                            if (results != null && results.size() > 0 && c.orderReview != null && c.orderReview.answers != null) {
                                for (OrderReviewQuestionDto q : results) {
                                    for (OrderReviewAnswerDto answer : c.orderReview.answers) {
                                        if (Objects.equals(q.questionId, answer.questionId)) {
                                            q.vote = answer.vote;
                                        }
                                    }
                                }
                            }

                            return results;
                        }));
    }

    public f_2<HistoryDetailedOrderDto> loadOrder(boolean cacheResult) {
        String orderId = getOrderId();
        // An empty or null id short-circuits with OrderNotFoundException and no repository call.
        if (TextUtils.isEmpty(orderId)) {
            return f_2.k(new OrderNotFoundException());
        }

        HistoryDetailedOrderDto order = detailedOrder.e();
        // Only a non-null cached order with cacheResult true skips the repository; cacheResult
        // false always refetches.
        if (order != null && cacheResult) {
            return f_2.n(order);
        }

        return getPosApplication().getAppComponent().getOrderRepository().getHistoryOrder(orderId)
                .i(detailedOrder::o);
    }

    public f_2<OrderReviewDto> submitReview(OrderReviewDto review) {
        return getPosApplication().getAppComponent().getReviewRepository().submitReview(review)
                .g(Logger::logException);
    }

    public String getOrderId() {
        return (String) coordinator.b("order_id");
    }

    public boolean isEditable() {
        Boolean isEditable = (Boolean) coordinator.b("is_editable");
        // A missing flag counts as not editable.
        return isEditable != null ? isEditable : false;
    }
}
