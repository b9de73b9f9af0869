package com.vc.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vc.SdkTestSupport;
import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.enums.CallState;
import com.vc.data.enums.ParticipantRole;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.views.AimView;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.intent.EventCentrateImage;
import com.vc.intent.EventConferenceEntryRequest;
import com.vc.intent.EventConferenceStateChanged;
import com.vc.intent.EventConferenceUsersClicked;
import com.vc.intent.EventRecordRequestReceived;
import com.vc.intent.EventSDLTouch;
import com.vc.intent.EventUpdatePeerList;
import com.vc.model.ConferenceManager;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The call screen's in-call jobs, with the SDK started and the engine's part played through the
 * conference manager's incoming-event methods and the events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallUiEngine.class)
public class CallUiJobsTest {
    private static final String ANN = "ann@srv";
    /**
     * The manager is a shared singleton, so tearDown must finish the call and reset the public
     * flag, or the next test inherits them.
     */
    private final ConferenceManager cm = ConferenceManager.getInstance();
    private Application app;
    private ActivityController<Call> controller;

    @Before
    public void setUp() {
        app = SdkTestSupport.startSdk("a");
        cm.finishCall();
        CallUiEngine.clear();
    }

    @After
    public void tearDown() {
        // Only set once a test has opened the call screen.
        if (controller != null) {
            // Runs the lifecycle in order so the activity is destroyed before the call ends.
            controller.pause().stop().destroy();
        }
        cm.finishCall();
        // Only one test turns this on, but the shared manager would keep it for the tests after
        // it.
        cm.setPublicConference(false);
    }

    /** A connected call: a private one to ANN, or a joined group conference. */
    private Call openConference(boolean p2p) {
        // With p2p true it calls ANN directly, otherwise it joins the room "\c\room"; the assert
        // fails the test if the start is refused.
        assertTrue(p2p ? cm.call(app, ANN, "Ann", false) : cm.joinConference(app, "\\c\\room"));
        controller = SdkTestSupport.callScreenInConference(app);
        // Every test below works on a screen whose call is already in CONFERENCE state.
        assertEquals(CallState.CONFERENCE, cm.getCallState());
        return controller.get();
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        // Idles the main looper so that subscribers' queued main-thread work has run when the
        // caller asserts.
        SdkTestSupport.idleMain();
    }

    private ViewGroup showGrid(Call call) {
        // Sets the manager's grid flag before posting the click event; afterwards the grid view is
        // expected in the layout.
        cm.setShowUserGridState(true);
        post(new EventConferenceUsersClicked());
        return call.findViewById(R.id.grid);
    }

