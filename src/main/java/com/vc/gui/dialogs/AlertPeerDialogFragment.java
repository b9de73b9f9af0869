/*
 * Turns a question about a peer into a tagged dialog fragment and carries the answer back to the
 * host. showDialogFragment packs the title, message, peer id, role and type into the fragment's
 * arguments. onCreateDialog builds the dialog from those arguments. Each button click and each
 * cancel rebuilds a result bundle from the same arguments and passes it to the host activity, if
 * the host implements the listener. The arguments bundle is the only state, so a fragment
 * recreated from saved arguments still reports the same peer.
 */
package com.vc.gui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.vc.interfaces.observer.OnDialogFragmentListener;

/**
 * A yes/no question about a peer (an entry, record or role request). The answer goes to the host
 * activity's OnDialogFragmentListener with a bundle that holds "dialog_type", "peer_id" and "role".
 * Several questions can be open at once, one per peer and type.
 */
public class AlertPeerDialogFragment extends DialogFragment {
    private static final String TAG = "AlertPeerDialogFragment";

    public static final String EXTRA_DIALOG_TYPE = "dialog_type";
    public static final String EXTRA_PEER_ID = "peer_id";
    public static final String EXTRA_ROLE = "role";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";

    /**
     * Short form with no title, so no title row is shown, and a role of 0.
     */
    public static void showDialogFragment(FragmentActivity activity, String message, String peerId, int dialogType) {
        showDialogFragment(activity, null, message, peerId, 0, dialogType);
    }

    public static void showDialogFragment(FragmentActivity activity, String title, String message, String peerId, int role, int dialogType) {
        // With no activity, or one already finishing, no question is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        args.putString(EXTRA_PEER_ID, peerId);
        args.putInt(EXTRA_ROLE, role);
        args.putInt(EXTRA_DIALOG_TYPE, dialogType);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The tag joins type and peer id: type 2 for peer "u1" gives
        // "AlertPeerDialogFragment:2:u1", and a null id gives "...:2:null".
        String tag = TAG + ":" + dialogType + ":" + peerId;
        // Runs adds that were committed but not yet executed, so a question added by a call just
        // before is found by the tag check and not added twice.
        fragmentManager.executePendingTransactions();
        Fragment shown = fragmentManager.findFragmentByTag(tag);
        if (shown != null) {
            // The same question is already on screen.
            return;
        }
        AlertPeerDialogFragment fragment = new AlertPeerDialogFragment();
        fragment.setArguments(args);
        // State loss is allowed so the question can still be added after the activity saved its
        // state; such an add may be lost on recreation.
        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Closes every open peer question of the activity, without an answer.
     */
    public static void hideDialogFragment(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only peer questions are dismissed; other fragments of the manager stay. Dismissing
            // does not run onCancel, so no answer reaches the listener.
            if (fragment instanceof AlertPeerDialogFragment) {
                ((AlertPeerDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, an empty bundle yields a null message, type 0 and a null peer id.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = args.getString(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(args.getString(EXTRA_MESSAGE));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is looked up at click time, so a recreated host gets the answer.
                // Without one the answer is dropped.
                OnDialogFragmentListener listener = getListener();
                if (listener != null) {
                    listener.onPositiveClick(getResult());
                }
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OnDialogFragmentListener listener = getListener();
                if (listener != null) {
                    listener.onNegativeClick(getResult());
                }
            }
        });
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back key or a touch outside the dialog ends up here, separate from the explicit "no".
        OnDialogFragmentListener listener = getListener();
        if (listener != null) {
            listener.onDialogFragmentCancel(getResult());
        }
    }

    /**
     * Only type, peer id and role are copied, because the listener needs no title or message to
     * tell the questions apart.
     */
    private Bundle getResult() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Bundle result = new Bundle();
        result.putInt(EXTRA_DIALOG_TYPE, args.getInt(EXTRA_DIALOG_TYPE));
        result.putString(EXTRA_PEER_ID, args.getString(EXTRA_PEER_ID));
        result.putInt(EXTRA_ROLE, args.getInt(EXTRA_ROLE));
        return result;
    }

    private OnDialogFragmentListener getListener() {
        return getActivity() instanceof OnDialogFragmentListener ? (OnDialogFragmentListener) getActivity() : null;
    }
}
