/*
 * Displays and submits an order review: an overall star rating, a comment, and a row with its own
 * rating bar for each review question. The data lives in an OrderReviewViewModel scoped to the
 * activity. Its comment and vote values fill the inputs, and the view model's isEditable decides
 * whether anything can be changed or submitted. Questions load with loading, content and error
 * states and can be retried. Each question row writes its star value back into its question
 * object, and submitReview turns the overall rating, the comment and those stored votes into one
 * OrderReviewDto.
 */
package com.mirotra.customer.core.order.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.order.activities.OrderReviewActivity;
import com.mirotra.customer.core.order.model.OrderReviewViewModel;
import com.mirotra.customer.core.order.network.dtos.OrderReviewAnswerDto;
import com.mirotra.customer.core.order.network.dtos.OrderReviewDto;
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import errors.ErrorMessages;
import rx.android.schedulers.AndroidSchedulers;

public class OrderReviewFragment extends BaseFragment {

    private static final String TAG = "ReviewFragment";

    private RatingBar ratingBar;
    private Button submitButton;
    private LinearLayout questionsContainer;
    private TextView messageText;
    private EditText commentInput;
    private LinearLayout ratingContainer;
    private StateViewController progressHelper;

    private OrderReviewViewModel reviewViewModel;
    /**
     * The question objects from the last successful load. Rating changes are written into these
     * objects, and submitReview reads the votes from them.
     */
    private List<OrderReviewQuestionDto> questions;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public static OrderReviewFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_review);
        OrderReviewFragment fragment = new OrderReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(View view) {
        commentInput = findView(R.id.review_comment);
        ratingBar = findView(R.id.review_rating_bar);
        // The message view receives the error text when loading the questions fails.
        messageText = findView(R.id.txt_edit_loyalty_points_info);
        submitButton = findView(R.id.review_submit_button);
        submitButton.setOnClickListener(v -> submitReview());
        questionsContainer = findView(R.id.review_questions_container);
        ratingContainer = findView(R.id.review_rating_container);
        // Retry runs loadQuestions again, which clears and rebuilds every question row.
        setClickListenerById(R.id.review_info_retry_button, v -> loadQuestions());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackScreen("mirotra.customer.order.feedback");

        progressHelper = new StateViewController.Builder()
                .setContentView(view.findViewById(R.id.edit_loyalty_points_container))
                .setErrorView(view.findViewById(R.id.edit_loyalty_points_error_layout))
                .setLoadingView(view.findViewById(R.id.edit_loyalty_points_loading_layout))
                .setEnterAnimation(R.anim.error_enter)
                .setExitAnimation(R.anim.error_exit)
                .build();
        // Scoping the view model to the activity means the activity and its other fragments share
        // one instance with this fragment.
        reviewViewModel = new ViewModelProvider(requireActivity()).get(OrderReviewViewModel.class);

        reviewViewModel.comment.observe(getViewLifecycleOwner(), comment -> commentInput.setText(comment));
        // A null vote is shown as zero stars.
        reviewViewModel.vote.observe(getViewLifecycleOwner(), vote -> ratingBar.setRating(vote != null ? vote : 0));

        // When the review is not editable, the comment is disabled, the main rating bar is
        // display-only, the rating container is hidden, and no toolbar button is added.
        boolean isEditable = reviewViewModel.isEditable();
        commentInput.setEnabled(isEditable);
        ratingBar.setIsIndicator(!isEditable);
        ratingContainer.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        if (isEditable) {
            // The toolbar checkmark gives a second way to submit. It calls the same submitReview
            // as the button in the layout.
            ImageView submitButton = (ImageView) LayoutInflater.from(requireContext()).inflate(R.layout.toolbar_checkmark_button, null);
            ((OrderReviewActivity) requireActivity()).addToolbarButton(submitButton);
            submitButton.setOnClickListener(v -> submitReview());
        }
        loadQuestions();
    }

    private void loadQuestions() {
        reviewViewModel.loadOrderWithQuestions(false)
                .h(() -> progressHelper.showLoading())
                .r(AndroidSchedulers.mainThread())
                .y(
                        orderReviewQuestionDtos -> {
                                    progressHelper.showContent();
                                    // Old rows are removed first, so reloading or retrying does
                                    // not stack duplicate rows.
                                    questionsContainer.removeAllViews();
                                    questions = orderReviewQuestionDtos;
                                    if (orderReviewQuestionDtos != null) {
                                        LayoutInflater inflater = LayoutInflater.from(requireContext());
                                        for (OrderReviewQuestionDto question : orderReviewQuestionDtos) {
                                            final View questionContainer = inflater.inflate(R.layout.order_question_item, questionsContainer, false);
                                            final RatingBar ratingBar = questionContainer.findViewById(R.id.review_rating_bar);
                                            // Question ratings follow the same editable rule as
                                            // the main rating bar.
                                            ratingBar.setIsIndicator(!reviewViewModel.isEditable());
                                            if (question.vote != null) {
                                                ratingBar.setRating(question.vote);
                                            }
                                            // The float rating is truncated to an int, so 3.5
                                            // stars is stored as a vote of 3.
                                            ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, changedByUser) -> question.vote = (int) rating);
                                            if (!TextUtils.isEmpty(question.text)) {
                                                ((TextView) questionContainer.findViewById(R.id.question_text)).setText(question.text);
                                            }
                                            questionsContainer.addView(questionContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    }
                                },
                        err -> {
                            // On failure the error view is shown with a parsed message, and the
                            // retry button in that view starts a new load.
                            progressHelper.showError();
                            messageText.setText(ErrorMessages.parse(err, requireContext()).getMessage());
                            Logger.logError(err);
                        }
                );
    }

    private void submitReview() {
        // Nothing is sent unless the main rating is at least one star and the review is editable.
        if (!validateRating() || !reviewViewModel.isEditable()) {
            return;
        }
        OrderReviewDto review = new OrderReviewDto();
        review.orderId = reviewViewModel.getOrderId();
        review.comment = commentInput.getText().toString();
        review.vote = (int) ratingBar.getRating();
        // If no questions were loaded, answers stays unset on the DTO.
        if (questions != null) {
            List<OrderReviewAnswerDto> reviewAnswers = new ArrayList<>();
            for (OrderReviewQuestionDto question : questions) {
                OrderReviewAnswerDto answer = new OrderReviewAnswerDto();
                answer.questionId = question.questionId;
                // A question the user never rated keeps whatever vote it was loaded with, which
                // can be null.
                answer.vote = question.vote;
                reviewAnswers.add(answer);
            }
            review.answers = reviewAnswers;
        }
        reviewViewModel.submitReview(review)
                .h(() -> progressHelper.showLoading())
                .y(
                        orderPosBaseResponse -> ((OrderReviewActivity) requireActivity()).finishWithResult(),
                        err -> {
                            progressHelper.showError();
                            setDialog(ErrorMessages.createErrorDialog(err, this));
                        }
                );
    }

    private boolean validateRating() {
        // Example: a rating of 0 or 0.5 shows an alert and blocks submission, while 1.0 passes.
        if (ratingBar.getRating() < 1) {
            DialogHelper.showAlert(requireContext(), getString(R.string.review_rating_not_filled));
            return false;
        }
        return true;
    }
}
