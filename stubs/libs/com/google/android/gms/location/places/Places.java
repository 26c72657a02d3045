// Stand-in for Google Places (not served here; play-services-location has only PlaceReport of this
// package). GEO_DATA_API = the API to connect a client with, GeoDataApi = the geo data calls,
// answered from the small list of places shipped with the stand-in (nothing leaves the machine).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.places.internal.LocalApi;
import com.google.android.gms.location.places.internal.LocalGeoDataApi;

public class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = LocalApi.create("Places.GEO_DATA_API");
    public static final GeoDataApi GeoDataApi = new LocalGeoDataApi();
}
