/*
 * Shows contacts in a multiple-choice list and tracks which are ticked. Each row click recomputes
 * the checked ids and shows the invite region only while at least one is ticked. The invite button
 * sends the ticked ids to the engine, clears the conference manager's add-user-list flag and
 * removes this fragment.
 */
package com.vc.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.vc.app.App;
import com.vc.gui.logic.adapters.AddToConferenceContactsAdapter;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of contacts to invite into the current conference. The user ticks contacts; the invite
 * region then appears, and its button invites them and closes the list.
 */
public class AddUsersToConferenceSmallFragment extends Fragment {

    private ListView mContactsList;
    private View mInviteRegion;
    private AddToConferenceContactsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tc_fragment_add_contacts_to_conference, container, false);
        mContactsList = (ListView) view.findViewById(R.id.lv_chat_contacts);
        mInviteRegion = view.findViewById(R.id.buttonCreateConferenceRegion);
        mAdapter = new AddToConferenceContactsAdapter(inflater.getContext());
        // The ListView keeps the ticks itself, keyed by position, and getSelectedIds reads them
        // from there.
        mContactsList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mContactsList.setAdapter(mAdapter);
        mContactsList.setOnItemClickListener((parent, itemView, position, id) -> updateInviteRegion());
        mInviteRegion.setOnClickListener(v -> inviteSelected());
        // Nothing is ticked at first, so the region starts hidden.
        updateInviteRegion();
        return view;
    }

    /**
     * Reloads the contacts that can be invited; the ticks are cleared.
     */
    public void update() {
        // Before onCreateView there are no views to reload.
        if (mAdapter == null) {
            return;
        }
        // Ticks are stored by position, so they are cleared before the rows change; otherwise they
        // would land on other contacts.
        mContactsList.clearChoices();
        mAdapter.update();
        updateInviteRegion();
    }

    private List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = mContactsList.getCheckedItemPositions();
        if (checked != null) {
            for (int i = 0; i < checked.size(); i++) {
                int position = checked.keyAt(i);
                // The array can hold unticked positions with false values, and positions past a
                // shrunk list; both are skipped.
                if (checked.valueAt(i) && position < mAdapter.getCount()) {
                    ids.add(mAdapter.getItem(position).getId());
                }
            }
        }
        return ids;
    }

    private void updateInviteRegion() {
        mInviteRegion.setVisibility(getSelectedIds().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void inviteSelected() {
        List<String> ids = getSelectedIds();
        if (ids.isEmpty()) {
            return;
        }
        App.getManagers().getAppLogic().getJniManager().InvitePeerIds(ids.toArray(new String[0]));
        // The flag is cleared before the fragment removes itself.
        App.getManagers().getAppLogic().getConferenceManager().setShowAddUserList(false);
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
