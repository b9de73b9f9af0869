package com.vc.gui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerConference;
import com.vc.data.enums.ParticipantRole;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.data.gui.Margin;
import com.vc.gui.views.AvatarView;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.observer.OnConferenceUiEventListener;
import com.vc.interfaces.observer.OnConferenceUiEventListener.ConferencePeerAction;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import java.util.List;

/**
 * The panel of conference participants. Its form follows the conference manager's user grid type:
 * a vertical strip in portrait and a horizontal strip in landscape, each in a full and a minimized
 * size, placed with the manager's grid margins. Tapping a participant opens the participant menu,
 * whose choice goes to the host's OnConferenceUiEventListener; the last cell asks the host
 * (GridUserSelectCallback) to add users.
 */
public class GridUserSelectFragment extends Fragment {
    private static final String TAG = "GridUserSelectFragment";
    private static final boolean PRINT_LOG = false;

    public interface GridUserSelectCallback {
        void onAddUserClick(View v);
    }

    private FrameLayout mRoot;
    private ViewGroup mGrid;
    private UserGridType mShownType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        // The panel is built inside a holder of its own, so a new grid type can replace it in place.
        mRoot = new FrameLayout(inflater.getContext());
        inflatePanel(inflater);
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUsers();
    }

    /**
     * Brings the panel to the manager's current grid type and margins.
     *
     * @return false when there is no panel to update (no view yet)
     */
    public boolean updateUIMode() {
        if (mRoot == null || getActivity() == null) {
            return false;
        }
        if (getConferenceManager().getShowUserGridType() != mShownType) {
            inflatePanel(LayoutInflater.from(getActivity()));
            updateUsers();
        } else {
            applyMargins(mRoot.getChildAt(0));
        }
        return true;
    }

    /**
     * Refills the panel with the conference's current participants.
     */
    public void updateUsers() {
        if (mGrid == null || getActivity() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mGrid.removeAllViews();
        List<PeerConference> peers = MyProfile.getConferenceInterlocutors().getImageOfContacts().getPeerList();
        boolean minimized = mShownType != null && mShownType.isMinimized();
        for (final PeerConference peer : peers) {
            View cell = inflater.inflate(R.layout.tc_rectangle_user_view, mGrid, false);
            AvatarView avatar = (AvatarView) cell.findViewById(R.id.iv_user_stub);
            TextView name = (TextView) cell.findViewById(R.id.tv_name);
            View notifyIcons = cell.findViewById(R.id.ll_notify_icons);
            avatar.setPeerId(peer.getPeerId());
            name.setText(TextUtils.isEmpty(peer.getDisplayName()) ? peer.getPeerId() : peer.getDisplayName());
            name.setVisibility(minimized ? View.GONE : View.VISIBLE);
            // The mark shows who is on the podium.
            notifyIcons.setVisibility(peer.getRole() == ParticipantRole.PR_PODIUM.ordinal() ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(v -> showPeerMenu(peer));
            mGrid.addView(cell);
        }
        View addButton = inflater.inflate(R.layout.tc_rectangle_add_button_view, mGrid, false);
        addButton.setOnClickListener(v -> {
            if (getActivity() instanceof GridUserSelectCallback) {
                ((GridUserSelectCallback) getActivity()).onAddUserClick(v);
            }
        });
        mGrid.addView(addButton);
    }

    private void inflatePanel(LayoutInflater inflater) {
        mShownType = getConferenceManager().getShowUserGridType();
        mRoot.removeAllViews();
        View panel = inflater.inflate(getLayoutFor(mShownType), mRoot, false);
        applyMargins(panel);
        mRoot.addView(panel);
        mGrid = (ViewGroup) panel.findViewById(R.id.grid);
    }

    private static int getLayoutFor(UserGridType type) {
        switch (type) {
            case PORTRAIT_MINIMIZED:
                return R.layout.tc_user_select_panel_vertical_min;
            case LANDSCAPE:
                return R.layout.tc_user_select_panel_horizontal;
            case LANDSCAPE_MINIMIZED:
                return R.layout.tc_user_select_panel_horizontal_min;
            case PORTRAIT:
            case NONE:
            default:
                return R.layout.tc_user_select_panel_vertical;
        }
    }

    private void applyMargins(View panel) {
        GridLayoutParams params = getConferenceManager().getUserGridParams();
        if (panel == null || params == null || params.getMargin() == null) {
            return;
        }
        Margin margin = params.getMargin();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) panel.getLayoutParams();
        lp.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        panel.setLayoutParams(lp);
    }

    /**
     * The participant menu offers what may be done to this participant: others can be added to the
     * address book; the owner may move others to or from the podium, remove or block them; anyone
     * may take or leave the podium and leave the conference; everyone can be chatted with.
     */
    private void showPeerMenu(final PeerConference peer) {
        if (getActivity() == null || !(getActivity() instanceof OnConferenceUiEventListener)) {
            return;
        }
        String peerId = peer.getPeerId();
        boolean isMe = peerId != null && peerId.equalsIgnoreCase(MyProfile.getMyId());
        boolean isOwner = getConferenceManager().isConferenceOwner();
        boolean onPodium = peer.getRole() == ParticipantRole.PR_PODIUM.ordinal();
        boolean inAddressBook = MyProfile.getContacts().getPeer(peerId).getOriginPeer() != null;

        final ViewGroup menuView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.tc_conference_peer_menu, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(TextUtils.isEmpty(peer.getDisplayName()) ? peerId : peer.getDisplayName())
                .setView(menuView)
                .create();
        ViewGroup items = (ViewGroup) menuView.findViewById(R.id.buttonsContainer);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            final ConferencePeerAction action = getAction(item.getTag());
            boolean available;
            if (action == null) {
                available = false;
            } else {
                switch (action) {
                    case ADD_TO_AB:
                        available = !isMe && !inAddressBook;
                        break;
                    case BAN:
                        available = !isMe && isOwner;
                        break;
                    case CHAT:
                        available = true;
                        break;
                    case INVITE_TO_PODIUM:
                        available = !onPodium && (isMe || isOwner);
                        break;
                    case REMOVE_FROM_PODIUM:
                        available = onPodium && (isMe || isOwner);
                        break;
                    case KICK:
                        available = isMe || isOwner;
                        break;
                    default:
                        available = false;
                        break;
                }
            }
            item.setVisibility(available ? View.VISIBLE : View.GONE);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (getActivity() instanceof OnConferenceUiEventListener) {
                    ((OnConferenceUiEventListener) getActivity()).onConferencePeerAction(peer, action);
                }
            });
        }
        dialog.show();
    }

    /**
     * Menu items carry the name of their action as their tag.
     */
    private static ConferencePeerAction getAction(Object tag) {
        if (tag instanceof String) {
            try {
                return ConferencePeerAction.valueOf((String) tag);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    private static IConferenceManager getConferenceManager() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }
}
