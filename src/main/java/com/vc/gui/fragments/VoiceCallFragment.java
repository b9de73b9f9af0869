/*
 * Fills in the peer's avatar and name on every resume from the conference manager's current
 * interlocutor.
 */
package com.vc.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vc.app.App;
import com.vc.gui.views.AvatarView;
import com.vc.interfaces.IConferenceManager;
import com.vc.videochat.R;

/**
 * The connected screen of a private audio-only call: the peer's avatar and name.
 */
public class VoiceCallFragment extends Fragment {

    private AvatarView mAvatarView;
    private TextView mNameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tc_fragment_voice_call, container, false);
        mAvatarView = (AvatarView) view.findViewById(R.id.iv_avatar);
        mNameView = (TextView) view.findViewById(R.id.tv_contact_name);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the peer here rather than in onCreateView updates the view when the call's peer
        // changes while the fragment is kept.
        IConferenceManager conferenceManager = App.getManagers().getAppLogic().getConferenceManager();
        String peerId = conferenceManager.getInterlocutorId();
        String name = conferenceManager.getInterlocutorName();
        mAvatarView.setPeerId(peerId);
        // An empty name falls back to the peer id.
        mNameView.setText(TextUtils.isEmpty(name) ? peerId : name);
    }
}
