/*
 * Receives the Calendar a user picked when scheduling an order.
 */
package com.ellenia.direto.interfaces;

import java.util.Calendar;

public interface OrderSchedulerFragmentInterface {
    void onDateSelected(Calendar dateSelection);
}
