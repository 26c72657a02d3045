/*
 * Builds the non-cancelable dialog shown after checkout. ViewInfo copies store, address and cart
 * data into strings once, at construction. build inflates the layout, chooses the message by
 * whether the order is scheduled and whether it is takeout, and wires the done button to the
 * listener given to setClickListener. The listener is read only when the button is tapped, so it
 * may be set after build but must be set before a tap.
 */
package com.ellenia.direto.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;
import com.ellenia.hotCrocPizza.R;

import timber.log.Timber;

public class CheckoutDoneDialogBuilder {
    /**
     * Null until setClickListener is called; a tap on the done button while it is null throws a
     * NullPointerException.
     */
    DialogButtonClickListener clickListener;
    private final Context context;
    private final ViewInfo viewInfo;

    public interface DialogButtonClickListener {
        void onDialogButtonClick(Dialog dialog);
    }

    public static class DialogHolder {
        private Dialog dialog;
        private View view;

        public DialogHolder(Dialog dialog, View view) {
            this.dialog = dialog;
            this.view = view;
        }

        public final void show() {
            this.dialog.show();
        }

        public final Dialog getDialog() {
            return this.dialog;
        }
    }

    public static class ViewInfo {
        private String additionalInfo;
        private String endTime;
        private String phone;
        private String startTime;
        private Integer takeoutTime;
        private String takeoutAddress;
        private Boolean takeoutImmediately;

        public ViewInfo(Store store, Address address, CartWithItems cartWithItems) {
            String str = "";
            // For takeout this is the store's full address; for delivery it stays the empty
            // string, which getAdditionalInfo treats as no address.
            this.takeoutAddress = address.isTakeout() ? store.address.getFullAddress() : str;
            // A positive scheduledTimestamp marks a scheduled order, and additionalInfo then holds
            // the formatted date and time inside the schedule message. Otherwise it stays empty
            // and build treats the order as immediate.
            if (cartWithItems.cart.scheduledTimestamp > 0) {
                str = DeliveryApplication.getInstance().getString(R.string.schedule_order_additional_info, new Object[]{DateHelper.formatDateTime(DeliveryApplication.getInstance().getApplicationContext(), cartWithItems.cart.scheduledTimestamp)});
            }
            this.additionalInfo = str;
            // minWaitingTime, maxWaitingTime and formattedContactTelephone must be non-null: the
            // first two are converted here, and build calls isEmpty on the phone.
            this.startTime = store.minWaitingTime.toString();
            this.endTime = store.maxWaitingTime.toString();
            this.takeoutTime = store.takeoutTime;
            this.takeoutImmediately = address.isTakeout();
            this.phone = store.formattedContactTelephone;
        }
    }

    public CheckoutDoneDialogBuilder(Context context, ViewInfo viewInfo) {
        this.context = context;
        this.viewInfo = viewInfo;
    }

    public final CheckoutDoneDialogBuilder setClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.clickListener = dialogButtonClickListener;
        return this;
    }

    public final DialogHolder build() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_checkout_done, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.additional_info);
        TextView textView2 = (TextView) inflate.findViewById(R.id.big_title);
        View findViewById = inflate.findViewById(R.id.checkout_done_button);
        Button button = (Button) inflate.findViewById(R.id.contact_phone);
        // A non-empty additionalInfo means the order is scheduled: show it, append the takeout
        // address line for takeout orders, and switch the title to the scheduled-order text.
        if (!Utils.isNullOrEmpty(this.viewInfo.additionalInfo)) {
            if (this.viewInfo.takeoutImmediately == null || !this.viewInfo.takeoutImmediately.booleanValue()) {
                textView.setText(this.viewInfo.additionalInfo);
            } else {
                // Passing false means the appended line gives the address only, never the
                // estimated time.
                textView.setText(this.viewInfo.additionalInfo + "\n" + getAdditionalInfo(false));
            }
            textView2.setText(R.string.scheduled_order_exclamation);
        } else if (this.viewInfo.takeoutImmediately == null || !this.viewInfo.takeoutImmediately.booleanValue()) {
            textView.setText(this.context.getResources().getString(R.string.checkout_done_waiting_time, new Object[]{this.viewInfo.startTime, this.viewInfo.endTime}));
        } else {
            textView.setText(getAdditionalInfo(true));
        }
        // With an empty phone the button only has its visibility set to 8 and keeps its layout
        // text.
        if (this.viewInfo.phone.isEmpty()) {
            button.setVisibility(8);
        } else {
            button.setText(this.context.getString(R.string.checkout_contact_phone, new Object[]{this.viewInfo.phone}));
        }
        // setCancelable(false) makes the dialog non-cancelable, so only the done button's listener can close
        // it.
        AlertDialog dialog = new AlertDialog.Builder(this.context).setView(inflate).setCancelable(false).create();
        findViewById.setOnClickListener(view -> this.clickListener.onDialogButtonClick(dialog));
        return new DialogHolder(dialog, inflate);
    }

    /**
     * Returns the address with the time only when isTakeout is true and both values are non-empty,
     * and the address alone when only the address is known. Otherwise it logs the missing data and
     * returns an empty string.
     */
    private String getAdditionalInfo(boolean isTakeout) {
        // The time value is picked from takeoutTime and endTime through TextHelper.firstNonEmpty;
        // a null takeoutTime goes through toStringOrEmpty first.
        String firstNonEmpty = TextHelper.firstNonEmpty(Utils.toStringOrEmpty(this.viewInfo.takeoutTime), this.viewInfo.endTime);
        String firstNonEmpty2 = TextHelper.firstNonEmpty(this.viewInfo.takeoutAddress);
        if (isTakeout && !firstNonEmpty.isEmpty() && !firstNonEmpty2.isEmpty()) {
            return this.context.getResources().getString(R.string.takeout_address_with_time, firstNonEmpty2, firstNonEmpty);
        } else if (!firstNonEmpty2.isEmpty()) {
            return this.context.getResources().getString(R.string.takeout_address, firstNonEmpty2);
        } else {
            Timber.e(new Throwable(), "User has ordered to takeout but we did not have address or estimate takeout time to show.", new Object[0]);
            return "";
        }
    }
}
