package com.vc.gui.logic;

import android.support.v4.app.Fragment;

import com.vc.TrueConfSDK;
import com.vc.data.enums.CallFragmentType;
import com.vc.gui.fragments.AddUsersToConferenceSmallFragment;
import com.vc.gui.fragments.GridUserSelectFragment;
import com.vc.gui.fragments.SDLFragment;
import com.vc.gui.fragments.VoiceCallFragment;
import com.vc.interfaces.AppGuiCompatibilityHelper;
import com.vc.interfaces.StatusBarResources;
import com.vc.videochat.R;

/**
 * Hands out the call screen's fragments (the place and receive screens may be the app's own, set
 * through the SDK facade) and the notification icons.
 */
public class GuiHelper implements AppGuiCompatibilityHelper {

    private final StatusBarResources mStatusBarResources = new AppStatusBarResources();

    public GuiHelper() {
    }

    @Override
    public Fragment getCallFragment(CallFragmentType type) {
        switch (type) {
            case PLACE_CALL:
                return TrueConfSDK.getInstance().getPlaceCallFragment();
            case RECEIVE_CALL:
                return TrueConfSDK.getInstance().getReceiveCallFragment();
            case CONFERENCE_GL_VIEW:
            case CARDBOARD_VIEW:
                // The engine draws both on the SDL surface; cardboard mode is switched on in the
                // engine (CardboardEnable).
                return new SDLFragment();
            case VOICE_CALL:
                return new VoiceCallFragment();
            case USERS_GRID:
                return new GridUserSelectFragment();
            case USERS_ADD_LIST:
                return new AddUsersToConferenceSmallFragment();
            default:
                throw new IllegalArgumentException("No call fragment for " + type);
        }
    }

    @Override
    public StatusBarResources getStatusBarResources() {
        return mStatusBarResources;
    }

    private static class AppStatusBarResources implements StatusBarResources {
        @Override
        public int getIconId(StatusBarResource resource) {
            switch (resource) {
                case IN_CONFERENCE:
                    return R.drawable.tc_ic_stat_notify_in_conference;
                case NEW_CONTACT_ADDED:
                    return R.drawable.tc_ic_stat_notify_user_with_plus;
                case MSG:
                    return R.drawable.tc_ic_stat_notify_msg;
                case WARNING:
                default:
                    return R.drawable.tc_ic_stat_notify_app;
            }
        }

        /**
         * The large icon is decoded as a bitmap, so it is the app's bitmap icon for every kind.
         */
        @Override
        public int getBigIconId(StatusBarResource resource) {
            return R.drawable.tc_launcher_icon;
        }
    }
}
