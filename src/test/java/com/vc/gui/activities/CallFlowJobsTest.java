/*
 * Drives the Call screen through ConferenceManager and the SDK facade under Robolectric, with
 * RefusingEngine answering the engine calls that tests check with requested(). Every call start is
 * expected to launch Call; openStartedScreen builds that activity from the started intent and
 * keeps its controller so finished screens can be closed. Frames are paused, so settle() and
 * idleFor() move the main looper's clock forward. Ringing is read from the MediaPlayer shadows
 * collected in setUp. Setup ends any call an earlier test left running; teardown closes the
 * screens, ends the call and clears facade fields by reflection.
 */
package com.vc.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.vc.jnilib.ShadowJniMethods.requested;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.data.enums.AllowShowVideoTypes;
import com.vc.data.enums.CallRejectCause;
import com.vc.data.enums.CallState;
import com.vc.gui.fragments.PlaceCallFragment;
import com.vc.gui.fragments.ReceiveCallFragment;
import com.vc.gui.fragments.SDLFragment;
import com.vc.gui.fragments.VoiceCallFragment;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventLogout;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.model.ConferenceManager;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The call flows as a user meets them: placing, joining, receiving, answering and ending a call on
 * the call screen, with the engine stand-in. The engine's later answers are played through the
 * conference manager's incoming-event methods and the events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallFlowJobsTest.RefusingEngine.class)
public class CallFlowJobsTest {

    /** The call screen's engine stand-in, also refusing to join the conference "bad". */
    @Implements(value = JniMethods.class, isInAndroidSdk = false)
    public static class RefusingEngine extends CallUiEngine {
        @Override
        @Implementation
        protected int JoinConference(String conferenceId) {
            // The parent runs first, so the request is still recorded, which
            // requested("JoinConference(bad)") relies on; only "bad" then gets INVALID_CONFERENCE.
            int result = super.JoinConference(conferenceId);
            return "bad".equals(conferenceId) ? CallRejectCause.INVALID_CONFERENCE.toInt() : result;
        }
    }

    /** A place or receive screen of the embedding app (public and static, as the fragment manager needs). */
    public static class AppPlaceFragment extends PlaceCallFragment {
    }

    public static class AppReceiveFragment extends ReceiveCallFragment {
    }

