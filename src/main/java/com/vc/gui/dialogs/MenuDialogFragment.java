package com.vc.gui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of actions in a dialog. The host activity describes the menu: it implements
 * MenuDialogCallBack and returns a MenuDialogConfiguration for the menu id. A null configuration
 * means the host has no such menu, and nothing is shown.
 */
public class MenuDialogFragment extends DialogFragment {
    private static final String TAG = "MenuDialogFragment";
    private static final String EXTRA_MENU_ID = "menu_id";
    private static final String EXTRA_MENU_EXTRA = "menu_extra";

    public interface MenuDialogCallBack {
        MenuDialogConfiguration onConfigureMenuDialog(int id, Bundle bundle);
    }

    /**
     * What a menu shows: an optional title and its items, and who hears the choice.
     */
    public static class MenuDialogConfiguration {
        private final CharSequence mTitle;
        private final List<CharSequence> mItems = new ArrayList<>();
        private OnMenuItemSelectedListener mListener;

        public MenuDialogConfiguration(CharSequence title) {
            mTitle = title;
        }

        public MenuDialogConfiguration addItem(CharSequence item) {
            mItems.add(item);
            return this;
        }

        public MenuDialogConfiguration setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnMenuItemSelectedListener {
        /**
         * @param position index of the item, in the order the items were added
         */
        void onMenuItemSelected(int position);
    }

    public static void showMenuDialog(FragmentActivity activity, int id, Bundle extra) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MenuDialogFragment fragment = new MenuDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MENU_ID, id);
        args.putBundle(EXTRA_MENU_EXTRA, extra);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG + ":" + id).commitAllowingStateLoss();
    }

    private MenuDialogConfiguration mConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (getActivity() instanceof MenuDialogCallBack) {
            mConfiguration = ((MenuDialogCallBack) getActivity()).onConfigureMenuDialog(
                    args.getInt(EXTRA_MENU_ID), args.getBundle(EXTRA_MENU_EXTRA));
        }
        if (mConfiguration == null) {
            // Nothing to show: the dialog goes away as soon as it is created.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (mConfiguration != null) {
            if (!TextUtils.isEmpty(mConfiguration.mTitle)) {
                builder.setTitle(mConfiguration.mTitle);
            }
            final OnMenuItemSelectedListener listener = mConfiguration.mListener;
            builder.setItems(mConfiguration.mItems.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onMenuItemSelected(which);
                    }
                }
            });
        }
        return builder.create();
    }
}
