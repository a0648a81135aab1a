package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GameAnalytics SDK, which no registry here serves. There is no analytics service to
 * reach: it keeps what it is sent (build, keys, design events) and sends nothing.
 */
public class GameAnalytics {
    public static String build;
    public static String gameKey;
    public static String secretKey;
    public static final List<String> designEvents = new ArrayList<>();
    public static final List<Double> designValues = new ArrayList<>();

    public static void configureBuild(String build) {
        GameAnalytics.build = build;
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        GameAnalytics.gameKey = gameKey;
        GameAnalytics.secretKey = secretKey;
    }

    public static void addDesignEvent(String eventId) {
        designEvents.add(eventId);
        designValues.add(null);
    }

    public static void addDesignEvent(String eventId, double value) {
        designEvents.add(eventId);
        designValues.add(value);
    }
}
