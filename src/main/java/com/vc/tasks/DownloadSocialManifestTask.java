/*
 * Downloads a JSON manifest from the single URL given to execute. It builds a list of social
 * networks and a map of invitations keyed by invite type, then collects an icon link from each of
 * them. The background thread stores these three results in fields, and onPostExecute reads them
 * back. Success is reported only when all three are set and no exception was caught. Exceptions
 * from the request or the parsing are returned as the task result instead of being thrown.
 */
package com.vc.tasks;

import android.os.AsyncTask;

import com.vc.data.SocialSettings.SocialInvitation;
import com.vc.data.SocialSettings.SocialNetwork;
import com.vc.data.WebIcon;
import com.vc.data.enums.SocialInviteType;
import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.utils.network.HttpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSocialManifestTask extends AsyncTask<String, Integer, Exception> {

    public interface DownloadListener {
        void onDownloaded(List<SocialNetwork> networks, Map<SocialInviteType, SocialInvitation> invites, WebIcon[] iconLinks);
        void onFailed();
    }

    private List<SocialNetwork>	                    mDownloadedNetworks;
    private Map<SocialInviteType, SocialInvitation> mDownloadedInvitations;
    private WebIcon[]			                    mDownloadedIconLinks;

    private WeakReference<DownloadListener>	mDownloadListenerRef;

    public DownloadSocialManifestTask(DownloadListener downloadListener) {
        setDownloadListener(downloadListener);
    }

    /**
     * Passing null clears the reference, so both fire methods then skip the callback.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        if (downloadListener != null)
            this.mDownloadListenerRef = new WeakReference<DownloadSocialManifestTask.DownloadListener>(downloadListener);
        else
            mDownloadListenerRef = null;
    }

    @Override
    protected Exception doInBackground(String... params) {

        // Runs the download at minimum priority so it competes less with other threads.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

        // Only exactly one parameter is handled; with none or several the fields stay null, and
        // onPostExecute reports failure.
        if (params.length == 1) {
            String downloadUrl = params[0];

            try {
                String result = HttpUtils.executeStringHttpRequest(downloadUrl);

                // If the task is cancelled between steps, the remaining parsing is skipped, and
                // the fields it would set stay null.
                if (!isCancelled())
                    parseManifest(result);

                if (!isCancelled())
                    parseIconLinks();

            } catch (Exception exception) {
                return exception;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Exception result) {
        if (!isCancelled()) {
            // Any missing result counts as failure. For example, if the "invitations" key is
            // absent, parseInvitations throws, and that exception becomes the result even though
            // the networks were already parsed.
            if (result != null || mDownloadedNetworks == null || mDownloadedInvitations == null || mDownloadedIconLinks == null)
                fireOnFailed();
            else
                fireOnDownloaded(mDownloadedNetworks, mDownloadedInvitations, mDownloadedIconLinks);
        }
    }

    private void fireOnDownloaded(List<SocialNetwork> networks,	Map<SocialInviteType, SocialInvitation> invites, WebIcon[] iconLinks) {
        if (mDownloadListenerRef != null) {
            DownloadListener downloadListener = mDownloadListenerRef.get();
            if (downloadListener != null) {
                downloadListener.onDownloaded(networks, invites, iconLinks);
            }
        }
    }

    private void fireOnFailed() {
        if (mDownloadListenerRef != null) {
            DownloadListener downloadListener = mDownloadListenerRef.get();
            if (downloadListener != null) {
                downloadListener.onFailed();
            }
        }
    }

    private void parseManifest(String data) throws JSONException {
        JSONObject jObject = new JSONObject(data);

        parseNetworks(jObject);
        parseInvitations(jObject);
    }

    private void parseNetworks(JSONObject parentObject) throws JSONException {
        mDownloadedNetworks = new ArrayList<SocialNetwork>();
        // The "dp_size" value is converted from dp to pixels once and passed to every
        // SocialNetwork built below; a missing key throws JSONException.
        int iconSize = MeasurementsHelper.dpToPx(parentObject.getInt("dp_size"));
        JSONArray networksArray = parentObject.getJSONArray("networks");
        for (int i = 0; i < networksArray.length(); i++) {
            JSONObject currentObject = networksArray.getJSONObject(i);
            SocialNetwork socialNetwork = new SocialNetwork(currentObject, iconSize);
            mDownloadedNetworks.add(socialNetwork);
        }
    }

    private void parseInvitations(JSONObject parentObject) throws JSONException {
        mDownloadedInvitations = new EnumMap<SocialInviteType, SocialInvitation>(SocialInviteType.class);
        JSONArray invitationsArray = parentObject.getJSONArray("invitations");
        for (int i = 0; i < invitationsArray.length(); i++) {
            JSONObject currentObject = invitationsArray.getJSONObject(i);
            SocialInvitation invite = new SocialInvitation(currentObject);
            // A later invitation with the same type replaces the earlier one. If getType returns
            // null, EnumMap rejects the key with a NullPointerException, which doInBackground
            // returns as a failure.
            SocialInviteType type = SocialInviteType.getType(invite.id);
            mDownloadedInvitations.put(type, invite);
        }
    }

    /**
     * Network icons come first, then invitation icons in the enum's declaration order, since that
     * is how EnumMap iterates. Items without an icon are left out, so three networks and two
     * invitations, one lacking an icon, give four links.
     */
    private void parseIconLinks() {
        if (mDownloadedNetworks != null && mDownloadedInvitations != null) {
            ArrayList<WebIcon> iconLinks = new ArrayList<WebIcon>();
            for (SocialNetwork network : mDownloadedNetworks) {
                WebIcon webIcon = network.getAppropriateIcon();
                if (webIcon != null)
                    iconLinks.add(webIcon);
            }

            for (SocialInviteType type : mDownloadedInvitations.keySet()) {
                WebIcon webIcon = mDownloadedInvitations.get(type).getAppropriateIcon();
                if (webIcon != null)
                    iconLinks.add(webIcon);
            }

            mDownloadedIconLinks = new WebIcon[iconLinks.size()];
            for (int i = 0; i < mDownloadedIconLinks.length; i++) {
                mDownloadedIconLinks[i] = iconLinks.get(i);
            }
        }
    }

}
