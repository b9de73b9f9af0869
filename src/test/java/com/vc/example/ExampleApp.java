package com.vc.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.gui.activities.Call;
import com.vc.jnilib.ShadowJniMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The example: what an embedding app does, run under Robolectric with the engine stand-in. It
 * starts the SDK with two hosts, waits for the init, prints the app state and what the engine was
 * asked, places a call to a peer and saves a PNG of the call screen to target/example/call-screen.png
 * (under -Dbuild.dir when given). Its name keeps it out of the test suite; run it with
 * {@code mvn -B -ntp test -Dtest=ExampleApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleApp {

    @Test
    public void startCallAndSaveTheCallScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device: a connected Wi-Fi network.
        SdkTestSupport.useNetwork(app, ConnectivityManager.TYPE_WIFI);

        TrueConfSDK sdk = TrueConfSDK.getInstance();
        sdk.start(app, "server-a.example,server-b.example", false);
        SdkTestSupport.waitForInit(app);
        System.out.println("App state: " + App.getAppState().get());
        System.out.println("Engine was asked: " + ShadowJniMethods.getRequests());

        boolean placed = sdk.callTo("peer@server-b.example");
        System.out.println("callTo(peer@server-b.example): " + placed);
        Intent callScreen = shadowOf(app).getNextStartedActivity();
        Call call = Robolectric.buildActivity(Call.class, callScreen).setup().get();
        SdkTestSupport.idleMain();

        View screen = call.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(new File(System.getProperty("build.dir", "target"), "example"), "call-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Engine was asked, after the call: " + ShadowJniMethods.getRequests());
        System.out.println("Call screen saved to " + png.getAbsolutePath());
    }
}
