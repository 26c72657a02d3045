/*
 * Drives the order-scheduling screen: a store observer keeps the fragment's accent colour, and any
 * date or time picker already added, in step with the store's secondary colour.
 * requestSchedulingHours fetches the available days for the saved brand and store. It finds the
 * earliest and latest of them and builds a DatePickerDialog bounded by those dates, in which days
 * the fragment reports no time points for are disabled. An empty or missing list shows a message
 * instead, and a failure shows an error with a retry. The hoursShown flag is reset at the start of
 * each request and checked before the dialog is built.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.ScheduleOrderFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse
import com.ellenia.direto.utils.CachedLiveData
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.hotCrocPizza.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.GregorianCalendar

class ScheduleOrderPresenter : SimplePresenter<ScheduleOrderFragment>() {

    /**
     * Filled by the inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeLiveData: LiveData<BasicStore>
    /**
     * Reset to false by each request; the date dialog is built only while it is still false.
     */
    var hoursShown = false

    override fun onCreate(savedState: Bundle?) {
        // Injection must come first, because storeLiveData is observed a few lines below.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedState)

        // Null stores are ignored, so the accent colour keeps its previous value.
        CachedLiveData(storeLiveData).observe(this, Observer { store ->
            if (store != null) {
                runWhenAttached {
                    view.accentColor = ColorUtil.parseColor(store.secondaryColor)
                    // Only dialogs already added are recoloured here; a dialog built later reads
                    // view.accentColor itself.
                    view.datePickerDialog?.let {
                        if (it.isAdded) it.setAccentColor(view.accentColor)
                    }
                    view.timePickerDialog?.let {
                        if (it.isAdded) it.setAccentColor(view.accentColor)
                    }
                }
            }

        })
    }

    fun requestSchedulingHours() {
        hoursShown = false
        runWhenAttached { view.startLoading() }
        application.webservices
            .orderSchedulingHours(AppPreferences.getInstance().getBrand(application),
                AppPreferences.getInstance().getStore(application))
            .compose(DefaultSchedulers.create())
            .subscribe(object : OnNextSubscriber<Any?>() {
                override fun onNext(response: Any?) {
                    // The subscriber is typed Any?, so the response type is asserted here by an
                    // unchecked cast.
                    val response = response as OrderSchedulingHoursResponse
                    val availableDays = response.data?.availableDays
                    // A null data object, a null list and an empty list all take the else branch
                    // and show the cannot-schedule message.
                    if (availableDays?.isNotEmpty() == true) {
                        if (!hoursShown) {
                            var minDate = availableDays[0].date
                            var maxDate = availableDays[0].date
                            // Linear scan, so list order does not matter: dates on the 5th, 3rd
                            // and 9th give min 3rd and max 9th.
                            for (day in availableDays) {
                                if (day.date.before(minDate)) minDate = day.date
                                if (day.date.after(maxDate)) maxDate = day.date
                            }
                            runWhenAttached { view.stopLoading() }
                            runWhenAttached {
                                // Local copy, so the dialog's own view property doesn't shadow the fragment inside apply
                                val view = view
                                view.availableDays = availableDays
                                val minRange = Calendar.getInstance().apply { time = minDate }
                                val maxRange = Calendar.getInstance().apply { time = maxDate }
                                // The picker opens on the earliest available day.
                                view.datePickerDialog = DatePickerDialog.newInstance(view,
                                        minRange[Calendar.YEAR], minRange[Calendar.MONTH],
                                        minRange[Calendar.DAY_OF_MONTH]).apply {
                                    this.minDate = minRange
                                    this.maxDate = maxRange
                                    // An accent of 0 means no store colour has been applied yet,
                                    // so the app's primary colour is used.
                                    if (view.accentColor != 0)
                                        setAccentColor(view.accentColor)
                                    else
                                        setAccentColor(ContextCompat.getColor(view.activity!!, R.color.colorPrimary))

                                    val disabledDates = ArrayList<Calendar>()
                                    // The day is advanced before it is checked, so the minRange
                                    // day itself is never tested or disabled. With min on the 3rd
                                    // and max on the 5th at the same time of day, the 4th and 5th
                                    // are checked, then the loop stops because the 5th is not
                                    // before max.
                                    var dateToCheck = (minRange.clone() as Calendar)
                                    while (dateToCheck.before(maxRange)) {
                                        dateToCheck.add(Calendar.DAY_OF_MONTH, 1)
                                        dateToCheck = (dateToCheck.clone() as Calendar)
                                        // A day with no available time points is disabled.
                                        if (view.getTimepoints(dateToCheck).isEmpty()) {
                                            // Rebuilt from year, month and day only, so the stored
                                            // entry has a zeroed time of day.
                                            disabledDates.add(GregorianCalendar(dateToCheck[Calendar.YEAR],
                                                dateToCheck[Calendar.MONTH],
                                                dateToCheck[Calendar.DAY_OF_MONTH]))
                                        }
                                    }
                                    highlightedDays = arrayOf()
                                    disabledDays = disabledDates.toTypedArray()
                                    show(view.activity!!.fragmentManager, "Datepickerdialog")
                                }
                            }
                        }
                    } else {
                        runWhenAttached { view.stopLoading() }
                        runWhenAttached {
                            view.showMessage(application.getString(R.string.cannot_schedule_order_now))

                        }
                    }
                }

                // The retry reruns the whole request, which resets hoursShown and shows loading
                // again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    runWhenAttached { view.stopLoading() }
                    runWhenAttached { view.showError(e, Runnable { requestSchedulingHours() }) }
                }
            })
    }
}