    private Application app;
    /**
     * Controllers of every screen opened, so finished screens can be closed and tearDown can close
     * the rest.
     */
    private final List<ActivityController<Call>> screens = new ArrayList<>();
    /**
     * Filled by the MediaPlayer create listener and read by ringing().
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // A call left by an earlier test is finished before the SDK starts again; with no client
        // started there is no call to end.
        if (TrueConfSDK.getInstance().isClientStarted() && !cm().isIdle()) {
            cm().finishCall();
        }
        app = SdkTestSupport.startSdk("a");
        CallUiEngine.clear();
        // The avatar pulses for as long as a call rings; frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // Every data source gets empty media info, so the players the SDK creates can be set up
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        for (ActivityController<Call> screen : screens) {
            // Screens already closed by openStartedScreen are skipped.
            if (!screen.get().isDestroyed()) {
                screen.close();
            }
        }
        if (!cm().isIdle()) {
            cm().finishCall();
        }
        // Lets the looper carry out the ending before the facade fields are cleared and the next
        // test starts.
        settle();
        // The facade can't take a custom screen or button back: leave none to later tests.
        for (String field : new String[]{"placeCallFragment", "receiveCallFragment", "customButton"}) {
            ReflectionHelpers.setField(TrueConfSDK.getInstance(), field, null);
        }
    }

    @Test
    public void outgoingCallOpensThePlaceScreenWithThePeer() {
        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        // The peer id reaches the engine as given, with false as the second argument.
        assertTrue(requested("MakeCallP2P(peer@srv, false)"));
        Call call = openStartedScreen();
        assertEquals(CallState.PLACE_CALL, cm().getCallState());
        assertTrue(shown(call, R.id.rl_call) instanceof PlaceCallFragment);
        assertEquals("Name of peer@srv", text(call, R.id.tv_action_bar_title));
        // The call-type icon is compared by the drawable resource it was made from.
        assertEquals(R.drawable.tc_ic_call_out, shadowOf(((ImageView) call.findViewById(R.id.iv_call_type)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, call.findViewById(R.id.callTitle).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.callAvatarView).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.vg_camera).getVisibility());
        // One call at a time.
        assertFalse(TrueConfSDK.getInstance().callTo("other@srv"));
    }

    @Test
    public void joinConferenceByIdAndAnInvalidIdShowsTheToast() {
        assertTrue(TrueConfSDK.getInstance().joinConf("\\c\\room1"));
        // The "\c\" prefix is stripped: the engine is asked to join "room1", which the screen also
        // shows.
        assertTrue(requested("JoinConference(room1)"));
        Call call = openStartedScreen();
        assertTrue(cm().isPlaceCall() && cm().isGroupCall());
        assertTrue(shown(call, R.id.rl_call) instanceof PlaceCallFragment);
        assertEquals(View.VISIBLE, call.findViewById(R.id.conferenceStartText).getVisibility());
        assertEquals("room1", text(call, R.id.conferenceStartText));
        assertTrue(TrueConfSDK.getInstance().hangup());
        settle();
        assertTrue(call.isFinishing());

        // "bad" is refused by RefusingEngine, so joinConf returns false, the toast shows, the
        // manager stays idle and no screen is started.
        assertFalse(TrueConfSDK.getInstance().joinConf("bad"));
        settle();
        assertEquals(app.getString(R.string.conf_create_invalid_conf), ShadowToast.getTextOfLatestToast());
        assertTrue(cm().isIdle());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void incomingCallRingsAndAutoRepliesAfterTheCountdown() {
        // commit, not apply, so the setting is written before the call arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_auto_reply_call", true).commit();
        assertTrue(cm().incomingCall(app, "caller@srv", false));
        Call call = openStartedScreen();
        assertEquals(CallState.RECEIVE_CALL, cm().getCallState());
        assertTrue(shown(call, R.id.rl_call) instanceof ReceiveCallFragment);
        assertEquals("Name of caller@srv", text(call, R.id.tv_action_bar_title));
        assertEquals(R.drawable.tc_ic_call_in, shadowOf(((ImageView) call.findViewById(R.id.iv_call_type)).getDrawable()).getCreatedFromResId());
        SdkTestSupport.waitFor(this::ringing);
        // Both flags must be set, so that the call screen shows over the lock screen and turns the
        // screen on.
        int wake = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        assertEquals(wake, call.getWindow().getAttributes().flags & wake);

        // The timer reads 15 after one second and 14 after two; 13 more seconds make 15 in all,
        // and only then is the call accepted.
        idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.timer_string, "15"), text(call, R.id.txtTimer));
        idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.timer_string, "14"), text(call, R.id.txtTimer));
        assertFalse(requested("AcceptPeer(caller@srv)"));
        idleFor(Duration.ofSeconds(13));
        assertTrue(requested("AcceptPeer(caller@srv)"));
        assertEquals(CallState.CONFERENCE, cm().getCallState());
        // Accepting stops the ringtone.
        SdkTestSupport.waitFor(() -> !ringing());
    }

    @Test
    public void theAutoReplyCountdownStopsAtZeroWhileItsScreenStays() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_auto_reply_call", true).commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare host with no incoming call, so the countdown runs with nothing to answer.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReceiveCallFragment()).commitNow();
        // Twenty seconds pass, well past the 15-second countdown; the timer stops at 0 rather than
        // going below it.
        for (int second = 0; second < 20; second++) idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.timer_string, "0"), ((TextView) host.findViewById(R.id.txtTimer)).getText().toString());
    }

    @Test
    public void acceptFromTheButtonTheHeadsetKeyAndTheFacade() {
        List<Consumer<Call>> accepts = Arrays.asList(
                call -> call.findViewById(R.id.btn_accept_with_video).performClick(),
                call -> call.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)),
                call -> assertTrue(TrueConfSDK.getInstance().acceptCall(true)));
        for (Consumer<Call> accept : accepts) {
            // Engine requests are reset each round, so requested() sees only that round's accept.
            ShadowJniMethods.reset();
            assertTrue(cm().incomingCall(app, "caller@srv", false));
            Call call = openStartedScreen();
            accept.accept(call);
            settle();
            assertTrue(requested("AcceptPeer(caller@srv)"));
            assertEquals(CallState.CONFERENCE, cm().getCallState());
            // Accepting happens once.
            assertFalse(TrueConfSDK.getInstance().acceptCall(true));
            assertTrue(TrueConfSDK.getInstance().hangup());
            settle();
            assertTrue(call.isFinishing());
        }
    }

    @Test
    public void rejectAndHangUpFromTheButtonsTheKeysAndTheFacade() {
        List<Consumer<Call>> ends = Arrays.asList(
                call -> call.findViewById(R.id.btn_hangup).performClick(),
                call -> assertTrue(TrueConfSDK.getInstance().acceptCall(false)),
                call -> call.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP)),
                call -> assertTrue(TrueConfSDK.getInstance().hangup()));
        for (Consumer<Call> end : ends) {
            // Each of the four endings is tried on an incoming and an outgoing call, eight rounds
            // in all, and every one asks the engine for Hangup(true).
            for (boolean incoming : new boolean[]{true, false}) {
                ShadowJniMethods.reset();
                assertTrue(incoming ? cm().incomingCall(app, "caller@srv", false) : TrueConfSDK.getInstance().callTo("caller@srv"));
                Call call = openStartedScreen();
                end.accept(call);
                settle();
                assertTrue(requested("Hangup(true)"));
                assertTrue(cm().isIdle());
                assertTrue(call.isFinishing());
            }
        }
    }

    @Test
    public void connectedCallShowsVoiceOrVideo() {
        // The true argument makes it an audio call: VoiceCallFragment fills rl_gl and the self
        // view is gone.
        assertTrue(cm().incomingCall(app, "caller@srv", true));
        Call call = openStartedScreen();
        assertTrue(TrueConfSDK.getInstance().acceptCall(true));
        settle();
        Fragment voice = shown(call, R.id.rl_gl);
        assertTrue(voice instanceof VoiceCallFragment);
        assertEquals("Name of caller@srv", ((TextView) voice.getView().findViewById(R.id.tv_contact_name)).getText().toString());
        assertEquals(View.GONE, call.findViewById(R.id.vg_camera).getVisibility());
        assertTrue(TrueConfSDK.getInstance().hangup());

        call = acceptedVideoCall();
        assertTrue(shown(call, R.id.rl_gl) instanceof SDLFragment);
        assertNull(shown(call, R.id.rl_call));
        // A video call goes full screen, and the self view takes the conference width at the
        // bottom of its parent.
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        RelativeLayout.LayoutParams self = (RelativeLayout.LayoutParams) call.findViewById(R.id.vg_camera).getLayoutParams();
        assertEquals((int) app.getResources().getDimension(R.dimen.conference_camera_view_width), self.width);
        assertEquals(RelativeLayout.TRUE, self.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void callEndsOnEachEvent() {
        Call call = acceptedVideoCall();
        EventBus.getDefault().post(new EventConferenceFinish(0));
        settle();
        assertTrue(call.isFinishing());
        // The finish event closes the screen, but the call is still ended in the manager before
        // the next call.
        cm().finishCall();

        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        call = openStartedScreen();
        // The peer rejects the outgoing call.
        cm().onRejectReceived("peer@srv");
        settle();
        assertTrue(cm().isIdle());
        assertTrue(call.isFinishing());

        call = acceptedVideoCall();
        EventBus.getDefault().post(new EventLogout());
        settle();
        assertTrue(cm().isIdle());
        assertTrue(call.isFinishing());

        call = acceptedVideoCall();
        cm().onCallFinished();
        settle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void customFragmentsAndButtonFromTheFacade() {
        Fragment place = new AppPlaceFragment();
        Fragment receive = new AppReceiveFragment();
        Button button = new Button(app);
        TrueConfSDK.getInstance().setPlaceCallFragment(place);
        TrueConfSDK.getInstance().setReceiveCallFragment(receive);
        TrueConfSDK.getInstance().addCustomButton(button);

        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        Call call = openStartedScreen();
        assertSame(place, shown(call, R.id.rl_call));
        TrueConfSDK.getInstance().hangup();
        settle();

        // The button follows each connected call to its screen.
        for (int i = 0; i < 2; i++) {
            call = acceptedVideoCall();
            View container = call.findViewById(R.id.button_contanier);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertSame(container, button.getParent());
            TrueConfSDK.getInstance().hangup();
            settle();
        }
        assertTrue(cm().incomingCall(app, "caller@srv", false));
        // The custom receive fragment is used for an incoming call too.
        assertSame(receive, shown(openStartedScreen(), R.id.rl_call));
    }

    @Test
    public void permissionsAreAskedBeforeTheCallIsPlaced() {
        TrueConfSDK.getInstance().start(app, "a", true);
        // With both permissions denied, callTo still returns true but asks the engine nothing
        // until the screen's permission request is answered.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowJniMethods.reset();

        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        assertFalse(requested("MakeCallP2P(peer@srv, false)"));
        Call call = openStartedScreen();
        ShadowActivity.PermissionsRequest request = shadowOf(call).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone is granted and the camera denied, and the call is placed all the same.
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(requested("MakeCallP2P(peer@srv, false)"));
        TrueConfSDK.getInstance().hangup();
        settle();

        // An audio call asks for the microphone only; a conference that can't be joined ends with the toast.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The true argument makes it an audio call.
        assertTrue(cm().incomingCall(app, "caller@srv", true));
        call = openStartedScreen();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(shadowOf(call).getLastRequestedPermission().requestedPermissions));
        TrueConfSDK.getInstance().hangup();
        settle();

        // joinConf returns true because the engine is not asked before permission; after the
        // denial the join goes ahead and RefusingEngine's refusal brings the toast.
        assertTrue(TrueConfSDK.getInstance().joinConf("bad"));
        assertFalse(requested("JoinConference(bad)"));
        call = openStartedScreen();
        request = shadowOf(call).getLastRequestedPermission();
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(requested("JoinConference(bad)"));
        assertEquals(app.getString(R.string.conf_create_invalid_conf), ShadowToast.getTextOfLatestToast());
        assertTrue(cm().isIdle());
        assertTrue(call.isFinishing());
    }

    @Test
    public void mediaRouteCallbackLivesWhileTheScreenIsResumed() {
        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        openStartedScreen();
        // Pausing removes exactly one MediaRouter callback, and resuming adds it back.
        int resumed = mediaRouterCallbacks();
        screens.get(0).pause();
        assertEquals(resumed - 1, mediaRouterCallbacks());
        screens.get(0).resume();
        assertEquals(resumed, mediaRouterCallbacks());
    }

    /** Settings without video: the screen has no title views, and placing and receiving open it all the same. */
    @Test
    public void callsWithoutVideoOpenWithoutTheTitleViews() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_preferred_call_type", AllowShowVideoTypes.NEVER.toString()).commit();
        // The SDK is started again after the preference is written.
        app = SdkTestSupport.startSdk("a");
        assertTrue(TrueConfSDK.getInstance().callTo("peer@srv"));
        Call call = openStartedScreen();
        assertTrue(shown(call, R.id.rl_call) instanceof PlaceCallFragment);
        assertEquals(View.GONE, call.findViewById(R.id.vg_camera).getVisibility());
        TrueConfSDK.getInstance().hangup();
        settle();

