/*
 * Runs the HttpUtils request helpers against a JDK HttpServer bound to loopback. setUp starts the
 * SDK and the server, whose one handler records each request's method and URI in hits. The handler
 * answers 404 for /missing and 200 for any other path, with the body "manifest" in both cases.
 * tearDown stops the server after each test.
 */
package com.vc.utils.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.vc.SdkTestSupport;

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
import java.util.Collections;
import java.util.List;

/**
 * The HTTP helpers against a server on this machine's loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionHttpJobsTest {

    /**
     * It is synchronized because the server's handler adds entries on its own thread while the
     * test reads them.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.startSdk("a");
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            boolean found = !exchange.getRequestURI().getPath().equals("/missing");
            byte[] body = "manifest".getBytes(StandardCharsets.UTF_8);
            // The 404 answer still carries the body, so the null returned for /missing comes from
            // the status code, not from an empty body.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestsReachTheServerAndTextComesBack() {
        HttpUtils.executeHttpRequest(base + "/ping?x=1");
        // The hit is already recorded when the call returns, so the request has finished by then.
        assertEquals("[GET /ping?x=1]", hits.toString());

        assertEquals("manifest", HttpUtils.executeStringHttpRequest(base + "/social.json"));
        // An error answer gives no text.
        assertNull(HttpUtils.executeStringHttpRequest(base + "/missing"));
    }
}
