// Stand-in for Google Places (not served here): the places answered for one call, with its status.
// get(i) gives null past the end.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class PlaceBuffer implements Result {
    private final Status status;
    private final List<Place> items;

    public PlaceBuffer(Status status, List<Place> items) {
        this.status = status;
        this.items = new ArrayList<>(items);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Place get(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
