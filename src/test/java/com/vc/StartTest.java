package com.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.vc.app.App;
import com.vc.data.enums.AppState;
import com.vc.jnilib.ShadowJniMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startInitialisesTheEngineAndDialsAHostOfTheList() {
        Application app = SdkTestSupport.startSdk("a,b");
        assertEquals(AppState.NORMAL, App.getAppState().get());
        assertTrue(TrueConfSDK.getInstance().isClientStarted());
        assertTrue(ShadowJniMethods.getRequests().toString(), ShadowJniMethods.getRequests().stream().anyMatch(r -> r.startsWith("ConnectServer(b")));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)));
    }
}