        assertTrue(cm().incomingCall(app, "caller@srv", false));
        call = openStartedScreen();
        assertTrue(shown(call, R.id.rl_call) instanceof ReceiveCallFragment);
    }

    // Helpers

    private static ConferenceManager cm() {
        return ConferenceManager.getInstance();
    }

    /** Opens the call screen the SDK started, once the system has closed the finished ones. */
    private Call openStartedScreen() {
        for (ActivityController<Call> screen : screens) {
            // A screen the app has finished is destroyed here, as the system would do, before the
            // next one opens; tearDown then skips it.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.close();
            }
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Call.class.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume; settle then runs the frames it
        // asked for.
        ActivityController<Call> screen = Robolectric.buildActivity(Call.class, intent).setup();
        screens.add(screen);
        settle();
        return screen.get();
    }

    private Call acceptedVideoCall() {
        assertTrue(cm().incomingCall(app, "caller@srv", false));
        Call call = openStartedScreen();
        assertTrue(TrueConfSDK.getInstance().acceptCall(true));
        settle();
        return call;
    }

    /** The fragment shown in the container (null when none). */
    private static Fragment shown(Call call, int containerId) {
        for (Fragment fragment : call.getSupportFragmentManager().getFragments()) {
            // Only a fragment in that container that is added and not being removed counts.
            if (fragment.getId() == containerId && fragment.isAdded() && !fragment.isRemoving()) {
                return fragment;
            }
        }
        return null;
    }

    private static String text(Call call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper over the next frames: while frames are paused, a requested layout holds
     * back the main thread's messages until a frame has run.
     */
    private static void settle() {
        // 100 ms of looper time, enough for the paused frames to run.
        idleFor(Duration.ofMillis(100));
    }

    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private boolean ringing() {
        // Ringing while any created player is in the STARTED state.
        return players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED);
    }

    private static int mediaRouterCallbacks() {
        Object routerState = ReflectionHelpers.getStaticField(android.media.MediaRouter.class, "sStatic");
        // MediaRouter keeps its callbacks in a static state object, read here by reflection to
        // count them.
        return ((List<?>) ReflectionHelpers.getField(routerState, "mCallbacks")).size();
    }
}
