// Part of the Google Places stand-in (not served here): the small list of places it answers from,
// and how a query is matched against them (accents, case and punctuation do not count; a place
// matches when its street is in the query or the query is in its address).
package com.google.android.gms.location.places.internal;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class PlaceList {
    private static final class Entry {
        final Place place;
        final String street;

        Entry(String id, String street, String address, double lat, double lng) {
            this.place = new Place(id, address, new LatLng(lat, lng));
            this.street = normalize(street);
        }
    }

    // the streets of the server stand-in's data (stubs/server-data), so an address the app gets from
    // the server is found here too
    private static final List<Entry> ENTRIES = Arrays.asList(
            new Entry("local-place-1", "Rua das Flores", "Rua das Flores - Centro, Cidade Exemplo - SP", -23.5480, -46.6350),
            new Entry("local-place-2", "Avenida Paulista Nova", "Avenida Paulista Nova - Bela Colina, Cidade Exemplo - SP", -23.5650, -46.6500),
            new Entry("local-place-3", "Rua dos Pinheiros Altos", "Rua dos Pinheiros Altos - Jardim Sul, Cidade Exemplo - SP", -23.5900, -46.6150),
            new Entry("local-place-4", "Rua da Margem", "Rua da Margem - Margem, Cidade Exemplo - SP", -23.6000, -46.6900),
            new Entry("local-place-5", "Estrada Velha", "Estrada Velha - Distrito Rural, Cidade Distante - SP", -23.7000, -46.8000),
            new Entry("local-place-6", "Avenida Central", "Avenida Central - Centro, Cidade Exemplo - SP", -23.5505, -46.6333),
            new Entry("local-place-7", "Rua do Rio", "Rua do Rio - Margem, Cidade Exemplo - SP", -23.5900, -46.6800));

    private PlaceList() {
    }

    /** Matching places, those inside the bounds (when given) first. */
    static List<Place> search(String query, LatLngBounds bounds) {
        String q = normalize(query == null ? "" : query);
        List<Place> inside = new ArrayList<>();
        List<Place> outside = new ArrayList<>();
        if (q.isEmpty()) {
            return inside;
        }
        for (Entry entry : ENTRIES) {
            if (q.contains(entry.street) || normalize(entry.place.getAddress()).contains(q)) {
                if (bounds == null || bounds.contains(entry.place.getLatLng())) {
                    inside.add(entry.place);
                } else {
                    outside.add(entry.place);
                }
            }
        }
        inside.addAll(outside);
        return inside;
    }

    static Place byId(String id) {
        for (Entry entry : ENTRIES) {
            if (entry.place.getId().equals(id)) {
                return entry.place;
            }
        }
        return null;
    }

    private static String normalize(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }
}