    /** Opens the participant menu of a grid cell; returns the actions it offers. */
    private static List<String> openMenu(ViewGroup grid, int cell) {
        grid.getChildAt(cell).performClick();
        // Reads the dialog that the cell click just opened.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.buttonsContainer);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Counts only visible buttons; each button's tag is its action name, so the result
            // lists the offered actions in layout order.
            if (items.getChildAt(i).getVisibility() == View.VISIBLE) {
                offered.add((String) items.getChildAt(i).getTag());
            }
        }
        return offered;
    }

    private static void pick(ViewGroup grid, int cell, String action) {
        openMenu(grid, cell);
        // Reopens the menu first, so each pick clicks the tagged button in a freshly opened
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonsContainer).findViewWithTag(action).performClick();
        SdkTestSupport.idleMain();
    }

    @Test
    public void participantGridListsThePeersAndTheAddListInvitesContacts() {
        // Puts the own entry first, so cell 0 is oneself and cell 1 is ANN.
        CallUiEngine.peers.add(new PeerConference(CallUiEngine.login, "Me", 0));
        CallUiEngine.peers.add(new PeerConference(ANN, "Ann", 0));
        Call call = openConference(false);
        ViewGroup grid = showGrid(call);
        // Two peers plus one trailing add cell give 3 children.
        assertEquals(3, grid.getChildCount());
        assertEquals("Ann", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        CallUiEngine.peers.add(new PeerConference("bob@srv", "Bob", 0));
        // The update event makes the screen read the peer list again: three peers plus the add
        // cell give 4.
        post(new EventUpdatePeerList());
        assertEquals(4, grid.getChildCount());

        // Cell 3 is now the add cell; with no contacts it shows a toast and the add list stays
        // closed.
        grid.getChildAt(3).performClick();
        assertEquals(app.getString(R.string.no_users_to_invite), ShadowToast.getTextOfLatestToast());
        assertFalse(cm.isShowAddUserList());

        CallUiEngine.contacts.add(new PeerDescription("bob@srv", "Bob", 0));
        CallUiEngine.contacts.add(new PeerDescription("cid@srv", "Cid", 0));
        grid.getChildAt(3).performClick();
        SdkTestSupport.idleMain();
        ListView list = call.findViewById(R.id.lv_chat_contacts);
        // bob@srv is already a peer, so the test expects only cid@srv to be listed.
        assertEquals(1, list.getAdapter().getCount());
        View invite = call.findViewById(R.id.buttonCreateConferenceRegion);
        // The invite button stays hidden until a contact is selected.
        assertEquals(View.GONE, invite.getVisibility());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(View.VISIBLE, invite.getVisibility());
        invite.performClick();
        SdkTestSupport.idleMain();
        // The selected id is the only request recorded; the add list then closes and its view
        // leaves the layout.
        assertEquals(Arrays.asList("InvitePeerIds(cid@srv)"), CallUiEngine.calls);
        assertFalse(cm.isShowAddUserList());
        assertNull(call.findViewById(R.id.lv_chat_contacts));

        // The first touch of the video arms the hiding, the second hides the grid.
        post(new EventSDLTouch());
        assertTrue(cm.isShowUserGrid());
        post(new EventSDLTouch());
        assertFalse(cm.isShowUserGrid());
        assertNull(call.findViewById(R.id.grid));
    }

    @Test
    public void participantMenuActionsReachTheEngine() {
        // Puts the own entry on the podium, so that its menu later offers REMOVE_FROM_PODIUM.
        CallUiEngine.peers.add(new PeerConference(CallUiEngine.login, "Me", ParticipantRole.PR_PODIUM.ordinal()));
        CallUiEngine.peers.add(new PeerConference(ANN, "Ann", 0));
        Call call = openConference(false);
        ViewGroup grid = showGrid(call);
        // While the user is not the owner, ANN's menu offers only chat and add-to-contacts.
        assertEquals(Arrays.asList("CHAT", "ADD_TO_AB"), openMenu(grid, 1));

        // Set after the screen is open; the next assertion shows the menu checks the owner again
        // each time it opens.
        CallUiEngine.owner = CallUiEngine.login;

        assertEquals(Arrays.asList("CHAT", "ADD_TO_AB", "INVITE_TO_PODIUM", "KICK", "BAN"), openMenu(grid, 1));
        // The order of the picks fixes the order of the recorded requests.
        for (String action : new String[] {"KICK", "BAN", "INVITE_TO_PODIUM", "ADD_TO_AB"}) {
            pick(grid, 1, action);
        }
        assertEquals(Arrays.asList("KickPeer(ann@srv)", "AddToBanList(ann@srv)", "InviteToPodium(ann@srv)",
                "AddToContactList(ann@srv)"), CallUiEngine.calls);

        // On one's own entry the actions act on oneself: leave the podium, leave the call.
        assertEquals(Arrays.asList("CHAT", "REMOVE_FROM_PODIUM", "KICK"), openMenu(grid, 0));
        pick(grid, 0, "REMOVE_FROM_PODIUM");
        // Index 4 is the fifth record, the one after the four earlier picks.
        assertEquals("LeaveFromPodium()", CallUiEngine.calls.get(4));
        pick(grid, 0, "KICK");
        // Kicking one's own entry ends the call: the state returns to IDLE and the screen
        // finishes.
        assertEquals(CallState.IDLE, cm.getCallState());
        assertTrue(call.isFinishing());
    }

    /** Shows the peer question the event opened and answers it (a button, or null to cancel). */
    private static String answer(Call call, Integer button) {
        AlertDialog dialog = null;
        // Later fragments overwrite earlier ones, so the last DialogFragment showing a dialog in
        // the manager's list is the one answered.
        for (Fragment f : call.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                dialog = (AlertDialog) ((DialogFragment) f).getDialog();
            }
        }
        String message = shadowOf(dialog).getMessage().toString();
        if (button == null) {
            // The tests treat a cancel as a refusal, as the RejectRole record after the null
            // answer shows.
            dialog.cancel();
        } else {
            dialog.getButton(button).performClick();
        }
        SdkTestSupport.idleMain();
        return message;
    }

    @Test
    public void moderatorRequestDialogsSendTheAnswersToTheEngine() {
        Call call = openConference(false);
        post(new EventConferenceEntryRequest(ANN));
        assertEquals("Allow Name of ann@srv to enter the conference?", answer(call, DialogInterface.BUTTON_POSITIVE));
        post(new EventRecordRequestReceived(ANN));
        answer(call, DialogInterface.BUTTON_NEGATIVE);
        // Role requests and offers go through the manager's handle methods rather than events, so
        // the looper is idled by hand.
        cm.handleRoleRequest(ANN, ParticipantRole.PR_PODIUM);
        SdkTestSupport.idleMain();
        answer(call, DialogInterface.BUTTON_POSITIVE);
        cm.handleRoleOffer(ANN, ParticipantRole.PR_REPORTER);
        SdkTestSupport.idleMain();
        answer(call, null);
        // The answers map in order: yes to entry gives InvitePeer, no to recording gives
        // RejectRecordRequest, yes to the podium request gives AcceptRole, and cancel on the
        // reporter offer gives RejectRole.
        assertEquals(Arrays.asList("InvitePeer(ann@srv)", "RejectRecordRequest(ann@srv)", "AcceptRole(ann@srv, 1)",
                "RejectRole(ann@srv, 2)"), CallUiEngine.calls);

        // Other roles ask nothing.
        cm.handleRoleRequest(ANN, ParticipantRole.PR_REPORTER);
        cm.handleRoleOffer(ANN, ParticipantRole.PR_PODIUM);
        SdkTestSupport.idleMain();
        // Every earlier question was answered, so any remaining DialogFragment would have come
        // from the two calls above.
        assertTrue(call.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }

    @Test
    public void theOwnerOfAPublicConferenceSharesItsLink() {
        // The property is set before the screen opens so the screen can read it.
        ShadowJniMethods.setProperty("public_conference_url", "https://srv.test/c");
        cm.setPublicConference(true);
        Call call = openConference(false);
        View share = call.findViewById(R.id.btn_share);
        // The share button stays hidden while the user is not the owner.
        assertEquals(View.GONE, share.getVisibility());

        CallUiEngine.owner = CallUiEngine.login;
        // The state-changed event makes the screen check ownership again.
        post(new EventConferenceStateChanged());
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent chooser = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("https://srv.test/c/me%40srv"));
    }

    private static int aims(Call call) {
        // Counts only the AimView children of the rl_gl container.
        ViewGroup gl = call.findViewById(R.id.rl_gl);
        int count = 0;
        for (int i = 0; i < gl.getChildCount(); i++) {
            count += gl.getChildAt(i) instanceof AimView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void expertModeSendsItsCommandsAndShowsTheExpertsAims() throws Exception {
        Call call = openConference(true);
        call.findViewById(R.id.btn_expert_mode).performClick();
        View flashlight = call.findViewById(R.id.btn_expert_mode_flashlight);
        assertEquals(View.VISIBLE, flashlight.getVisibility());
        flashlight.performClick();
        // Both commands address ANN, the peer of the private call.
        assertEquals(Arrays.asList("SendCommandExpertMode(ann@srv, true)", "SendCommandCameraFlash(ann@srv, true)"),
                CallUiEngine.calls);

        // An aim within 3 s of the last one replaces the shown ones; after a longer pause it joins them.
        post(new EventCentrateImage(500, 500));
        post(new EventCentrateImage(100, 100));
        // The second aim came within 3 s of the first, so it replaced it.
        assertEquals(1, aims(call));
        // Sleeps real time past the 3 s window instead of advancing the looper clock.
        Thread.sleep(3100);
        post(new EventCentrateImage(200, 200));
        // After the pause the new aim joins the shown one, giving 2.
        assertEquals(2, aims(call));
        post(new EventCentrateImage(300, 300));
        // This one follows within 3 s, so it replaces both.
        assertEquals(1, aims(call));
        // The test expects every aim to be gone once the looper clock is 2.5 s on.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(0, aims(call));
    }

    @Test
    public void fourTapsOnTheProximityMessageTurnTheSensorOff() {
        PreferencesManager preferences = new PreferencesManager(app);
        Call call = openConference(true);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // A sensor listener is registered while the private call is on screen.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        TextView message = call.findViewById(R.id.proximityMessage);
        // Takes the first clickable span in the message text and taps it directly.
        ClickableSpan link = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0];
        for (int i = 0; i < 3; i++) {
            link.onClick(message);
        }
        // Three taps are not enough to change the preference; the fourth one changes it.
        assertFalse(preferences.isIgnoreProximitySensor());
        link.onClick(message);
        SdkTestSupport.idleMain();
        assertTrue(preferences.isIgnoreProximitySensor());
        assertEquals(app.getString(R.string.pr_cb_summary_ignore_proximity_sensor_on), ShadowToast.getTextOfLatestToast());
        // The message hides and the sensor listener is removed.
        assertEquals(View.GONE, message.getVisibility());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        controller.pause().resume();
        // Pausing and resuming does not register the listener again, since the stored preference
        // now ignores the sensor.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
