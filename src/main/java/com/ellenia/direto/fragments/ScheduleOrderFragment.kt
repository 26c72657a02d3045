/*
 * Lets the user pick a date and time for a scheduled order. onDateSet opens a time picker whose
 * selectable times come from availableDays for that date; getTimepoints builds them and caches
 * them per date key. onTimeSet merges the chosen time into the chosen date and passes the result
 * to the parent fragment through OrderSchedulerFragmentInterface. Loading appears as an
 * AlertDialog, and its dismissal sets the presenter's hoursShown. Messages and errors are
 * forwarded to the parent BaseFragment, and cancelling the time picker asks the presenter for
 * scheduling hours again.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.util.ArrayMap
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.AvailableDay
import com.ellenia.direto.presenters.ScheduleOrderPresenter
import com.ellenia.direto.utils.DateHelper
import com.ellenia.hotCrocPizza.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint

import java.util.Calendar

import timber.log.Timber

class ScheduleOrderFragment : BaseFragment(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private var alertDialog: AlertDialog? = null

    /**
     * Must be set before getTimepoints runs, because that method dereferences it with !!.
     */
    var availableDays: List<AvailableDay>? = null
    var timePickerDialog: TimePickerDialog? = null
    var datePickerDialog: DatePickerDialog? = null

    
    /**
     * 0 means unset, and the time picker then falls back to colorPrimary.
     */
    var accentColor: Int = 0
    private var selectedDate: Calendar? = null
    private var selectedDateTime: Calendar? = null

    /**
     * Entries live as long as the fragment, so each date's times are built from availableDays only
     * once.
     */
    private val timepointCache = ArrayMap<String, Array<Timepoint>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_schedule_order, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return ScheduleOrderPresenter()
    }

    override fun showLoading() {
        alertDialog = AlertDialog.Builder(activity!!)
                .setView(R.layout.dialog_loading)
                .setOnDismissListener {
                    (presenter as ScheduleOrderPresenter).hoursShown = true
                }
                .create()
        alertDialog!!.show()
    }

    override fun hideLoading() {
        alertDialog?.apply {
            if(isShowing) dismiss()
        }

        super.hideLoading()
    }

    override fun dismissLoadingIfAttached() {
        // Acts only while the fragment is attached, and clears the reference after dismissing so
        // that a later call does nothing.
        if (isAdded && alertDialog != null ) {

            // Dismiss loading if is showing
            val dialog = alertDialog
            if(dialog != null && dialog.isShowing ) {
                dialog.dismiss()
                alertDialog = null
            }
        }
    }

    /**
     * The parent must be a BaseFragment, or the cast throws.
     */
    override fun showMessage(message: String) {
        (parentFragment as BaseFragment).showMessage(message)
    }

    override fun showError(exception: Throwable, retryAction: Runnable?) {
        (parentFragment as BaseFragment).showError(exception, retryAction)
    }

    fun buildPresenterKey() {
        (presenter as ScheduleOrderPresenter).requestSchedulingHours()
    }

    fun getTimepoints(date: Calendar) : Array<Timepoint> {
        // A day matches only when formatIsoDate of its date gives exactly the same string as
        // formatCalendarDate gives here.
        val dateKey = DateHelper.formatCalendarDate(date)

        timepointCache[dateKey]?.let {
            return it
        }

        val timepoints = arrayListOf<Timepoint>()

        for(day in availableDays!!) {
            // Days with no hours are skipped.
            val hours = day.availableHours ?: continue

            val dateString = DateHelper.formatIsoDate(day.date.time)

            if(dateString != dateKey) continue

            for(hourMinute in hours) {
                // For example, "09:30" splits into "09" and "30", giving Timepoint(9, 30); a value
                // with no colon fails at get(1).
                with(hourMinute.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                    val hour = get(0).toInt()
                    val minute = get(1).toInt()

                    timepoints.add(Timepoint(hour, minute))
                }

            }
        }

        // With no matching day the array is empty, and that empty result is cached too.
        val timepointArray = timepoints.toTypedArray()

        timepointCache[dateKey] = timepointArray

        return timepointArray
    }

    // A date was picked: open the time picker limited to that day's available times
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // getInstance starts from the current moment and set replaces only the date, so the picker
        // opens at the current hour and minute on the chosen day.
        selectedDate = Calendar.getInstance()
        selectedDate!!.apply {
            set(year, monthOfYear, dayOfMonth)
        }

        timePickerDialog = with(selectedDate!!) {
            TimePickerDialog.newInstance(this@ScheduleOrderFragment,
                    get(Calendar.HOUR_OF_DAY),
                    get(Calendar.MINUTE), true)
        }

        timePickerDialog!!.apply {

            if(accentColor != 0) {
                setAccentColor(accentColor)
            } else {
                setAccentColor(ContextCompat.getColor(this@ScheduleOrderFragment.activity!!, R.color.colorPrimary))
            }

            dismissOnPause(true)
            // Cancelling asks the presenter for the scheduling hours again.
            setOnCancelListener(DialogInterface.OnCancelListener {
                buildPresenterKey()
            })
            enableSeconds(false)

            // Limits the picker to the cached available times for the chosen date.
            setSelectableTimes(getTimepoints(selectedDate!!))

            show(this@ScheduleOrderFragment.activity!!.fragmentManager, "Timepickerdialog")
        }
    }

    // A time was picked: pass the chosen date and time to the parent fragment
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        selectedDateTime = Calendar.getInstance()

        // onDateSet must have run first, or the !! throws; seconds and milliseconds keep the
        // values that getInstance gave them.
        selectedDateTime?.apply {
            set(selectedDate?.get(Calendar.YEAR)!!,
                    selectedDate?.get(Calendar.MONTH)!!,
                    selectedDate?.get(Calendar.DAY_OF_MONTH)!!)
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }

        // If the parent lacks the interface, the choice is only logged.
        if(parentFragment is OrderSchedulerFragmentInterface) {
            (parentFragment as OrderSchedulerFragmentInterface).onDateSelected(selectedDateTime)
        } else {
            Timber.e(Throwable(), "parent fragment not instance of OrderSchedulerFragmentInterface")
        }

    }


    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        
    }
}
