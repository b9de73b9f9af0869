/*
 * Loads a social manifest from the URL that PropertiesChecker supplies, keeps the parsed social
 * networks and invitation kinds, and reports progress on the default EventBus. loadIfNeed starts a
 * DownloadSocialManifestTask only when the manifest URL differs from the one last used. That
 * task's listener stores the results, starts a DownloadIconsTask for the icons the manifest names
 * and posts an info event, and the icon listener then posts an icon event. A failure in either
 * step posts a failure event and clears the loading flag.
 */
package com.vc.data;

import android.graphics.Point;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.SocialInviteType;
import com.vc.intent.EventSocialIconRecieved;
import com.vc.intent.EventSocialNetworkInfoRecieved;
import com.vc.intent.EventSocialNeworkFailed;
import com.vc.interfaces.observer.OnSocialIconsReceivedListener;
import com.vc.model.PropertiesChecker;
import com.vc.tasks.DownloadIconsTask;
import com.vc.tasks.DownloadSocialManifestTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialSettings {
    private final static String TAG = "SocialSettings";
    private final AtomicReference<String> mLastManifestUrl = new AtomicReference<>("");
    private final AtomicReference<String> mLastServer = new AtomicReference<>("");
    private List<SocialNetwork> mSocialNetworkList = new ArrayList<>();
    private Map<SocialInviteType, SocialInvitation> mSocialInvitationMap = new EnumMap<>(SocialInviteType.class);
    /**
     * Set when a manifest download starts and cleared only after the icons arrive or either step
     * fails, so it stays true while icons are still downloading.
     */
    private AtomicBoolean mIsManifestLoading = new AtomicBoolean(false);
    private DownloadSocialManifestTask mCurrentManifestDownloadTask;
    private DownloadIconsTask mCurrentDownloadIconsTask;


    private final OnSocialIconsReceivedListener onSocialIconsReceivedListener = new OnSocialIconsReceivedListener() {
        @Override
        public void onReceived(List<WebIcon> socialNetworkIcons) {
            mIsManifestLoading.set(false);
            sendIconReceiverIntent();
        }

        @Override
        public void onFailed() {
            mIsManifestLoading.set(false);
            sendFailedIntent();
        }
    };

    private DownloadSocialManifestTask.DownloadListener mManifestDownloadListener = new DownloadSocialManifestTask.DownloadListener() {
        @Override
        public void onDownloaded(List<SocialNetwork> socialNetworkList, Map<SocialInviteType, SocialInvitation> socialInvitationMap, WebIcon[] iconsToDownload) {
            // The task's list and map replace the fields outright, so a map obtained earlier from
            // getInvitationMap still points at the previous data.
            mSocialNetworkList = socialNetworkList;
            mSocialInvitationMap = socialInvitationMap;
            mCurrentDownloadIconsTask = new DownloadIconsTask(onSocialIconsReceivedListener);
            mCurrentDownloadIconsTask.execute(iconsToDownload);
            sendInfoReceiverIntent();
        }

        @Override
        public void onFailed() {
            mIsManifestLoading.set(false);
            sendFailedIntent();
        }
    };

    public void loadIfNeed(String server) {
        String manifestUrl = PropertiesChecker.getUrlSocialManifest();
        // The server is recorded on every call, even when nothing is reloaded, so getServer
        // returns the latest argument.
        mLastServer.set(server);
        if (App.getConfig().isShowSocialSettingsStates)
            Log.i(TAG, "load. server = " + server + " url = " + manifestUrl);
        // Reloading is keyed on the URL alone, so a repeat call with the same URL keeps the
        // current data even for another server. A change to an empty URL clears the data and
        // starts no download.
        if (!mLastManifestUrl.get().equals(manifestUrl)) {
            // Stops the old manifest task and any icon task it started before the data is cleared.
            cancelCurrentManifestDownloadTask();
            mLastManifestUrl.set(manifestUrl);
            mSocialNetworkList.clear();
            mSocialInvitationMap.clear();
            if (manifestUrl.length() > 0) {
                mIsManifestLoading.set(true);
                mCurrentManifestDownloadTask = new DownloadSocialManifestTask(mManifestDownloadListener);
                mCurrentManifestDownloadTask.execute(manifestUrl);
            }
        }
    }

    public String getServer() {
        return mLastServer.get();
    }

    /**
     * Clears each task's listener before cancelling it and drops the reference, so a fresh load
     * starts with no pending task; null fields are skipped.
     */
    private void cancelCurrentManifestDownloadTask() {
        if (mCurrentManifestDownloadTask != null) {
            mCurrentManifestDownloadTask.setDownloadListener(null);
            mCurrentManifestDownloadTask.cancel(true);
            mCurrentManifestDownloadTask = null;
        }
        if (mCurrentDownloadIconsTask != null) {
            mCurrentDownloadIconsTask.setSocialIconsReceivedListener(null);
            mCurrentDownloadIconsTask.cancel(true);
            mCurrentDownloadIconsTask = null;
        }
    }

    private void sendInfoReceiverIntent() {
        EventBus.getDefault().post(new EventSocialNetworkInfoRecieved());
    }

    private void sendIconReceiverIntent() {
        EventBus.getDefault().post(new EventSocialIconRecieved());
    }

    private void sendFailedIntent() {
        EventBus.getDefault().post(new EventSocialNeworkFailed());
    }

    public Map<SocialInviteType, SocialInvitation> getInvitationMap() {
        return mSocialInvitationMap;
    }

    public static class SocialNetwork {
        private final static String KEY_ID = "id";
        private final static String KEY_NAME = "name";
        private final static String KEY_FEATURES = "features";
        private final static String KEY_LOGIN_URL = "login3";
        private final static String KEY_IMPORT_URL = "import";
        private final static String KEY_ICONS = "pictures";
        final int preferedIconSizeInPx;
        public final String id;
        public final SocialNetworkType type;
        public final String name;
        final String loginUrl;
        final String importUrl;
        private final ArrayList<WebIcon> mIcons = new ArrayList<>();

        /**
         * The required keys are id, name, features with login3 and import inside it, and pictures;
         * a missing one throws JSONException out of the constructor. Each picture key must parse
         * as an integer size. For example, {"16": u1, "32": u2} yields icons of 16x16 and 32x32,
         * while a key such as "big" is logged and skipped.
         */
        public SocialNetwork(JSONObject obj, int prefiredIconSizeInPx) throws JSONException {
            this.preferedIconSizeInPx = prefiredIconSizeInPx;
            id = obj.getString(KEY_ID);
            // An id that matches no code maps to UNKNOWN rather than failing.
            type = SocialNetworkType.getType(id);
            name = obj.getString(KEY_NAME);
            JSONObject features = obj.getJSONObject(KEY_FEATURES);
            loginUrl = features.getString(KEY_LOGIN_URL);
            importUrl = features.getString(KEY_IMPORT_URL);
            JSONObject pictures = obj.getJSONObject(KEY_ICONS);
            Iterator<String> keys = pictures.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    addIcon(pictures, Integer.parseInt(key));
                } catch (Exception e) {
                    Log.e(TAG, "Add social network icon failed!");
                }
            }
        }


        public String getName() {
            return name;
        }

        public WebIcon getAppropriateIcon(){
            return WebIcon.getAppropriateIcon(mIcons, preferedIconSizeInPx);
        }

        public enum SocialNetworkType {
            FACEBOOK("fb"),
            VK("vk"),
            GOOGLE_PLUS("gl"),
            TWITTER("tw"),
            UNKNOWN("");
            private String mValue;

            private SocialNetworkType(String value) {
                mValue = value;
            }

            /**
             * Scans the codes in order; an id equal to no code, or a null id, returns UNKNOWN.
             */
            public static SocialNetworkType getType(String id) {
                for (SocialNetworkType v : SocialNetworkType.values()) {
                    if (v.getValue().equals(id))
                        return v;
                }
                return UNKNOWN;
            }

            public String getValue() {
                return mValue;
            }

        }

        /**
         * The size is used both as the JSON key and as each side of the square icon dimensions.
         */
        private void addIcon(JSONObject obj, int size) throws JSONException {
            mIcons.add(new WebIcon(obj.getString(String.valueOf(size)), new Point(size, size)));
        }

        @Override
        public String toString() {
            return "SocialNetwork [name=" + name + ", loginUrl=" + loginUrl
                    + ", importUrl=" + importUrl + ", icons=" + mIcons + "]";
        }

    }

    public static class SocialInvitation {
        private final static String KEY_ID = "id";
        private final static String KEY_NAME = "name";
        private final static String KEY_PROFILE_URL = "url";
        private final static String KEY_ICONS = "pictures";
        public final String name;
        public final String id;
        public final String profileUrl;
        private final ArrayList<WebIcon> mIcons = new ArrayList<>();

        /**
         * Only id and pictures are required; a missing name or url becomes an empty string, and
         * picture keys are handled as in SocialNetwork.
         */
        public SocialInvitation(JSONObject obj) throws JSONException {
            id = obj.getString(KEY_ID);
            name = (obj.has(KEY_NAME)) ? obj.getString(KEY_NAME) : "";
            profileUrl = (obj.has(KEY_PROFILE_URL)) ? obj.getString(KEY_PROFILE_URL) : "";
            JSONObject pictures = obj.getJSONObject(KEY_ICONS);
            Iterator<String> keys = pictures.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    addIcon(pictures, Integer.parseInt(key));
                } catch (Exception e) {
                    Log.e(TAG, "Add invitation icon failed!");
                }
            }
        }

        public WebIcon getAppropriateIcon(){
            // Invitations always ask for 32-pixel icons, unlike SocialNetwork, which takes its
            // preferred size from the caller.
            int prefered = 32; // 32 - 32x32
            return WebIcon.getAppropriateIcon(mIcons, prefered);
        }

        private void addIcon(JSONObject obj, int size) throws JSONException {
            mIcons.add(new WebIcon(obj.getString(String.valueOf(size)), new Point(size, size)));
        }

        @Override
        public String toString() {
            return "SocialInvitation [name=" + name + ", id=" + id
                    + ", profileUrl=" + profileUrl + ", mIcons=" + mIcons + "]";
        }

    }
}
