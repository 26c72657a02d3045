/*
 * Base adapter that holds back work while its RecyclerView is in a layout pass; subclasses supply
 * the RecyclerView and call runWhenAttached with the action to run.
 */
package com.ellenia.direto.adapters;

import android.support.v7.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class DeliveryAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public abstract RecyclerView getRecyclerView();

    // While the RecyclerView reports busy, retry the action on a later pass
    protected final void runWhenAttached(final Function0<Unit> action) {
        if (getRecyclerView().isComputingLayout()) {
            getRecyclerView().post(new Runnable() {
                @Override
                public final void run() {
                    // Re-checks on each posted pass, so the action may be deferred several times
                    // but runs once.
                    DeliveryAdapter.this.runWhenAttached(action);
                }
            });
            return;
        }
        action.invoke();
    }
}
