package reviews

/** One question's rating in a review as the order detail shows it. */
data class ReviewAnswer(val questionId: String, val vote: Int)
