package com.ellenia.direto.extensions

import com.ellenia.direto.model.BusinessHour

/**
 * The business hours among the list's elements; anything else is left out.
 */
fun List<*>.toBusinessHours(): ArrayList<BusinessHour> = ArrayList(filterIsInstance<BusinessHour>())
