// Stand-in for Google Analytics' Tracker (play-services-analytics), which is not served here.
// send() keeps each hit instead of sending it; getSentHits() (stand-in only) reads them back.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {

    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
    }

    public void send(Map<String, String> params) {
        sentHits.add(Collections.unmodifiableMap(new HashMap<>(params)));
    }

    /** The hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(sentHits));
    }
}
