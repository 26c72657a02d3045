/*
 * Stores timestamps in preferences for a top survey grade, for a redirect to the Play Store and
 * for the last review prompt, and combines them to decide whether to prompt for a review.
 */
package com.ellenia.direto.utils

import com.ellenia.direto.base.AppPreferences

object SurveyGoodRatingDetector {
    fun trackSurveyUrl(url: String) {
        // The regex must match the entire URL, for example a path containing "/surveys/" with
        // "grade=10" later in it.
        if (Regex(".*/surveys/.*grade=10.*").matches(url)) {
            AppPreferences.getInstance().putLong("gave_good_nps_rating", System.currentTimeMillis())
        }
    }

    fun recordRedirectToPlay() {
        AppPreferences.getInstance().putLong("redirected_to_play", System.currentTimeMillis())
    }

    /**
     * Calling it has a side effect: a true answer records the current time, which blocks further
     * prompts for three days.
     */
    fun shouldAskToReview(): Boolean {
        val gaveGoodRating = AppPreferences.getInstance().getLong("gave_good_nps_rating", 0L)
        if (gaveGoodRating == 0L) {
            return false
        }
        val redirectedToPlay = AppPreferences.getInstance().getLong("redirected_to_play", 0L)
        if (redirectedToPlay != 0L) {
            return false
        }

        val whenWasAskedToReviewAtPlay = AppPreferences.getInstance().getLong("asked_to_review_at_play", 0L)
        // 259200000 ms is 3 × 24 × 60 × 60 × 1000, that is, three days.
        if (whenWasAskedToReviewAtPlay != 0L && (System.currentTimeMillis() - whenWasAskedToReviewAtPlay) <= 259200000L) {
            // we asked to review this user less than three days ago, so don't ask again
            return false
        }

        AppPreferences.getInstance().putLong("asked_to_review_at_play", System.currentTimeMillis())
        return true
    }
}
