/*
 * Turns URIs into in-app actions. A subclass decides through isNeedHandle which URIs to claim.
 * handleUrl splits the scheme-specific part into an action and an id via WebActions, and the
 * switch sends them to calls, ban-list changes, address-book edits or one of three screen-opening
 * helpers. Each helper first checks that its target activity class exists; if not, it shows the
 * same "cannot be performed" toast used for unmatched actions.
 */
package com.vc.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ContactTab;
import com.vc.data.enums.WebActions;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.intent.CustomIntent;
import com.vc.interfaces.AppCustomizableBehavior;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

public abstract class AppCustomLogic implements AppCustomizableBehavior {
    private final static String TAG = "AppCustomLogic";
    private final static boolean PRINT_LOG = true;




    /**
     * Opens the chat record for the own id and the peer id before the screen starts.
     * REORDER_TO_FRONT brings an existing chat activity forward instead of stacking a new one.
     */
    private void startChat(Activity activity, String id) {
        if (App.getActivity(ActivitySwitcher.ActivityType.CHAT) == null) { // no chat screen in this build
            showInvalidActionAlert();
            return;
        }
        App.getManagers().getData().getChatDbManager().openChat(MyProfile.getMyId(), id);
        Intent intent = new Intent(activity, App.getActivity(ActivitySwitcher.ActivityType.CHAT));
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    private void openCallHistory(Activity activity) {
        if (App.getActivity(ActivitySwitcher.ActivityType.CONTACT_TABS) == null) { // no call history screen in this build
            showInvalidActionAlert();
            return;
        }
        // The intent is built from the application context but started from the given activity.
        // CLEAR_TOP finishes any activities above an existing contact-tabs instance, and the extra
        // tells that screen to open the call-history tab.
        final Intent intent = new Intent(App.getAppContext(),
                App.getActivity(ActivitySwitcher.ActivityType.CONTACT_TABS));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(CustomIntent.ACTION_OPEN_CONTACT_TAB);
        intent.putExtra(activity.getString(R.string.extra_activity_for_open_state), ContactTab.CallHistory.toInt());
        activity.startActivity(intent);
    }


    private void showProfile(Activity activity, String id) {
        if (App.getActivity(ActivitySwitcher.ActivityType.USER_PROFILE) == null) { // no profile screen in this build
            showInvalidActionAlert();
            return;
        }
        // The peer id goes into EXTRA_PEER_ID so the profile screen knows whose profile to show.
        Intent intent = new Intent(activity, App.getActivity(ActivitySwitcher.ActivityType.USER_PROFILE));
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(CustomIntent.EXTRA_PEER_ID, id);
        activity.startActivity(intent);
    }


    @Override
    public boolean handleUrl(Activity activity, Uri uri) {
        if (PRINT_LOG) Log.i(TAG, "URI " + uri);
        // Returning false means the URI was not claimed. The activity null check comes after this,
        // so an unclaimed URI never throws, even with a null activity.
        if (uri == null || (!isNeedHandle(uri))) {
            return false;
        }
        // From here on the URI is claimed, and the method returns true even when the action is
        // invalid and only a toast is shown.
        if (activity == null) throw new IllegalArgumentException();
        String urlWithoutPackageSpecificPart = uri.getSchemeSpecificPart(); //everything after scheme:
        if (urlWithoutPackageSpecificPart != null) {
            Pair<WebActions, String> actionPair = WebActions.getWebActionCommand(urlWithoutPackageSpecificPart, true);
            WebActions action = actionPair.first;
            String id = actionPair.second;
            if (PRINT_LOG) Log.e(TAG, "action = " + action + " id = " + id);

            switch (action) {
                case CALL:
                    ContactActions.makeCall(activity, id, false, false);
                    break;
                case PROFILE:
                    showProfile(activity, id);
                    break;
                case CHAT:
                    startChat(activity, id);
                    break;
                case CONFERENCE:
                    App.getManagers().getAppLogic().getConferenceManager().joinByConferenceId(activity, id);
                    break;
                // BAN_ABUSE falls through to BAN, so both add the id to the native ban list.
                case BAN_ABUSE:
                case BAN:
                    App.getManagers().getAppLogic().getJniManager().AddToBanList(id);
                    break;
                case UNBAN:
                    App.getManagers().getAppLogic().getJniManager().RemoveFromBanList(id);
                    break;
                case ADD_TO_AB:
                    ContactActions.addToAb(activity, id);
                    break;
                case REMOVE_FROM_AB:
                    ContactActions.removeFromAb(activity, id);
                    break;
                case HISTORY:
                    openCallHistory(activity);
                    break;
                // Any action without a case above ends here and only shows the toast.
                default:
                    showInvalidActionAlert();
                    break;
            }
        } else {
            showInvalidActionAlert();
        }
        return true;
    }

    protected String getPackageName() {
        return App.getAppContext().getPackageName();
    }

    private void showInvalidActionAlert() {
        AlertGenerator.showToast(AppName.format(R.string.app_name_this_action_can_not_be_performed));
    }

    /**
     * Decides which URIs this class claims; only URIs for which it returns true are parsed and
     * acted on.
     */
    protected abstract boolean isNeedHandle(Uri uri);
}
