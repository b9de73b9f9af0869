package com.vc.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.gui.activities.Call;
import com.vc.hwlib.BatteryHelper;
import com.vc.intent.CustomIntent;
import com.vc.intent.EventConferenceFinish;
import com.vc.interfaces.IConferenceManager;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.service.AppNotificationService;
import com.vc.service.JniCheckerService;
import com.vc.service.keepAliveService.KeepAliveService;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The receivers and services that keep the client going, after the SDK's start: boot and update,
 * the keep-alive and JNI-checker services, the system broadcasts and a GSM call.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionReceiversJobsTest {

    /** Hears the conference's end. */
    public static class Finished {
        final List<Integer> got = new ArrayList<>();

        public void onEvent(EventConferenceFinish event) {
            got.add(event.getDuration());
        }
    }

    private final Finished finished = new Finished();
    private Application app;
    private ActivityController<Call> screen;

    @Before
    public void setUp() {
        app = SdkTestSupport.startSdk("a");
        EventBus.getDefault().register(finished);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(finished);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        if (screen != null) {
            screen.close();
        }
        if (!conference().isIdle()) {
            conference().finishCall();
        }
        SdkTestSupport.idleMain();
    }

    @Test
    public void bootInANewProcessStartsTheKeepAliveAndNotificationServicesAndAnUpdateRestartsIt() {
        shadowOf(app).clearStartedServices();
        // At boot the process is new: no start has set the SDK's context.
        App.AppContext = null;
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        SdkTestSupport.idleMain();
        Intent keepAlive = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), keepAlive.getComponent().getClassName());
        Intent notification = shadowOf(app).getNextStartedService();
        assertEquals(AppNotificationService.class.getName(), notification.getComponent().getClassName());
        assertEquals(CustomIntent.ACTION_START_SERVICE_BACKGROUND, notification.getAction());
        ServiceController<AppNotificationService> notifier = Robolectric.buildService(AppNotificationService.class, notification).create().startCommand(0, 1);
        assertTrue(shadowOf(notifier.get()).isForegroundStopped());

        ServiceController<KeepAliveService> controller = Robolectric.buildService(KeepAliveService.class, keepAlive).create().startCommand(0, 1);
        ShadowService service = shadowOf(controller.get());
        assertTrue(KeepAliveService.isServiceRunning());
        assertEquals(2236962, service.getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.app_name), service.getLastForegroundNotification().extras.getString("android.title"));
        controller.destroy();
        assertFalse(KeepAliveService.isServiceRunning());
        assertTrue(service.isForegroundStopped());

        // Autorun switched off: a boot starts nothing; an update restarts the keep-alive service and,
        // with the status notification on, shows it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pr_cb_key_autorun_app), false)
                .putBoolean(app.getString(R.string.pr_cb_key_show_notifications_status), true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        SdkTestSupport.idleMain();
        assertNull(shadowOf(app).getNextStartedService());
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        SdkTestSupport.idleMain();
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(CustomIntent.ACTION_START_SERVICE_FOREGROUND, shadowOf(app).getNextStartedService().getAction());

        // The notification's delete action ends the call.
        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        app.sendBroadcast(new Intent("com.vc.intent.delete_intent"));
        SdkTestSupport.idleMain();
        assertTrue(conference().isIdle());
    }

    @Test
    public void theJniCheckerPassesEachValueToItsRegisteredClients() throws Exception {
        ServiceController<JniCheckerService> controller = Robolectric.buildService(JniCheckerService.class).create();
        Messenger service = new Messenger(controller.get().onBind(new Intent(app, JniCheckerService.class)));
        List<Integer> heard = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                heard.add(msg.what * 100 + msg.arg1);
            }
        });

        Message register = Message.obtain(null, JniCheckerService.MSG_REGISTER_CLIENT);
        register.replyTo = client;
        service.send(register);
        service.send(Message.obtain(null, JniCheckerService.MSG_SET_VALUE, 7, 0));
        SdkTestSupport.idleMain();
        Message unregister = Message.obtain(null, JniCheckerService.MSG_UNREGISTER_CLIENT);
        unregister.replyTo = client;
        service.send(unregister);
        service.send(Message.obtain(null, JniCheckerService.MSG_SET_VALUE, 8, 0));
        SdkTestSupport.idleMain();
        assertEquals("[307]", heard.toString());
        controller.destroy();
    }

    @Test
    public void anOffHookGsmCallEndsTheConference() {
        conferenceOnTheCallScreen();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        SdkTestSupport.idleMain();
        assertTrue(conference().isIdle());
        assertTrue(ShadowJniMethods.getRequests().contains("Hangup(true)"));
        assertEquals(1, finished.got.size());
    }

    @Test
    public void systemBroadcastsFeedTheBatteryEndTheCallByTheHeadsetKeyAndDropTasksOnAUsbDetach() {
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10));
        SdkTestSupport.idleMain();
        assertEquals(BatteryHelper.BatteryState.LOW, App.getManagers().getHardware().getBattery().getState());
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 10));
        SdkTestSupport.idleMain();
        assertEquals(BatteryHelper.BatteryState.CHARGING, App.getManagers().getHardware().getBattery().getState());

        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        app.sendBroadcast(mediaButton(KeyEvent.ACTION_UP));
        SdkTestSupport.idleMain();
        assertFalse(conference().isIdle());
        app.sendBroadcast(mediaButton(KeyEvent.ACTION_DOWN));
        SdkTestSupport.idleMain();
        assertTrue(conference().isIdle());

        // A USB device's detach, a camera's or another's, leaves the SDK's other pending tasks alone.
        List<String> ran = new ArrayList<>();
        App.getHandler().postDelayed(() -> ran.add("first"), 1000);
        app.sendBroadcast(usb(UsbManager.ACTION_USB_DEVICE_DETACHED, UsbConstants.USB_CLASS_VIDEO));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        App.getHandler().postDelayed(() -> ran.add("second"), 1000);
        app.sendBroadcast(usb(UsbManager.ACTION_USB_DEVICE_DETACHED, UsbConstants.USB_CLASS_HID));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[first, second]", ran.toString());
    }

    private void conferenceOnTheCallScreen() {
        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        screen = SdkTestSupport.callScreenInConference(app);
    }

    private static Intent battery(int status, int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    private static Intent mediaButton(int action) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
    }

    private static Intent usb(String action, int deviceClass) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 1, 2, deviceClass, 0, 0, "maker", "device", "1.0",
                new UsbConfiguration[0], "serial", false, false, false, false, deviceClass == UsbConstants.USB_CLASS_VIDEO).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "serial";
                    }
                });
        return new Intent(action).putExtra("device", device);
    }

    private static IConferenceManager conference() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }
}
