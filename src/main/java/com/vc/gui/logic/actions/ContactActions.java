package com.vc.gui.logic.actions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.interfaces.IConferenceManager;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ActivitySwitcher;
import com.vc.videochat.R;

/**
 * Actions on a contact: call it, join a conference by id, add it to or remove it from the address
 * book. Also builds the intent that opens the call screen.
 */
public class ContactActions {
    private static final String TAG = "ContactActions";
    private static final boolean PRINT_LOG = true;

    /**
     * Intent extras the call screen reads. "id" may carry the conference prefix "\c\".
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_IS_CONFERENCE = "isConference";

    private ContactActions() {
    }

    /**
     * Calls a peer, or joins the conference with that id when isConference is set. The call screen
     * opens when the call was started.
     *
     * @return false when no call was started (empty id, a call already going on, or the engine
     * refused)
     */
    public static boolean makeCall(Context context, String id, boolean audioOnly, boolean isConference) {
        if (PRINT_LOG) Log.i(TAG, "makeCall id = " + id + " audioOnly = " + audioOnly + " isConference = " + isConference);
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (isConference) {
            return getConferenceManager().joinByConferenceId(context, id);
        }
        return getConferenceManager().call(context, id, getJniManager().GetDisplayName(id), audioOnly);
    }

    public static void addToAb(Context context, String peerId) {
        if (TextUtils.isEmpty(peerId)) {
            return;
        }
        boolean result = getJniManager().AddToContactList(peerId);
        if (PRINT_LOG) Log.i(TAG, "addToAb " + peerId + " result = " + result);
    }

    public static void removeFromAb(Context context, String peerId) {
        if (TextUtils.isEmpty(peerId)) {
            return;
        }
        boolean result = getJniManager().RemoveFromContactList(peerId);
        if (PRINT_LOG) Log.i(TAG, "removeFromAb " + peerId + " result = " + result);
    }

    /**
     * Opens the call screen with the extras it reads: the peer or conference id (left out when
     * empty), whether it is a conference, whether it is an audio-only call, and the title shown
     * while joining a conference. NEW_TASK lets callers pass the application context.
     */
    public static void openCallScreen(Context context, String id, boolean isConference, boolean audioOnly, String title) {
        Context ctx = context != null ? context : App.getAppContext();
        Intent intent = new Intent(ctx, App.getActivity(ActivitySwitcher.ActivityType.CALL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without an id (a conference being created) the screen has no call to place itself.
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra(EXTRA_ID, id);
        }
        intent.putExtra(EXTRA_IS_CONFERENCE, isConference);
        intent.putExtra(ctx.getString(R.string.extra_is_audio_call), audioOnly);
        intent.putExtra(ctx.getString(R.string.extra_conference_join_or_create), title);
        ctx.startActivity(intent);
    }

    private static IConferenceManager getConferenceManager() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
