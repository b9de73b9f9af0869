/*
 * Lists the address-book contacts that can still be invited to the conference and shows them as
 * list rows. The static filter builds a set of excluded ids from the user's own id and the ids of
 * current conference peers, then keeps each contact whose id is not in that set. The constructor
 * and update() both swap in a freshly filtered list and notify the view. getView fills a row from
 * the item at its position.
 */
package com.vc.gui.logic.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.gui.views.AvatarView;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Rows of the address-book contacts that can still be invited into the current conference.
 */
public class AddToConferenceContactsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private List<PeerDescription> mContacts = new ArrayList<>();

    public AddToConferenceContactsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        update();
    }

    /**
     * The address-book contacts that are neither in the conference nor the user.
     */
    public static List<PeerDescription> getAvailableNotInConferenceList() {
        // Ids are lowercased with Locale.US on both sides, so matching ignores case: a peer "Bob"
        // excludes the contact "bob". A fixed locale keeps lowercasing the same on devices with
        // other default languages.
        Set<String> excluded = new HashSet<>();
        excluded.add(MyProfile.getMyId().toLowerCase(Locale.US));
        for (PeerConference peer : MyProfile.getConferenceInterlocutors().getImageOfContacts().getPeerList()) {
            // Peers without an id are skipped, since lowercasing null would throw.
            if (peer.getPeerId() != null) {
                excluded.add(peer.getPeerId().toLowerCase(Locale.US));
            }
        }
        List<PeerDescription> available = new ArrayList<>();
        for (PeerDescription contact : MyProfile.getContacts().getImageOfContacts().getPeerList()) {
            String id = contact.getId();
            // Contacts with a null or empty id are dropped. A contact listed twice in the address
            // book is kept twice, because only the excluded set is deduplicated.
            if (!TextUtils.isEmpty(id) && !excluded.contains(id.toLowerCase(Locale.US))) {
                available.add(contact);
            }
        }
        return available;
    }

    /**
     * Reloads the rows.
     */
    public void update() {
        // The list is replaced, not edited in place, and notifyDataSetChanged makes the list view
        // ask getCount and getView again.
        mContacts = getAvailableNotInConferenceList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mContacts.size();
    }

    @Override
    public PeerDescription getItem(int position) {
        return mContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow a contact across update().
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated against the parent for its layout
        // parameters but not attached, since the list attaches it.
        View row = convertView != null ? convertView : mInflater.inflate(R.layout.tc_contact_row_view, parent, false);
        PeerDescription contact = getItem(position);
        AvatarView avatar = (AvatarView) row.findViewById(R.id.iv_avatar);
        TextView name = (TextView) row.findViewById(R.id.tv_contact_name);
        TextView id = (TextView) row.findViewById(R.id.tv_contact_id);
        avatar.setPeerId(contact.getId());
        // Without a display name the id is shown, so such a row shows the id twice.
        name.setText(TextUtils.isEmpty(contact.getDisplayName()) ? contact.getId() : contact.getDisplayName());
        id.setText(contact.getId());
        return row;
    }
}
