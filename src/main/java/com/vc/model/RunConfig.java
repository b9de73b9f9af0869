/*
 * Holds an immutable set of debug, logging and test switches that are fixed when an instance is
 * built. In debug builds the public constructor copies each flag from a boolean resource. In
 * release builds it ignores resources, sets every flag to false and sets isShowVideoTestSettings
 * to true. MOCK_INSTANCE, built by the private constructor, has every flag false and needs no
 * Context. Other code, such as PropertiesChecker, reads the public final fields directly to decide
 * whether to log or show test features.
 */
package com.vc.model;

import android.content.Context;
import android.content.res.Resources;

import com.vc.videochat.BuildConfig;
import com.vc.videochat.R;

public class RunConfig {
    /**
     * Usable where no Context exists. Unlike the release branch of the public constructor, it also
     * sets isShowVideoTestSettings to false.
     */
    public static final RunConfig MOCK_INSTANCE = new RunConfig();
    /**
     * PropertiesChecker checks this flag before printing social manifest, editable field and
     * version values.
     */
    public final boolean isDebug;
    public final boolean isPrintUncaughtFailures;
    public final boolean isTraceMethodsCall;
    public final boolean isShowAppLifeCycle;
    public final boolean isShowActivityLifeCycle;
    public final boolean isShowReceivedIntents;
    public final boolean isShowNetworkStates;
    public final boolean isShowSocialSettingsStates;
    public final boolean isShowRunningAppProcessInfoCheck;
    public final boolean isShowConferenceStates;
    public final boolean isShowContacts;
    public final boolean isShowContactsUpdate;
    public final boolean isShowChangeFormsByFSMState;
    public final boolean isShowConferenceTime;
    public final boolean isShowAudioRenderCallbacks;
    public final boolean isShowRights;
    public final boolean isShowNetworkArr;
    public final boolean isShowSendServerProperties;
    public final boolean isShowSearchCallbackResults;
    public final boolean isShowChatMessages;
    public final boolean isShowChatSmilesSet;
    public final boolean isShowLoginFormsSwitchState;
    public final boolean isShowGLOnDrawFrameTime;
    public final boolean isShowActivitiesSwitching;
    public final boolean isPrintGlDrawablesInfo;
    public final boolean isShowChatSpamButton;
    public final boolean isShowHttpResponseHeaders;
    public final boolean isPrintCameraViewStates;
    public final boolean isShowCameraBuffres;
    public final boolean isCheckGlError;
    public final boolean testConference;
    /**
     * Checked by PropertiesChecker.showPropertiesForDebugIfNeed before it dumps server properties
     * and built URLs.
     */
    public final boolean isLogServerProperties;
    public final boolean isLogJniCallbacks;
    public final boolean isPrintDrawableInfo;
    public final boolean isShowFakeSendedVideo;
    public final boolean isShowVideoTestSettings;

    /**
     * Java requires each final field to be assigned exactly once on every path. A new flag
     * therefore needs an assignment here and in both branches of the public constructor, or the
     * class will not compile.
     */
    private RunConfig() {
        isDebug = false;
        isPrintUncaughtFailures = false;
        isTraceMethodsCall = false;
        isShowActivityLifeCycle = false;
        isShowReceivedIntents = false;
        isShowNetworkStates = false;
        isShowSocialSettingsStates = false;
        isShowRunningAppProcessInfoCheck = false;
        isShowConferenceStates = false;
        isShowContacts = false;
        isShowContactsUpdate = false;
        isShowChangeFormsByFSMState = false;
        isShowConferenceTime = false;
        isShowAudioRenderCallbacks = false;
        isShowRights = false;
        isShowAppLifeCycle = false;
        isShowNetworkArr = false;
        isShowSendServerProperties = false;
        isShowSearchCallbackResults = false;
        isShowChatMessages = false;
        isShowChatSmilesSet = false;
        isShowLoginFormsSwitchState = false;
        isShowGLOnDrawFrameTime = false;
        isShowActivitiesSwitching = false;
        isPrintGlDrawablesInfo = false;

        isShowChatSpamButton = false;
        isShowHttpResponseHeaders = false;
        isPrintCameraViewStates = false;
        isShowCameraBuffres = false;
        isCheckGlError = false;
        testConference = false;

        isLogServerProperties = false;
        isLogJniCallbacks = false;
        isPrintDrawableInfo = false;
        isShowFakeSendedVideo = false;
        isShowVideoTestSettings = false;
    }

