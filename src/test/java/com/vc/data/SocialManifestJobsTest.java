/*
 * Tests SocialSettings loading against a local HttpServer. The engine's "social_manifest" property
 * is pointed at a path on that server, loadIfNeed fetches the manifest and its icons, and the test
 * listens on the default EventBus for the info, icon and failure events. The server records each
 * request URI and answers with icon bytes, a manifest built by manifest(), or a bodiless 404.
 * Setup starts the server before the SDK and registers on the bus; teardown unregisters and stops
 * the server.
 */
package com.vc.data;

import static org.junit.Assert.*;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.vc.SdkTestSupport;
import com.vc.data.enums.SocialInviteType;
import com.vc.intent.EventSocialIconRecieved;
import com.vc.intent.EventSocialNetworkInfoRecieved;
import com.vc.intent.EventSocialNeworkFailed;
import com.vc.jnilib.ShadowJniMethods;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The manifest URL is the server's "social_manifest" property, answered by the engine. */
@RunWith(RobolectricTestRunner.class)
public class SocialManifestJobsTest {

    /**
     * Bytes served for each icon path; the test only needs them to become a bitmap.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /**
     * Written on the server's handler thread and read by the test thread, hence the copy-on-write
     * lists.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final SocialSettings settings = new SocialSettings();
    private HttpServer server;
    private String base;

    /**
     * Called by EventBus on the main thread for each posted event; one name is recorded per event
     * kind.
     */
    public void onEventMainThread(Object event) {
        if (event instanceof EventSocialNetworkInfoRecieved) events.add("info");
        if (event instanceof EventSocialIconRecieved) events.add("icons");
        if (event instanceof EventSocialNeworkFailed) events.add("failed");
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            // A path ending in "2" gets an invitation icon under "missing", which the icon branch
            // refuses, so that icon answers 404: "/manifest2" leads to "/missing.png".
            byte[] body = path.endsWith(".png") && !path.contains("missing") ? PNG
                    : path.startsWith("/manifest") ? manifest(path.endsWith("2") ? "/missing.png" : "/mail.png").getBytes(StandardCharsets.UTF_8) : null;
            // A length of -1 sends headers with no body.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        SdkTestSupport.startSdk("a");
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    /** Points the server's property at the path, loads, and gives the events up to the last one named. */
    private List<String> load(String path, String last) {
        events.clear();
        ShadowJniMethods.setProperty("social_manifest", base + path);
        settings.loadIfNeed("a");
        // Blocks until the named event has arrived, then returns a copy, so later events don't
        // change the result.
        SdkTestSupport.waitFor(() -> events.contains(last));
        return new ArrayList<>(events);
    }

    private String manifest(String invitationIcon) {
        // Single quotes become JSON double quotes, and each "B/" becomes the server's base, so
        // every icon URL points back at this server.
        return ("{'dp_size': 32, 'networks': [{'id': 'fb', 'name': 'Facebook',"
                + " 'features': {'login3': 'L', 'import': 'I'}, 'pictures': {'16': 'B/fb16.png', '32': 'B/fb32.png'}}],"
                + " 'invitations': [{'id': 'email', 'pictures': {'32': 'B" + invitationIcon + "'}}]}")
                .replace('\'', '"').replace("B/", base + "/");
    }

    @Test
    public void manifestAndItsIconsAreDownloadedThenAnnounced() {
        assertEquals(Arrays.asList("info", "icons"), load("/manifest", "icons"));
        // The first request is the manifest, with the language and version query added.
        assertTrue(requests.get(0).matches("/manifest\\?lang=\\w+&version=.*"));
        // Of the network's 16 and 32 pictures only the 32 one is fetched, then the invitation's
        // icon: three requests in all.
        assertEquals(Arrays.asList("/fb32.png", "/mail.png"), requests.subList(1, requests.size()));
        SocialSettings.SocialInvitation email = settings.getInvitationMap().get(SocialInviteType.EMAIL);
        assertNotNull(email.getAppropriateIcon().getBitmap());

        // the same address again loads nothing
        settings.loadIfNeed("a");
        SdkTestSupport.idleMain();
        // Still three requests: the second load made none.
        assertEquals(3, requests.size());
    }

    @Test
    public void aMissingManifestOrIconIsAnnouncedAsAFailure() {
        // A 404 manifest sends only the failure event and leaves no invitations.
        assertEquals(Arrays.asList("failed"), load("/nothing", "failed"));
        assertTrue(settings.getInvitationMap().isEmpty());
        // Here the manifest itself loads, so info is sent, but its 404 invitation icon turns the
        // icon event into a failure.
        assertEquals(Arrays.asList("info", "failed"), load("/manifest2", "failed"));
    }
}
