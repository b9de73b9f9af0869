package com.vc.data;

import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine stand-in, plus the engine's answers to two queries the data jobs read: peers' display
 * names and the server's properties. A test fills the maps as the engine would know them.
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class DataEngineAnswers extends ShadowJniMethods {

    static final Map<String, String> DISPLAY_NAMES = new ConcurrentHashMap<>();
    static final Map<String, String> PROPERTIES = new ConcurrentHashMap<>();

    @Implementation
    protected byte[] GetDisplayName_ba(byte[] peerId) {
        return answer(DISPLAY_NAMES, peerId);
    }

    @Implementation
    protected byte[] GetPropertyByteArray(byte[] key) {
        return answer(PROPERTIES, key);
    }

    private static byte[] answer(Map<String, String> answers, byte[] key) {
        String value = key != null ? answers.get(new String(key, StandardCharsets.UTF_8)) : null;
        return value != null ? value.getBytes(StandardCharsets.UTF_8) : null;
    }
}
