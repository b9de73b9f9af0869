package com.vc.data;

import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine stand-in, plus the engine's answer to the peers' display names that the data jobs
 * read. A test fills the map as the engine would know it; a peer not in it has no name.
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class DataEngineAnswers extends ShadowJniMethods {

    static final Map<String, String> DISPLAY_NAMES = new ConcurrentHashMap<>();

    @Implementation
    protected byte[] GetDisplayName_ba(byte[] peerId) {
        String name = peerId != null ? DISPLAY_NAMES.get(new String(peerId, StandardCharsets.UTF_8)) : null;
        return name != null ? name.getBytes(StandardCharsets.UTF_8) : null;
    }
}
