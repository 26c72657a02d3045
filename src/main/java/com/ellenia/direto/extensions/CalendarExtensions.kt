package com.ellenia.direto.extensions

import java.util.Calendar

/**
 * True when this moment lies from start to end, both ends included.
 */
fun Calendar.isBetween(start: Calendar, end: Calendar): Boolean = this >= start && this <= end
