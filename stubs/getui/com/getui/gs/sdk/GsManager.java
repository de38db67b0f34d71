// Stand-in for the Getui GS analytics SDK's GsManager: keeps the events and profile it is given
// (nothing is uploaded).
package com.getui.gs.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();
    private final List<String> events = new ArrayList<>();
    private JSONObject profile;

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onEvent(String eventId, JSONObject properties) {
        events.add(eventId);
    }

    public synchronized void onBeginEvent(String eventId) {
        events.add(eventId + ":begin");
    }

    public synchronized void onEndEvent(String eventId, JSONObject properties) {
        events.add(eventId + ":end");
    }

    public synchronized void setProfile(JSONObject profile) {
        this.profile = profile;
    }
}
