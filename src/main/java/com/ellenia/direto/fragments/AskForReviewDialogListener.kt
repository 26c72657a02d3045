/*
 * Handles the positive button of a review prompt. It records the redirect with
 * SurveyGoodRatingDetector, closes the dialog, then opens the Play Store intent through the owning
 * fragment.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.utils.SurveyGoodRatingDetector

internal class AskForReviewDialogListener(private val fragment: StoreFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        SurveyGoodRatingDetector.recordRedirectToPlay()
        dialogInterface.dismiss()
        fragment.startActivity(IntentsFactory.playStoreIntent(fragment.activity))
    }
}