    /**
     * Reads values from the given Context's resources only while constructing. The Context is not
     * stored, so any Context that resolves the app's resources will do.
     */
    public RunConfig(Context context) {
        final Resources resources = context.getResources();
        // BuildConfig.DEBUG is a compile-time constant, so a given build runs only one branch.
        // Resource values therefore cannot switch flags on in release builds.
        if (BuildConfig.DEBUG) {
            isDebug = resources.getBoolean(R.bool.log_common_debug);
            isPrintUncaughtFailures = resources.getBoolean(R.bool.log_uncaught_failures);
            isTraceMethodsCall = resources.getBoolean(R.bool.log_common_trace_methods_call);
            isShowAppLifeCycle = resources.getBoolean(R.bool.log_app_life_cycle);
            isShowActivityLifeCycle = resources.getBoolean(R.bool.log_activity_life_cycle);
            isShowReceivedIntents = resources.getBoolean(R.bool.log_received_intents);
            isShowNetworkStates = resources.getBoolean(R.bool.log_network_states);
            isShowSocialSettingsStates = resources.getBoolean(R.bool.log_social_network_states);
            isShowRunningAppProcessInfoCheck = resources.getBoolean(R.bool.log_running_app_process_info_check);
            isShowConferenceStates = resources.getBoolean(R.bool.log_conference_states);
            isShowContacts = resources.getBoolean(R.bool.log_contacts);
            isShowContactsUpdate = resources.getBoolean(R.bool.log_contacts_update);
            // Field and resource names do not always match. This field reads log_jni_fsm_state,
            // and isShowNetworkArr reads log_all_network_info, so check the resource name when
            // editing values.
            isShowChangeFormsByFSMState = resources.getBoolean(R.bool.log_jni_fsm_state);
            isShowConferenceTime = resources.getBoolean(R.bool.log_conference_time);
            isShowAudioRenderCallbacks = resources.getBoolean(R.bool.log_audio_render_callbacks);
            isShowRights = resources.getBoolean(R.bool.log_rights);
            isShowNetworkArr = resources.getBoolean(R.bool.log_all_network_info);
            isShowSendServerProperties = resources.getBoolean(R.bool.log_send_server_properties);
            isShowSearchCallbackResults = resources.getBoolean(R.bool.log_search_callback_results);
            isShowChatMessages = resources.getBoolean(R.bool.log_chat_messages);
            isShowChatSmilesSet = resources.getBoolean(R.bool.log_chat_smile_set);
            isShowLoginFormsSwitchState = resources.getBoolean(R.bool.log_login_forms_switch_state);
            isShowGLOnDrawFrameTime = resources.getBoolean(R.bool.log_gl_draw_frame_time);
            isShowActivitiesSwitching = resources.getBoolean(R.bool.log_activities_switching);
            isPrintGlDrawablesInfo = resources.getBoolean(R.bool.log_gl_drawables_info);
            // From here some resources lack the log_ prefix: show_chat_spam_button,
            // check_gl_error, test_conference, and later show_fake_sended_video and
            // show_video_test_setting.
            isShowChatSpamButton = resources.getBoolean(R.bool.show_chat_spam_button);
            isShowHttpResponseHeaders = resources.getBoolean(R.bool.log_http_response_headers);
            isPrintCameraViewStates = resources.getBoolean(R.bool.log_camera_view_states);
            isShowCameraBuffres = resources.getBoolean(R.bool.log_camera_buffres);
            isCheckGlError = resources.getBoolean(R.bool.check_gl_error);
            testConference = resources.getBoolean(R.bool.test_conference);
            isLogServerProperties = resources.getBoolean(R.bool.log_received_server_properties);
            isLogJniCallbacks = resources.getBoolean(R.bool.log_jni_callbacks);
            isPrintDrawableInfo = resources.getBoolean(R.bool.log_drawable_info);
            isShowFakeSendedVideo = resources.getBoolean(R.bool.show_fake_sended_video);
            isShowVideoTestSettings = resources.getBoolean(R.bool.show_video_test_setting);
        } else {
            isDebug = false;
            isPrintUncaughtFailures = false;
            isTraceMethodsCall = false;
            isShowAppLifeCycle = false;
            isShowActivityLifeCycle = false;
            isShowReceivedIntents = false;
            isShowNetworkStates = false;
            isShowSocialSettingsStates = false;
            isShowRunningAppProcessInfoCheck = false;
            isShowConferenceStates = false;
            isShowContacts = false;
            isShowContactsUpdate = false;
            isShowChangeFormsByFSMState = false;
            isShowConferenceTime = false;
            isShowAudioRenderCallbacks = false;
            isShowRights = false;
            isShowNetworkArr = false;
            isShowSendServerProperties = false;
            isShowSearchCallbackResults = false;
            isShowChatMessages = false;
            isShowChatSmilesSet = false;
            isShowLoginFormsSwitchState = false;
            isShowGLOnDrawFrameTime = false;
            isShowActivitiesSwitching = false;
            isPrintGlDrawablesInfo = false;
            isShowChatSpamButton = false;
            isShowHttpResponseHeaders = false;
            isPrintCameraViewStates = false;
            isShowCameraBuffres = false;
            isCheckGlError = false;
            testConference = false;
            isLogServerProperties = false;
            isLogJniCallbacks = false;
            isPrintDrawableInfo = false;
            isShowFakeSendedVideo = false;
            // The only flag that is true in the release branch, and the only one whose release
            // value differs from MOCK_INSTANCE.
            isShowVideoTestSettings = true;
        }
    }
}
