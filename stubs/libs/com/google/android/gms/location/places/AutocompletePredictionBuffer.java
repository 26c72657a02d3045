// Stand-in for Google Places (not served here): the autocomplete predictions answered for one call, with its status.
// get(i) gives null past the end.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class AutocompletePredictionBuffer implements Result {
    private final Status status;
    private final List<AutocompletePrediction> items;

    public AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> items) {
        this.status = status;
        this.items = new ArrayList<>(items);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public AutocompletePrediction get(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
