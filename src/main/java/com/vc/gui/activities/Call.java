/*
 * Drives the full-screen call screen: it shows the outgoing, incoming, voice, video or cardboard
 * fragment for the current call state, plus the overlays around it: the user grid, the add-user
 * list, aim marks and peer dialogs. Each resume registers with the EventBus and the media router
 * and calls update(), which reads the call state from the conference manager, swaps fragments
 * through switchFragment and lays out the self-view and the avatar; pause removes those
 * registrations again. Bus events, buttons, hardware keys and the SDK's apply() all lead into
 * update(), acceptCall() or closeConference(). Shared state includes static flags read across
 * instances (room created, headset switch, orientation), the one-shot accept and hang-up guards,
 * and the proximity lock helper, whose window source reads this activity's views lazily.
 */
package com.vc.gui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.media.MediaControlIntent;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.enums.AllowShowVideoTypes;
import com.vc.data.enums.CallFragmentType;
import com.vc.data.enums.CallRejectCause;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.JniConferenceType;
import com.vc.data.enums.ParticipantRole;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.data.gui.Margin;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.activities.contract.CallEventObserver;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.gui.dialogs.AlertPeerDialogFragment;
import com.vc.gui.dialogs.MenuDialogFragment;
import com.vc.gui.fragments.AddUsersToConferenceSmallFragment;
import com.vc.gui.fragments.GridUserSelectFragment;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.gui.logic.adapters.AddToConferenceContactsAdapter;
import com.vc.gui.views.AimView;
import com.vc.gui.views.AvatarView;
import com.vc.gui.views.CameraView14;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.display.DeviceScreenInfo;
import com.vc.hwlib.display.ProximityScreenLockHelper;
import com.vc.hwlib.sensors.ProximitySensorBlacklist;
import com.vc.hwlib.video.CameraAPI2Manager;
import com.vc.intent.EventAudioOutChanged;
import com.vc.intent.EventCallRejected;
import com.vc.intent.EventCameraStateChanged;
import com.vc.intent.EventCameraTaskFinished;
import com.vc.intent.EventCaptureModeChanged;
import com.vc.intent.EventCentrateImage;
import com.vc.intent.EventConferenceChangeRoleRequest;
import com.vc.intent.EventConferenceEntryRequest;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceRoleNotify;
import com.vc.intent.EventConferenceRoleOffer;
import com.vc.intent.EventConferenceStateChanged;
import com.vc.intent.EventConferenceUsersClicked;
import com.vc.intent.EventHideCameraPreview;
import com.vc.intent.EventLogout;
import com.vc.intent.EventRecordRequestReceived;
import com.vc.intent.EventSDLTouch;
import com.vc.intent.EventUpdatePeerList;
import com.vc.intent.ProximitySensorEvent;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.IVibrationManager;
import com.vc.interfaces.IVideoManager;
import com.vc.interfaces.OnFragmentIteractionListener;
import com.vc.interfaces.observer.OnChatActionListener;
import com.vc.interfaces.observer.OnChatPagesLoadFinishedListener;
import com.vc.interfaces.observer.OnConferenceUiEventListener;
import com.vc.interfaces.observer.OnContactActionListener;
import com.vc.interfaces.observer.OnDialogFragmentListener;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.listeners.PhoneStateChangeHandler;
import com.vc.model.DeviceModel;
import com.vc.model.IntentStarter;
import com.vc.model.PropertiesChecker;
import com.vc.utils.LibUtils;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.ViewUtils;
import com.vc.utils.contacts.ContactNormalizer;
import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.utils.log.TraceHelper;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Main call activity
 * 
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Call extends TCBaseActivity implements View.OnTouchListener,
		CallEventObserver, MenuDialogFragment.MenuDialogCallBack, GridUserSelectFragment.GridUserSelectCallback, OnFragmentIteractionListener,
		OnChatActionListener, OnChatPagesLoadFinishedListener, OnConferenceUiEventListener, OnContactActionListener, OnDialogFragmentListener {

	/**
	 * Set true only when the self-view reaches the DEFAULT in-conference layout, and reset by
	 * TOP_FRONT, TOP_BACK and onStop. onConfigurationChanged resizes the self-view only while it
	 * is true. Being static, it is shared by every instance of this screen.
	 */
	public static boolean STATE_CONFERENCE_ROOM_CREATED = false;
	public static final int P2PCall = 0;
	private static final String TAG = "Call_Activity";
	private static final String CAST_TAG = "MIRACAST";
	private static final boolean PRINT_CAST_LOG = false;
	private static final boolean PRINT_LOG = true;

	/**
	 * Request code for the audio/camera permission request made in onCreate;
	 * onRequestPermissionsResult acts only on this code.
	 */
	private static final int REPEATED_AUDIO_REQUEST = 5533;

	/**
	 * Window in milliseconds: an aim event that arrives less than 3000 ms after the previous one
	 * first clears the earlier aim marks.
	 */
	private static final long SHOW_AIM_TIMEOUT = 3 * 1000;
	/**
	 * Delay in milliseconds before an incoming call is answered automatically when auto-reply is
	 * on, so 15000 leaves fifteen seconds to answer or reject by hand.
	 */
	public static final int AUTO_REPLY_TIMEOUT = 15000;
	/**
	 * Value passed to DeviceScreenInfo.isSmallScreen in onCreate; screens for which that test is
	 * true get no minimized user grid.
	 */
	private static final int LOW_DP_SCREEN_WHIDE = 350;
	/**
	 * Last known orientation, refreshed in onCreate and onConfigurationChanged and read when
	 * laying out the self-view. Being static, it is shared across instances.
	 */
	public static int mOrientation;

	/**
	 * Created on first use by getCallHandler; onDestroy drops every runnable still pending on it.
	 */
	private Handler mCallHandler;

	protected View mCallTitle;

	/**
	 * Used together to add the router callback in onResume and remove it in onPause.
	 */
	private MediaRouteSelector mSelector;
	private MediaRouter mMediaRouter;

	private ViewGroup vgCamera;

	private View mCallButtonContainer;
	private TextView mConfStartView;
	private View mCallView;
	private View mCallAvatarView;
	private AvatarView mCallAvatar;
	private ProgressBar mProgressBar;

	// Add users list
	private Margin mLayoutMarginPortrait;
	/**
	 * Margins handed to UserGridType when the grid is laid out. Portrait puts the manage-button
	 * width in the second and fourth slots. Landscape puts the camera-view width first and the
	 * manage-button width third. Both sets are filled in onCreate.
	 */
	private Margin mLayoutMarginlLandscape;

	// start ImageView's animation block
	private View mAvatarAnimInternal;
	private View mAvatarAnimExternal;
	// end ImageView's animation block

	private ImageButton btnShare;
	private ImageButton btnExpertFlashLight;
	private View mEarImage;

	/**
	 * Added with mSelector in onResume and removed in onPause; every override has an empty body,
	 * so route changes trigger no action on this screen.
	 */
	private final MediaRouter.Callback mMediaRouterCallback = new MediaRouter.Callback() {
		@Override
		public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
		}

		@Override
		public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
		}

		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
		}

		@Override
		public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
		}

		@Override
		public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
		}
	};

	/**
	 * Builds the selector used when the router callback is added; a route matches if it offers
	 * live audio, live video or remote playback control.
	 */
	private void initMediaRouteSelector() {
		mSelector = new MediaRouteSelector.Builder()
				.addControlCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO)
				.addControlCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO)
				.addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
				.build();
	}
	// end Miracast
	protected CompoundButton cbCamera;
	/**
	 * Self-view container. switchCameraFragmentState, selfviewSizeSwitcher and the cardboard
	 * branch rewrite its layout params, and updateCameraState sets its visibility.
	 */
	public CameraView14 vgCameraView;

	protected ImageView mCallTypeImage;
	protected TextView tvDisplayName;
	/**
	 * True when the starting intent asked for an audio call. Together with the NEVER preferred
	 * call type it selects the voice layout and the voice fragment, and it also drops the camera
	 * from the permission request.
	 */
	protected boolean mIsAudioCall = false;
	public PreferencesManager pm = new PreferencesManager(App.getAppContext());
	private boolean isOpen = false;
	/**
	 * Static switch read by onKeyDown. False makes the headset-hook or end-call key accept the
	 * call; true makes it hang up. acceptClick sets it when a headset is present, and hangupClick
	 * and onStop clear it.
	 */
	public static boolean isWiredHeadphonesActionSwitcher = false;
	/**
	 * Guards startRinging so it runs at most once per resume: onResume sets it false, and the
	 * first RECEIVE_CALL update sets it back to true.
	 */
	private boolean mIsRinging = true;
	/**
	 * Set by proximityCanceller. While true, proximity listening stays off and onTouchEvent
	 * returns false without consulting the lock helper.
	 */
	private boolean isDevieInProximityBlacklist = false;
	/**
	 * Toggled by onExpertModeClick. While true, the remote flashlight button is shown and each
	 * rotation is sent to the peer.
	 */
	private boolean mIsExpertModeStarter = false;
	/**
	 * Time of the last aim event in milliseconds, compared against SHOW_AIM_TIMEOUT.
	 */
	private long mFirstExpertClickTime = 0;
	/**
	 * Last flashlight state sent to the peer; each click flips it before it is sent.
	 */
	private boolean mIsGoblinFlasLigthOn = false;
	protected PhoneStateChangeHandler phoneStateListener = PhoneStateChangeHandler.getInstance();
	/**
	 * Whether the stored preferred call type was NEVER when this instance was built. It is fixed
	 * for the life of the instance, and the lock helper ORs it with mIsAudioCall.
	 */
	private boolean isAudioCallHasPreferred;

	/**
	 * Runs after all field initializers, so pm and mScreenLockHelper are already set when it runs.
	 * The window-source getters read fields each time they are called, so the helper sees the
	 * views assigned later in onCreate.
	 */
	public Call() {
		isAudioCallHasPreferred = pm.getPreferredCallType().equals(AllowShowVideoTypes.NEVER.toString());
		mScreenLockHelper.setWindowSource(new ProximityScreenLockHelper.WindowSource() {
			@Override
			public Window getScreenWindow() {
				return getWindow();
			}

			@Override
			public View getViewForLock() {
				return mCallView;
			}

			@Override
			public View getViewForDisappeare() {
				return mEarImage;
			}

			@Override
			public View getTextView() {
				return mProximityMessageView;
			}

			@Override
			public boolean isAudioCall() {
				if (App.getConfig().isDebug) {
					Log.i("ProximitySensor", "LockHelper.isAudioCall() --- isAudioCallHasPreferred:"
							+ String.valueOf(isAudioCallHasPreferred) + " , mIsAudioCall: " + String.valueOf(mIsAudioCall));
				}
				// Either the stored preference or this call's intent flag is enough to treat the
				// call as audio for proximity locking.
				return isAudioCallHasPreferred || mIsAudioCall;
			}
		});
	}

	/**
	 * Sets the screen up in this order: SDK observer binding, layout, call type from the intent,
	 * permission request, view lookups, proximity text, grid margins, media router, proximity need
	 * and camera checkbox. If a permission is missing, an outgoing call named by the intent's id
	 * extra is started later, from onRequestPermissionsResult.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TraceHelper.printTraceMethodName(PRINT_LOG);
		super.onCreate(savedInstanceState);
		// The screen-on flag is set for as long as the screen is started: onStop clears it and
		// onRestart sets it again.
		keepScreenOn(true);
		configureSdk();
		// Any peer dialog still open is dismissed before the layout is set.
		AlertPeerDialogFragment.hideDialogFragment(this);
		setContentView(R.layout.tc_activity_call);

		String conferenceTitle = getIntent().getStringExtra(getResources().getString(R.string.extra_conference_join_or_create));
		mIsAudioCall = getIntent().getBooleanExtra(getResources().getString(R.string.extra_is_audio_call), false);
		// In audio-only mode (preference NEVER or the intent flag), the self-view is hidden and
		// setActionBarAudioCall runs. Otherwise the title views are looked up and the toolbar is
		// hidden. In audio mode mCallTitle, mCallTypeImage and tvDisplayName therefore stay null,
		// and the code that uses them checks for null.
		if (pm.getPreferredCallType().equals(AllowShowVideoTypes.NEVER.toString()) || mIsAudioCall == true) {
			setActionBarAudioCall();
			findViewById(R.id.vg_camera).setVisibility(View.GONE);
		} else {
			mCallTitle = findViewById(R.id.callTitle);
			mCallTypeImage = (ImageView) findViewById(R.id.iv_call_type);
			tvDisplayName = (TextView) findViewById(R.id.tv_action_bar_title);
			findViewById(R.id.toolbar).setVisibility(View.GONE);
			findViewById(R.id.vg_camera).setVisibility(View.VISIBLE);
		}

		mCallView = findViewById(R.id.vg_call);
		mProgressBar = (ProgressBar) findViewById(R.id.pb_hw_wait);
		mOrientation = getResources().getConfiguration().orientation;
		vgCameraView = (CameraView14) findViewById(R.id.vg_camera);

		// Audio is always listed before camera, so when both are requested, index 1 of the result
		// is the camera. The camera is requested only when the intent does not mark the call as
		// audio.
		final List<String> permissionsList = new ArrayList<>();
		if (TrueConfSDK.getInstance().isNeedCheckPermission()) {
			if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
				permissionsList.add(Manifest.permission.RECORD_AUDIO);
			}
			if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED && mIsAudioCall == false) {
				permissionsList.add(Manifest.permission.CAMERA);
			}
			// The list is copied into an array for requestPermissions; for example, when both are
			// missing the array is {RECORD_AUDIO, CAMERA}.
			if (!permissionsList.isEmpty()) {
				String[] requests_permissions = new String[permissionsList.size()];
				for (int i = 0; i < requests_permissions.length; i++) {
					requests_permissions[i] = permissionsList.get(i);
				}
				ActivityCompat.requestPermissions(this, requests_permissions, REPEATED_AUDIO_REQUEST);
			} else {
				// When every permission is already granted, a non-P2P call with at most one
				// contact image shows the empty-conference toast.
				if (MyProfile.getConferenceInterlocutors().getImageOfContacts().size() <= 1 && !getConferenceManager().isP2PCall()) {
					Toast.makeText(this, R.string.conference_empty, Toast.LENGTH_LONG).show();
				}
			}
		}

		cbCamera = (CompoundButton) findViewById(R.id.cb_camera);
		mCallAvatar = (AvatarView) findViewById(R.id.iv_call_avatar);
		vgCamera = (ViewGroup) findViewById(R.id.rl_gl);
		mCallAvatarView = findViewById(R.id.callAvatarView);
		mCallButtonContainer = findViewById(R.id.rl_call);
		// next blocks for avatar animation
		mAvatarAnimInternal = findViewById(R.id.avatarAnimInternal);
		mAvatarAnimExternal = findViewById(R.id.avatarAnimExternal);
		// end block

		btnShare = (ImageButton) findViewById(R.id.btn_share);
		btnExpertFlashLight = (ImageButton) findViewById(R.id.btn_expert_mode_flashlight);
		// only for near proximity phones

		mEarImage = findViewById(R.id.im_view_ear);
		mProximityMessageView = (TextView) findViewById(R.id.proximityMessage);
		// The ear message becomes a clickable span only while the proximity sensor is not ignored.
		if (!getPreferenceHolder().isIgnoreProximitySensor()) {
			mProximityMessageView.setText(ViewUtils.getClickableSpan(getResources().getString(R.string.you_are_holding_the_phone_to_your_ear)));
			mProximityMessageView.setLinkTextColor(getResources().getColor(R.color.tv_main_text_color));
			mProximityMessageView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		mConfStartView = (TextView) findViewById(R.id.conferenceStartText);
		mConfStartView.setText(conferenceTitle);

		// Pre API 11
		if (!OsVersionInfo.hasHoneycomb()) {
			// Before Honeycomb, the call button container is pinned to the top of its parent.
			RelativeLayout.LayoutParams rlParam = (RelativeLayout.LayoutParams) mCallButtonContainer.getLayoutParams();
			rlParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mCallButtonContainer.setLayoutParams(rlParam);
		}
		showProgress(false);
		// Besides keeping the screen on, these flags let the call screen show over the lock
		// screen, dismiss the keyguard and turn the display on.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		// Both resource dimensions are converted to pixels and feed the two grid margin sets.
		int margin = MeasurementsHelper.dimenToPx(this, R.dimen.conference_camera_view_width);
		int userSelectFlipSize = MeasurementsHelper.dimenToPx(this, R.dimen.conference_manage_button_width);

		mLayoutMarginPortrait = new Margin(0, userSelectFlipSize, 0, userSelectFlipSize);
		mLayoutMarginlLandscape = new Margin(margin, 0, userSelectFlipSize, 0);

		mMediaRouter = MediaRouter.getInstance(getApplicationContext());
		initMediaRouteSelector();

		// A minimized user grid is allowed only when the screen fails the small-screen test.
		boolean currentLowDPScreen = DeviceScreenInfo.isSmallScreen(LOW_DP_SCREEN_WHIDE);
		getConferenceManager().setMinimizeUserGridAvailable(!currentLowDPScreen);
		// Starting in landscape, or with the sw640dp resource flag set, turns proximity locking
		// off for this screen.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || getResources().getBoolean(R.bool.sw640dp)) {
			needProximity = false;
		}

		// On video calls the checkbox starts from the video manager's camera state, and a disabled
		// camera hides the self-view.
		if (!mIsAudioCall) {
			cbCamera.setChecked(App.getManagers().getHardware().getVideo().isCameraEnabled());
			if (cbCamera.isChecked() == false) {
				updateCameraState(false);
			}
		}

		// Runs after the views exist, because proximityCanceller clears the ear image.
		checkProximityBlacklist();
		// Phone-state listening starts here and stops in onDestroy.
		App.getManagers().getAppLogic().getConferenceManager().listenerPhoneState(App.getAppContext(), true);

	}

	private void keepScreenOn(boolean on) {
		if (on) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Registers this activity with the SDK, which can then drive apply(); unbindCallEventObserver
	 * removes the binding only when the activity is finishing.
	 */
	private void configureSdk() {
		TrueConfSDK.getInstance().provideCallEventObserver(Call.this);
	}

	/**
	 *
	 * Collect blacklists and simply cancel proximity sensor
	 */
	private void checkProximityBlacklist() {
		// Builds this device's manufacturer/model pair and compares it with each blacklist entry
		// using equals; the first match cancels proximity and ends the scan. With no match, a
		// stored ignore preference cancels it as well.
		DeviceModel device = new DeviceModel(DeviceInfo.getDeviceManufacturer(), DeviceInfo.getDeviceModel());
		for (DeviceModel deviceModel : ProximitySensorBlacklist.getInstance().getBlackList()) {
			if (deviceModel.equals(device)) {
				proximityCanceller();
				return;
			}
		}

		if (pm.isIgnoreProximitySensor()) {
			proximityCanceller();
		}
	}

	/**
	 *
	 * Simply cancel proximity sensor
	 */
	public void proximityCanceller() {
		// The ignore preference is stored, so later call screens skip the sensor too, and this
		// instance is marked as blacklisted. Resource id 0 removes the ear image.
		pm.setIgnoreProximitySensor(true);
		isDevieInProximityBlacklist = true;
		ImageView ear_logo_imageview = (ImageView) findViewById(R.id.im_view_ear);
		ear_logo_imageview.setImageResource(0);
	}

	private IVibrationManager getVibrationManager() {
		return App.getManagers().getHardware().getVibrationManager();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		keepScreenOn(true);
		if (App.getConfig().isDebug) {
			Log.i(TAG, "onRestart()");
		}
		// For voice calls, VOICE_CALL is passed both as the type to show and as a type to remove.
		if (mIsAudioCall) {
			switchFragment(CallFragmentType.VOICE_CALL, CallFragmentType.VOICE_CALL);
		}

	}

	@Override
	protected void onStart() {
		Log.i(TAG, "onStart()");
		super.onStart();

	}

	/**
	 * Clears the static headset switch and the room flag so that a later screen does not inherit
	 * them, resets the video capture mode and lets the screen turn off.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onStop() {
		Log.i(TAG, "onStop()");
		isWiredHeadphonesActionSwitcher = false;
		STATE_CONFERENCE_ROOM_CREATED = false;
		getVideo().resetPreviousVideoCaptureMode();
		keepScreenOn(false);
		super.onStop();
	}

	/**
	 * Created on first use and bound to the main looper, so the camera runnables posted on it run
	 * on the UI thread.
	 */
	private Handler getCallHandler() {
		if (mCallHandler == null) {
			mCallHandler = new Handler(Looper.getMainLooper());
		}
		return mCallHandler;
	}

	/**
	 * Resumes the camera when the screen comes back. Under Camera2 the start is posted 10 ms later
	 * on mCallHandler and also re-prepares the texture view; other camera APIs resume at once.
	 * Without a camera manager there is nothing to resume.
	 */
	private void onBackForeground() {
		final ICameraManager cameraManager = getCameraManager();
		if (cameraManager == null) {
			return;
		}
		final boolean isCamera2Mode = getVideo().getCameraApiVersion(false) == 2;
		if (isCamera2Mode) {
			getCallHandler().postDelayed(mStartCameraRunnable, 10);
		} else {
			cameraManager.onBackForeground();
		}
	}

	/**
	 * Counterpart of onBackForeground: under Camera2 the stop is posted with no delay, and other
	 * camera APIs stop directly.
	 */
	private void onRunInBackground() {
		final ICameraManager cameraManager = getCameraManager();
		if (cameraManager == null) {
			return;
		}
		final boolean isCamera2Mode = getVideo().getCameraApiVersion(false) == 2;
		if (isCamera2Mode) {
			getCallHandler().post(mStopCameraRunnable);
		} else {
			cameraManager.onRunInBackground();
		}
	}

	/**
	 * Posted on the application handler, not mCallHandler; cancelAutoAcceptCall and onDestroy
	 * remove it from that handler.
	 */
	private Runnable mAcceptCallRunnable = () -> acceptCall(isUseCamera());
	/**
	 * Re-creates the preview holder and hands its texture view to the manager before resuming. The
	 * manager is checked again because the post runs later.
	 */
	private Runnable mStartCameraRunnable = new Runnable() {
		@Override
		public void run() {
			if (getCameraManager() != null) {
				vgCameraView.initPreviewHolder();
				getCameraManager().prepareTextureView(vgCameraView.getTextureView());
				getCameraManager().onBackForeground();
			}
		}
	};
	private Runnable mStopCameraRunnable = () -> {
		if (getCameraManager() != null) {
			getCameraManager().onRunInBackground();
		}
	};

	/**
	 * Restores everything onPause removed: the camera (only when CAMERA is granted), the EventBus
	 * registration, proximity and the media router. It then rebuilds the UI through update().
	 * mIsRinging is reset so that an incoming call rings again.
	 */
	@Override
	protected void onResume() {
		Log.i(TAG, "onResume()");
		// At each call resume, we need to perform some reaffectation
		super.onResume();
		if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			onBackForeground();
		}

		// A missing preference, or a video call, makes the video manager wait for the camera to
		// start.
		if (getPreferenceHolder().getPreferredCallType() == null || (!getPreferenceHolder().getPreferredCallType().equals(AllowShowVideoTypes.NEVER.toString()) && !mIsAudioCall)) {
			App.getManagers().getHardware().getVideo().setWaitForCameraStart(true);
		}
		listenCallbacks();
		// only for near proximity phones
		mIsRinging = false;
		updateAvatar();
		if (!isDevieInProximityBlacklist) {
			// Listening needs the sensor not to be ignored and needProximity to be true; landscape
			// and sw640dp layouts clear needProximity.
			mScreenLockHelper.listenProximity(!getPreferenceHolder().isIgnoreProximitySensor() && needProximity ? true : false);
		} else {
			mScreenLockHelper.listenProximity(false);
		}

		mMediaRouter.addCallback(mSelector, mMediaRouterCallback);

		update();

	}

	private ICameraManager getCameraManager() {
		return App.getManagers().getHardware().getVideo().getCameraManager();
	}

	/**
	 * Mirrors onResume: proximity off, camera to the background, router callback removed and
	 * EventBus unregistered. The activity is recorded as the last one before super.onPause.
	 */
	@Override
	protected void onPause() {
		Log.i(TAG, "onPause()");
		if (!isDevieInProximityBlacklist) {
			mScreenLockHelper.listenProximity(false);
		}
		onRunInBackground();
		mMediaRouter.removeCallback(mMediaRouterCallback);

		notListenCallbacks();
		App.setLastActivity(this);
		super.onPause();
	}

	private IVideoManager getVideo() {
		return App.getManagers().getHardware().getVideo();
	}

	@Override
	protected void onResumeFragments() {
		Log.i(TAG, "onResumeFragments()");
		super.onResumeFragments();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		Log.i(TAG, "onAttachFragment()");
		super.onAttachFragment(fragment);
	}

	/**
	 * Back closes the innermost open overlay first: the chat, then the add-user list, then the
	 * user grid. Only when none is open does it end the call and finish.
	 */
	@Override
	public void onBackPressed() {
		TraceHelper.printTraceMethodName(true);
		if (getConferenceManager().getChatState() != ChatState.IDLE) {
			getConferenceManager().switchChatShowing(ChatState.IDLE);
		} else if (getConferenceManager().isShowAddUserList()) {
			getConferenceManager().setShowAddUserList(false);
			updateAddUserList();
		} else if (getConferenceManager().isShowUserGrid()) {
			getConferenceManager().setShowUserGridState(false);
			updateUserGrid();
		} else {
			closeConference();
			update();
		}
	}

	/**
	 * Unregisters from the bus, clears the last call activity and turns off an active flashlight.
	 * It then drops pending handler work, including the auto-accept runnable on the app handler,
	 * and stops phone-state listening before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		notListenCallbacks();
		App.setLastCallActivity(null);
		Log.i(TAG, "onDestroy()");
		if (getCameraManager() != null) {
			if (getCameraManager().isFlashlightModeEnabled()) {
				App.getManagers().getHardware().getVideo().getCameraManager().commandSetFlashlightMode(false);
			}
		}
		if (mCallHandler != null) {
			mCallHandler.removeCallbacksAndMessages(null);
		}
		App.getHandler().removeCallbacks(mAcceptCallRunnable);
		App.getManagers().getAppLogic().getConferenceManager().listenerPhoneState(this, false);
		super.onDestroy();
		unbindCallEventObserver();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent()" + intent.toString());
		super.onNewIntent(intent);
	}

	/**
	 * While the proximity sensor reports near, every touch is consumed; otherwise the default
	 * handling decides. Blacklisted devices always return false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.i(TAG, "onTouchEvent()" + event.toString());
		if (!isDevieInProximityBlacklist) {
			return mScreenLockHelper.isProximityNear() || super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		TraceHelper.printTraceMethodName(true);
		super.onSaveInstanceState(outState);

	}

	/**
	 * The headset-hook and end-call keys switch between answering and hanging up. Before an
	 * answer, isWiredHeadphonesActionSwitcher is false, so the first press accepts; acceptClick
	 * sets it when a headset is present, so the next press hangs up. Stop-like keys and the raw
	 * code 183 end the call, and the call key is consumed with no action.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		log("keyCode = " + keyCode + " event = " + event);
		switch (keyCode) {
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_ENDCALL:
				if (isWiredHeadphonesActionSwitcher == false) {
					acceptClick();
				} else {
					hangupClick();
				}
				return true;
			case KeyEvent.KEYCODE_MEDIA_STOP:
			case KeyEvent.KEYCODE_ESCAPE:
			case KeyEvent.KEYCODE_BREAK:
			case KeyEvent.KEYCODE_MEDIA_CLOSE:
			case 183:
				getConferenceManager().finishCall();
				return true;
			case KeyEvent.KEYCODE_CALL:
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only key-down events are remapped; key-up events and all other keys go straight to the
	 * default dispatch. The camera and chat cases also continue to the default dispatch after they
	 * act.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent ke) {
		if (ke.getAction() == KeyEvent.ACTION_DOWN)
			switch (ke.getKeyCode()) {
				// Toggle the camera
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_BUTTON_A:
					// Flips the checkbox, then sets the camera to match it, as a click on it does.
					CompoundButton cameraIsNeed = (CompoundButton) findViewById(R.id.cb_camera);
					// The video manager is set from the checkbox state read after the flip.
					cameraIsNeed.setChecked(!cameraIsNeed.isChecked());
					App.getManagers().getHardware().getVideo().setCameraState(cameraIsNeed.isChecked(), true);
					break;
				// Open the chat
				case KeyEvent.KEYCODE_BUTTON_X:
					// A P2P chat passes the interlocutor id as the first argument; a conference
					// chat passes the conference SID as the second.
					if (getConferenceManager().isP2PCall()) {
						showChat(getConferenceManager().getInterlocutorId(), "");
					} else {
						showChat("", getJniManager().GetConferenceSID());
					}
					break;
				// Zoom keys act as volume keys
				case KeyEvent.KEYCODE_ZOOM_IN:
					// The new event copies the down time, event time, action and repeat count, and
					// changes only the key code.
					return super.dispatchKeyEvent(new KeyEvent(ke.getDownTime(), ke.getEventTime(),
							ke.getAction(), KeyEvent.KEYCODE_VOLUME_UP, ke.getRepeatCount()));
				case KeyEvent.KEYCODE_ZOOM_OUT:
					return super.dispatchKeyEvent(new KeyEvent(ke.getDownTime(), ke.getEventTime(),
							ke.getAction(), KeyEvent.KEYCODE_VOLUME_DOWN, ke.getRepeatCount()));
				default:
					break;
			}
		return super.dispatchKeyEvent(ke);
	}

	/**
	 * Landscape stops proximity listening, and portrait restarts it unless the device is
	 * blacklisted. The grid is recomputed for the new orientation with addToBackStack false, so
	 * its parameters change without a fragment switch. The self-view is resized only once the room
	 * layout is active, and in expert mode the current screen rotation is sent to the peer.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		TraceHelper.printTraceMethodName(PRINT_LOG);
		mOrientation = getResources().getConfiguration().orientation;
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// only for near proximity phones
			if (!isDevieInProximityBlacklist) {
				needProximity = false;
				mScreenLockHelper.listenProximity(false); // Disable proximity sensor
			}
		} else {
			if (!isDevieInProximityBlacklist) {
				needProximity = true;
				mScreenLockHelper.listenProximity(!getPreferenceHolder().isIgnoreProximitySensor() && needProximity ? true : false); // Enable proximity sensor
			} else {
				needProximity = false;
			}
		}
		updateUserGrid((newConfig.orientation == Configuration.ORIENTATION_PORTRAIT), getConferenceManager().getShowUserGridType().isMinimized(), false);
		if (STATE_CONFERENCE_ROOM_CREATED) {
			selfviewSizeSwitcher();
		}
		if (mIsExpertModeStarter) {
			App.getManagers().getAppLogic().getJniManager().SendCommandRotate(getConferenceManager().getInterlocutorId(), DeviceScreenInfo.ScreenRotation.getCurrentScreenRotation().toInt());
		}
		super.onConfigurationChanged(newConfig);
	}

	/******************************************************
	 * START GridUserSelectFragment.GridUserSelectCallback
	 *****************************************************/
	@Override
	public void onAddUserClick(View v) {
		onUserAddListShowClick(v);
	}
	/****************************************************
	 * END GridUserSelectFragment.GridUserSelectCallback
	 ****************************************************/

	@Override
	public boolean onTouch(View view, MotionEvent me) {
		// A touch on a watched view closes an open chat; returning false lets the view go on
		// handling the touch.
		Log.i(TAG, "onTouch() View " + view.toString() + " MotionEvent " + me.toString());
		if (!getConferenceManager().getChatState().equals(ChatState.IDLE)) {
			getConferenceManager().switchChatShowing(ChatState.IDLE);
		}
		return false;
	}

	/******************************************************
	 * onEvent methods
	 *****************************************************/

	/**
	 * Hides the user grid on the second touch while it is shown
	 */
	public void hideUserGrid() {
		// isOpen makes this a two-step toggle. The first touch with the grid shown only arms it;
		// the second removes the grid fragment, clears the grid state, refreshes the add-user list
		// and disarms.
		if (getConferenceManager().isShowUserGrid() && isOpen) {
			switchFragment(null, CallFragmentType.USERS_GRID);
			getConferenceManager().setShowUserGridState(false);
			updateAddUserList();
			isOpen = false;
		} else if (getConferenceManager().isShowUserGrid()) {
			isOpen = true;
		}
	}
	private void listenCallbacks() {
		// Registering twice throws, so each call must be matched by notListenCallbacks; onResume
		// and onPause keep that pairing.
		if (EventBus.getDefault().isRegistered(this)) {
			throw new IllegalStateException("Call_Activity: This element was been suscribed");
		}
		EventBus.getDefault().register(this);
	}

	private void notListenCallbacks() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Touch on the screen, may hide the user grid
	 * @param eventTouchScreen
	 */
	public void onEventMainThread(EventSDLTouch eventTouchScreen) {
		// EventBus calls every onEventMainThread handler in this class on the main thread,
		// choosing the handler by the event's parameter type.
		Log.i(TAG, "EventChatMessageReceived");
		hideUserGrid();
	}

	/**
	 * Relayout the self-view after the capture mode changed
	 * @param eventChangeModule
	 */
	public void onEventMainThread(EventCaptureModeChanged eventChangeModule) {
		vgCameraView.requestLayout();
		vgCameraView.invalidate();
	}

	/**
	 * Show record request dialog
	 * @param event 
	 */
	public void onEventMainThread(EventRecordRequestReceived event) {
		Log.i(TAG, "EventRecordRequestReceived");
		handleRecordRequest(event);
	}

	/**
	 * Use the new audio stream for volume control
	 * @param event
	 */
	public void onEventMainThread(EventAudioOutChanged event) {
		Log.i(TAG, "EventAudioOutChanged");
		// Volume keys move to the new stream only when it differs from the old one and is a real
		// stream rather than the default-stream marker.
		if ((event.oldStream != event.newStream) && (event.newStream != AudioManager.USE_DEFAULT_STREAM_TYPE)) {
			setVolumeControlStream(event.newStream);
		}
	}

	/**
	 * Hide camera view in cardboard mode
	 * @param eventHideCameraPreview
	 */
	public void onEventMainThread(EventHideCameraPreview eventHideCameraPreview) {
		Log.i(TAG, "EventHideCameraPreview");
		// Cardboard is on when the preference string equals "1"; the hiding step is posted to the
		// view's queue.
		if (getPreferenceHolder().isUseCardBoard().equals("1")) {
			vgCameraView.post(new Runnable() {
				@Override
				public void run() {
					vgCameraView.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Show entry request dialog
	 * @param event
	 */
	public void onEventMainThread(EventConferenceEntryRequest event) {
		Log.i(TAG, "EventConferenceEntryRequest");
		handleEntryRequest(event);
	}

	/**
	 * Show role request dialog
	 * @param event
	 */
	public void onEventMainThread(EventConferenceChangeRoleRequest event) {
		Log.i(TAG, "EventConferenceChangeRoleRequest");
		handleRoleRequest(event);
	}

	/**
	 * Show offer role dialog
	 * @param event
	 */
	public void onEventMainThread(EventConferenceRoleOffer event) {
		Log.i(TAG, "EventConferenceRoleOffer");
		handleRoleOffer(event);
	}

	/**
	 * It can be state with errors, we must take in mind this fact for current conference calls
	 * @param event EventConferenceStateChanged
	 */
	public void onEventMainThread(EventConferenceStateChanged event) {
		Log.i(TAG, "EventConferenceStateChanged");
		// Any exception thrown by update() is printed and does not leave the handler.
		try {
			update();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * User role changed, update users assets visibility
	 * @param event EventConferenceRoleNotify
	 */
	public void onEventMainThread(EventConferenceRoleNotify event) {
		Log.i(TAG, "EventConferenceRoleNotify");
		updateGridFragmentContacts();
	}

	/**
	 * User added or removed from list - update users assets visibility
	 * @param event EventUpdatePeerList
	 */
	public void onEventMainThread(EventUpdatePeerList event) {
		Log.i(TAG, "EventConferenceRoleNotify");
		updateGridFragmentContacts();
	}

	/**
	 * The user is logged out, close the conference
	 * @param eventLogout
	 */
	public void onEventMainThread(EventLogout eventLogout) {
		Log.i(TAG, "Receive EventLogout");
		// closeConference also ends the call and posts EventCallRejected before finishing.
		closeConference();
	}

	/**
	 * Show an aim view at the received coordinates
	 * @param eventCentrateImage
	 */
	public void onEventMainThread(EventCentrateImage eventCentrateImage) {
		handleCentrateEvent(eventCentrateImage);
	}

	/**
	 * Endpoint opens or closes user's grid (from alt player)
	 * @param eventConferenceUserClicked - event which didn't take any params
	 */
	public void onEventMainThread(EventConferenceUsersClicked eventConferenceUserClicked) {
		Log.i(TAG, "EventConferenceUserClicked");
		updateUserGrid();
	}

	/**
	 * Camera task finished, update camera info
	 * @param eventCameraTaskFinished
	 */
	public void onEventMainThread(EventCameraTaskFinished eventCameraTaskFinished) {
		Log.i(TAG, "EventCameraTaskFinished");
		// Camera info is refreshed before update() reads the call state and lays out the views.
		updateCameraInfo();
		try {
			update();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Camera was enabled or disabled during the call
	 * @param eventCameraStateChanged
	 */
	public void onEventMainThread(EventCameraStateChanged eventCameraStateChanged) {
		Log.i(TAG, "EventCameraStateChanged");
		// The checkbox and the self-view visibility both follow the video manager's current camera
		// state.
		cbCamera.setChecked(App.getManagers().getHardware().getVideo().isCameraEnabled());
		updateCameraState(App.getManagers().getHardware().getVideo().isCameraEnabled());
	}

	/**
	 * Close the activity when the conference is finished
	 * @param eventConferenceFinish
	 */
	public void onEventMainThread(EventConferenceFinish eventConferenceFinish) {
		Log.i("RateUsDialog", "EventConferenceFinish. Duration " + eventConferenceFinish.getDuration());
		finish();
	}

	/**
	 * Proximity sensor was disabled
	 * @param event
	 */
	public void onEventMainThread(ProximitySensorEvent event) {
		// An event that disables the sensor hides the ear message and turns proximity off in the
		// helper; an enabling event does nothing here.
		if (!event.isEnabled() && mProximityMessageView != null) {
			mProximityMessageView.setVisibility(View.GONE);
			mScreenLockHelper.listenProximity(false);
			mScreenLockHelper.disableProximity();
		}
	}
	/*******************************************************
	 * END onEvent methods
	 ******************************************************/

	private void showTitle() {
		// mCallTitle is null in audio mode, so there both the title and the avatar are left
		// untouched.
		if (mCallTitle != null) {
			mCallTitle.setVisibility(View.VISIBLE);
			mCallAvatarView.setVisibility(View.VISIBLE);
		}
	}

	private void hideTitle() {
		if (mCallTitle != null) {
			mCallTitle.setVisibility(View.GONE);
			mCallAvatarView.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs a repeating animation. Both views fade in, with the external one starting half the
	 * animation duration later. When the external fade-in ends, that view hides and fades out
	 * after the same offset, and the end of the fade-out restarts both fade-ins. For a duration
	 * resource of 2000 the offset is 1000 ms. TOP_FRONT uses the outgoing backgrounds and TOP_BACK
	 * the incoming ones; DEFAULT starts nothing.
	 */
	private void startAvatarAnimation(CameraPreviewState state) {
		if (!state.equals(CameraPreviewState.DEFAULT)) {
			if (state.equals(CameraPreviewState.TOP_FRONT)) {
				mAvatarAnimInternal.setBackgroundResource(R.drawable.tc_bg_call_anim_internal_outgoing);
				mAvatarAnimExternal.setBackgroundResource(R.drawable.tc_bg_call_anim_external_outgoing);
			}
			if (state.equals(CameraPreviewState.TOP_BACK)) {
				mAvatarAnimInternal.setBackgroundResource(R.drawable.tc_bg_call_anim_internal_incoming);
				mAvatarAnimExternal.setBackgroundResource(R.drawable.tc_bg_call_anim_external_incoming);
			}
			final Animation animInInternal = AnimationUtils.loadAnimation(this, R.anim.tc_call_anim_fade_in);
			final Animation animInExternal = AnimationUtils.loadAnimation(this, R.anim.tc_call_anim_fade_in);
			final Animation animOutExternal = AnimationUtils.loadAnimation(this, R.anim.tc_call_anim_fade_out);
			long duration = getResources().getInteger(R.integer.call_animation_duration) / 2;
			animInExternal.setStartOffset(duration);
			animInExternal.setAnimationListener(new ViewUtils.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					mAvatarAnimExternal.setVisibility(View.INVISIBLE);
					mAvatarAnimExternal.startAnimation(animOutExternal);
				}
			});
			animOutExternal.setStartOffset(duration);
			animOutExternal.setAnimationListener(new ViewUtils.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					mAvatarAnimInternal.setVisibility(View.VISIBLE);
					mAvatarAnimInternal.startAnimation(animInInternal);
					mAvatarAnimExternal.setVisibility(View.VISIBLE);
					mAvatarAnimExternal.startAnimation(animInExternal);
				}
			});
			mAvatarAnimInternal.setVisibility(View.VISIBLE);
			mAvatarAnimInternal.startAnimation(animInInternal);
			mAvatarAnimExternal.setVisibility(View.VISIBLE);
			mAvatarAnimExternal.startAnimation(animInExternal);
		}
	}

	/**
	 * Clearing both animations breaks the restart chain set up by startAvatarAnimation.
	 */
	private void stopAvatarAnimation() {
		mAvatarAnimInternal.clearAnimation();
		mAvatarAnimExternal.clearAnimation();
	}

	/**
	 * Flips expert mode, vibrates with the matching pattern and sends the new state to the
	 * interlocutor. The remote flashlight button is shown only while expert mode is on.
	 */
	public void onExpertModeClick(View v) {
		if (!mIsExpertModeStarter) {
			mIsExpertModeStarter = true;
			getVibrationManager().vibrate(IVibrationManager.VibrationType.EXPERT_MODE_ON);
		} else {
			mIsExpertModeStarter = false;
			getVibrationManager().vibrate(IVibrationManager.VibrationType.EXPERT_MODE_OFF);
		}
		Log.e(TAG, "ToPeerId " + getConferenceManager().getInterlocutorId() + " IsExpertMode " + mIsExpertModeStarter);
		App.getManagers().getAppLogic().getJniManager().SendCommandExpertMode(getConferenceManager().getInterlocutorId(), mIsExpertModeStarter);
		btnExpertFlashLight.setVisibility((mIsExpertModeStarter ? View.VISIBLE : View.GONE));
	}

	/**
	 * Switch on or switch off torch on calling device
	 *
	 * @param view expert mode flashlight button
	 */
	public void onExpertModeFalshLightClick(View view) {
		// Each click flips the stored flag and sends it to the peer; the local camera flash is not
		// touched.
		if (!mIsGoblinFlasLigthOn) {
			mIsGoblinFlasLigthOn = true;
		} else {
			mIsGoblinFlasLigthOn = false;
		}
		App.getManagers().getAppLogic().getJniManager().SendCommandCameraFlash(getConferenceManager().getInterlocutorId(), mIsGoblinFlasLigthOn);
	}

	/**
	 * Event coordinates are scaled by the real screen size divided by 1000: x = 500 on a
	 * 1080-pixel-wide screen gives 500 * 1080 / 1000 = 540.
	 */
	private void handleCentrateEvent(EventCentrateImage event) {
		Point resize = DeviceScreenInfo.getRialSize();
		Log.i(TAG, "EventCentrateImage.  Coordinate [x= " + event.getX() * resize.x / 1000 + " y= " + event.getY() * resize.y / 1000 + "]");
		final View aimView = new AimView(vgCamera.getContext(), event.getX() * resize.x / 1000, event.getY() * resize.y / 1000);
		// A non-null tag marks the view as an aim mark, so the cleanup loop below can find it.
		aimView.setTag(new Object());
		long mCurrentTime = System.currentTimeMillis();
		// Events at least SHOW_AIM_TIMEOUT apart add marks side by side; a closer event first
		// removes every tagged child. The time is updated in both branches.
		if (mCurrentTime - mFirstExpertClickTime >= SHOW_AIM_TIMEOUT) {
			mFirstExpertClickTime = mCurrentTime;
		} else {
			// remove previous aim views
			mFirstExpertClickTime = mCurrentTime;
			// Walks the children backwards, so a removal does not shift the indices still to be
			// visited.
			for (int i = vgCamera.getChildCount() - 1; i >= 0; i--) {
				View child = vgCamera.getChildAt(i);
				if (child.getTag() != null) {
					vgCamera.removeView(child);
				}
			}
		}
		vgCamera.addView(aimView);
		// Each mark also removes itself 2500 ms after it is added.
		vgCameraView.postDelayed(() -> vgCamera.removeView(aimView), 2500);
	}

	/**
	 * Maps the call state onto fragments and views. update() calls this on every refresh, so each
	 * branch must be repeatable: switchFragment reuses fragments found by tag, and the auto-accept
	 * and ringing guards keep their one-time work from running twice.
	 */
	private void handleCallCommand(CallState type) {
		log("Type call is " + type);
		boolean isP2P = getConferenceManager().isP2PCall();
		log("ConferenceType " + getJniManager().GetConferenceType());
		switch (type) {
			case CONFERENCE:
				// Connected state: any pending auto-accept is cancelled, the start text and title
				// go away, and volume keys follow the audio output stream.
				cancelAutoAcceptCall();
				showProgress(false);
				mConfStartView.setVisibility(View.GONE);
				hideTitle();
				setVolumeControlStream(App.getManagers().getHardware().getAudio().getOutputStream());
				// The voice UI is chosen only for audio-only calls in a CT_PRIVATE conference;
				// other conference types take the video branches below.
				if ((getPreferenceHolder().getPreferredCallType().equals(AllowShowVideoTypes.NEVER.toString()) || mIsAudioCall == true)
						&& getJniManager().GetConferenceType() == JniConferenceType.CT_PRIVATE.ordinal()) {
					Log.e(TAG, "VoiceCall");
					switchFragment(CallFragmentType.VOICE_CALL, CallFragmentType.RECEIVE_CALL, CallFragmentType.CONFERENCE_GL_VIEW, CallFragmentType.PLACE_CALL);
					mCallAvatarView.setVisibility(View.GONE);
				} else {
					// Cardboard mode: full screen, the cardboard fragment, no call buttons or
					// avatar, and a square self-view in the bottom-left corner whose side is
					// conference_camera_view_width.
					if (getPreferenceHolder().isUseCardBoard().equals("1") && getJniManager().GetConferenceType() == JniConferenceType.CT_PRIVATE.ordinal()) {
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
						switchFragment(CallFragmentType.CARDBOARD_VIEW, CallFragmentType.RECEIVE_CALL, CallFragmentType.CONFERENCE_GL_VIEW);
						mCallButtonContainer.setVisibility(View.GONE);
						mCallAvatarView.setVisibility(View.GONE);
						RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.conference_camera_view_width),
								(int) getResources().getDimension(R.dimen.conference_camera_view_width));
						lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						vgCameraView.setLayoutParams(lps);
					} else {
						Log.e(TAG, "VideoCall");
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
						// Plain video: the full-screen GL view, then DEFAULT, which puts the
						// self-view in its corner and stops the avatar animation.
						switchFragment(CallFragmentType.CONFERENCE_GL_VIEW, CallFragmentType.RECEIVE_CALL, CallFragmentType.PLACE_CALL);
						switchCameraFragmentState(CameraPreviewState.DEFAULT);
					}
				}
				// An SDK-provided button is placed in the custom container each time this state is
				// handled.
				addCustomButton(TrueConfSDK.getInstance().obtainCustomButton());
				break;
			case PLACE_CALL:
				// Outgoing: volume keys use the default stream, the outgoing icon is set, and
				// TOP_FRONT moves the avatar to the top right.
				setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
				if (mCallTypeImage != null) {
					Log.e(TAG, "ImageView ID "+mCallTypeImage.getId()+"Visibility "+mCallTypeImage.getVisibility());
					mCallTypeImage.setImageResource(R.drawable.tc_ic_call_out);
				}
				Log.e(TAG, "Set setCallType image");
				// The two branches differ only in the conference start text, which is hidden for
				// P2P calls and shown otherwise.
				if (isP2P) {
					mConfStartView.setVisibility(View.GONE);
					showTitle();
					switchFragment(CallFragmentType.PLACE_CALL, CallFragmentType.RECEIVE_CALL, CallFragmentType.CONFERENCE_GL_VIEW);
				} else {
					mConfStartView.setVisibility(View.VISIBLE);
					showTitle();
					switchFragment(CallFragmentType.PLACE_CALL, CallFragmentType.RECEIVE_CALL, CallFragmentType.CONFERENCE_GL_VIEW);
				}
				switchCameraFragmentState(CameraPreviewState.TOP_FRONT);
				break;
			case RECEIVE_CALL:
				// Incoming: the title is hidden for audio-only calls, the incoming icon is set,
				// the avatar goes to the top left, ringing starts once per resume and auto-accept
				// is scheduled.
				mConfStartView.setVisibility(View.GONE);
				if (pm.getPreferredCallType().equals(AllowShowVideoTypes.NEVER.toString()) || mIsAudioCall == true) {
					hideTitle();
				} else {
					showTitle();
				}
				setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
				if (mCallTypeImage != null) mCallTypeImage.setImageResource(R.drawable.tc_ic_call_in);
				switchFragment(CallFragmentType.RECEIVE_CALL, CallFragmentType.PLACE_CALL, CallFragmentType.CONFERENCE_GL_VIEW);
				switchCameraFragmentState(CameraPreviewState.TOP_BACK);
				if (!mIsRinging) {
					mIsRinging = true;
					App.getManagers().getAppLogic().getConferenceManager().startRinging();
				}
				performAutoAcceptCall();
				break;
			case IDLE:
				// Idle: every call fragment is removed and none is shown.
				cancelAutoAcceptCall();
				mConfStartView.setVisibility(View.GONE);
				hideTitle();
				setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
				switchFragment(null, CallFragmentType.RECEIVE_CALL, CallFragmentType.PLACE_CALL, CallFragmentType.CONFERENCE_GL_VIEW);
				break;
			default:
				break;
		}

	}

	private void addCustomButton(View btn) {
		// A null button, or a layout without the container, leaves the screen unchanged; otherwise
		// the container is emptied so that only this button remains.
		if (btn == null) {
			return;
		}
		final RelativeLayout customContainer = (RelativeLayout) findViewById(R.id.button_contanier);
		if (customContainer == null) {
			return;
		}
		customContainer.removeAllViews();
		// The SDK keeps one button for every call, so it may still sit in an earlier call screen.
		if (btn.getParent() instanceof ViewGroup) {
			((ViewGroup) btn.getParent()).removeView(btn);
		}
		customContainer.setVisibility(View.VISIBLE);
		customContainer.addView(btn);
	}

	private void performAutoAcceptCall() {
		// mAutoAcceptStarted keeps repeated RECEIVE_CALL updates from posting the runnable more
		// than once; when it runs, acceptCall fires after AUTO_REPLY_TIMEOUT on the application
		// handler.
		if (pm.isAutoReplyCall() && !mAutoAcceptStarted) {
			mAutoAcceptStarted = true;
			App.getHandler().postDelayed(mAcceptCallRunnable, AUTO_REPLY_TIMEOUT);
		}
	}

	private void cancelAutoAcceptCall() {
		// Acts only when auto-reply is on and a post is pending, and resets the guard so that a
		// later incoming call can schedule again.
		if (pm.isAutoReplyCall() && mAutoAcceptStarted) {
			mAutoAcceptStarted = false;
			App.getHandler().removeCallbacks(mAcceptCallRunnable);
		}
	}

	private void updateCameraState(boolean enabled) {
		// Posted to the view's queue, so the visibility change and the relayout run on the UI
		// thread.
		vgCameraView.post(() -> {
			vgCameraView.setVisibility(enabled ? View.VISIBLE : View.GONE);
			vgCameraView.requestLayout();
		});
	}

	private void updateAvatar() {
		// Called on every resume, so the avatar follows the current interlocutor id.
		String peerId = getConferenceManager().getInterlocutorId();
		Log.d("AvatarProblem", "updateAvatar: " + peerId);
		mCallAvatar.setPeerId(peerId, true);
	}

	private void updateShareButton() {
		// The share button shows only for the owner of a public, non-P2P conference when a public
		// conference URL is configured; any failed test hides it.
		boolean showShareButton = getConferenceManager().isConference()
				&& getConferenceManager().isConferenceOwner()
				&& getConferenceManager().isPublicConference()
				&& !TextUtils.isEmpty(PropertiesChecker.getUrlPublicConference())
				&& !getConferenceManager().isP2PCall();
		btnShare.setVisibility(showShareButton ? View.VISIBLE : View.GONE);
	}

	/**
	 * Receive information about the camera after an asynchronous task (connecting a video stream with a camera)
	 */
	private void updateCameraInfo() {
		App.getManagers().getHardware().getVideo().updateCameraStateInfo();
	}

	private IPreferenceHolder getPreferenceHolder() {
		return App.getManagers().getData().getPreferenceHolder();
	}

	private void update() {
		// Central refresh: it applies the call state, the display name, the user grid and the
		// share button, in that order. In IDLE it also hides the progress bar when finishByState
		// returns false, and finishes the activity once the phone state is idle.
		CallState currentState = getConferenceManager().getCallState();
		handleCallCommand(currentState);
		updateDisplayName();
		updateUserGrid();
		updateShareButton();
		if (currentState == CallState.IDLE) {
			if (!finishByState()) {
				showProgress(false);
			}
			if (phoneStateListener != null && phoneStateListener.isCallStateIdle()) {
				finish();
			}
		}
	}

	public void onAcceptClick(View view) {
		acceptClick();
	}

	public void onHangupClick(View view) {
		hangupClick();
	}

	/**
	 * Resize the user grid in the current orientation
	 * @param expandGrid grid size flag passed to the user grid type
	 */
	private void resizeUserGrid(boolean expandGrid) {
		// Unlike a configuration change, this passes addToBackStack true, so the grid fragment is
		// refreshed or shown.
		updateUserGrid((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT), expandGrid, true);
	}

	private void updateUserGrid() {
		// Keeps the grid's current minimized setting.
		updateUserGrid((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT),
				getConferenceManager().getShowUserGridType().isMinimized(), true);
	}

	/**
	 *
	 * @param isPortrait Device state
	 * @param canBeMinimized resize grid user's
	 * @param addToBackStack whether to refresh or show the grid fragment
     */
	private void updateUserGrid(boolean isPortrait, boolean canBeMinimized, boolean addToBackStack) {
		// Whether minimizing is available comes from the manager (set from the screen size in
		// onCreate); canBeMinimized is the caller's request. UserGridType combines both with the
		// orientation.
		boolean minimizeReal = getConferenceManager().isMinimizeUserGridAvailable();
		TraceHelper.printTraceMethodName("isShowUserGrid = " + getConferenceManager().isShowUserGrid() + " minimizeUserGridAvailable = " + minimizeReal);
		// When the grid is shown, the chosen type and its layout params are stored on the
		// conference manager. With addToBackStack, the fragment is refreshed in place, or shown if
		// that refresh fails. When the grid is hidden, its fragment is removed and the add-user
		// list closes with it.
		if (getConferenceManager().isShowUserGrid()) {
			UserGridType userGridType = UserGridType.getType(isPortrait, minimizeReal, canBeMinimized);
			TraceHelper.printTraceMethodName("userGridType = " + userGridType);
			getConferenceManager().setShowUserGridType(userGridType);
			GridLayoutParams gridLayoutParams = userGridType.getGridLayoutParams(mLayoutMarginPortrait, mLayoutMarginlLandscape);
			getConferenceManager().setUserGridParams(gridLayoutParams);
			TraceHelper.printTraceMethodName("gridLayoutParams = " + gridLayoutParams);
			if (addToBackStack) {
				if (!updateGridFragmentUi()) {
					switchFragment(CallFragmentType.USERS_GRID);
				}
			}
		} else {
			switchFragment(null, CallFragmentType.USERS_GRID);
			getConferenceManager().setShowAddUserList(false);
			updateAddUserList();
		}
	}

	private void updateDisplayName() {
		if (tvDisplayName != null) {
			String displayName = getConferenceManager().getInterlocutorName();
			// A known interlocutor shows its short peer id after trimCallPrefix removes "#tel:".
			// Without one, the avatar is hidden and the server conference name is shown instead.
			if (displayName != null && !displayName.equals("")) {
				String shortId = ContactNormalizer.trimCallPrefix("#tel:", getJniManager().GetShortPeerId(displayName));
				tvDisplayName.setText(shortId);
			} else {
				mCallAvatarView.setVisibility(View.GONE);
				tvDisplayName.setText(getServerConferenceName());
			}
			tvDisplayName.setSelected(true);
		}
	}

	private String getServerConferenceName() {        /* Set call bar title */

		// Joins the conference title and the display name for the conference SID with " , ": title
		// "Team" and name "Ann" give "Team , Ann". An empty title gives the name alone, and an
		// empty name gives the title alone.
		StringBuilder result = new StringBuilder();
		String confTitle = LibUtils.getInstance().getConferenceName();
		String confSid = LibUtils.getInstance().getConferenceSID();
		final String interlocutorName = LibUtils.getInstance().getDisplayName(confSid);
		if (!TextUtils.isEmpty(confTitle)) {
			result.append(confTitle);
			if (interlocutorName != null && !interlocutorName.equals("")) {
				result.append(" , ");
				result.append(interlocutorName);
			}
		} else {
			result.append(interlocutorName);
		}
		return result.toString();
	}

	private void showProgress(boolean show) {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Show list user who is present at the conference
	 */
	private void updateAddUserList() {
		// Shows or removes the add-user fragment to match the manager's flag.
		if (getConferenceManager().isShowAddUserList()) {
			switchFragment(CallFragmentType.USERS_ADD_LIST);
		} else {
			switchFragment(null, CallFragmentType.USERS_ADD_LIST);
		}
	}

	private void switchCameraFragmentState(CameraPreviewState state) {
		// Stores the preview state on the manager, then lays out the self-view and the avatar.
		// TOP_FRONT (outgoing) and TOP_BACK (incoming) make the self-view fill its parent and
		// place the avatar below the action bar, on the right or the left, with 10 dp of padding.
		// DEFAULT shrinks the self-view into its corner, and FULL_SCREEN only fills the parent.
		getConferenceManager().setCameraPreviewState(state);
		int size = MeasurementsHelper.dimenToPx(this, R.dimen.call_activity_avatar_size);
		int padding = MeasurementsHelper.dpToPx(10);
		int actionBarSize = MeasurementsHelper.getDimension(R.dimen.abc_action_bar_default_height_material);

		switch (state) {
			case TOP_FRONT:
				STATE_CONFERENCE_ROOM_CREATED = false;
				boolean isPrivate = getJniManager().GetConferenceType() == JniConferenceType.CT_PRIVATE.ordinal();
				// The outgoing avatar is shown only for private conferences.
				mCallAvatarView.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
				RelativeLayout.LayoutParams layoutParams;
				layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				vgCameraView.setLayoutParams(layoutParams);
				RelativeLayout.LayoutParams aLayoutParams;
				aLayoutParams = new RelativeLayout.LayoutParams(size, size);
				aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				aLayoutParams.setMargins(0, actionBarSize + padding, padding, 0);
				mCallAvatarView.setLayoutParams(aLayoutParams);
				startAvatarAnimation(state);
				break;
			case TOP_BACK:
				STATE_CONFERENCE_ROOM_CREATED = false;
				mCallAvatarView.setVisibility(View.VISIBLE);
				layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// On Lollipop MR1 and later, in portrait, the self-view starts at the action bar
				// height minus the padding.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && mOrientation == Configuration.ORIENTATION_PORTRAIT) {
					layoutParams.setMargins(0, actionBarSize - padding, 0, 0);
				}
				vgCameraView.setLayoutParams(layoutParams);
				aLayoutParams = new RelativeLayout.LayoutParams(size, size);
				aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				aLayoutParams.setMargins(padding, actionBarSize + padding, 0, 0);
				mCallAvatarView.setLayoutParams(aLayoutParams);
				startAvatarAnimation(state);
				break;
			case DEFAULT:
				stopAvatarAnimation();
				mCallAvatarView.setVisibility(View.GONE);
				// Setting this flag lets later rotations resize the self-view through
				// onConfigurationChanged.
				STATE_CONFERENCE_ROOM_CREATED = true;
				selfviewSizeSwitcher();
				break;
			case FULL_SCREEN:
				RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				vgCameraView.setLayoutParams(lps);
				break;
			default:
				break;
		}
	}

	/**
	 * Place the self-view in the bottom left corner, sized for the current orientation
	 */
	private void selfviewSizeSwitcher() {
		// Landscape swaps the portrait width and height dimensions, so a 90 by 120 portrait view
		// becomes 120 by 90.
		RelativeLayout.LayoutParams lps = null;
		int dimensionPortraitCameraViewWidth = (int) getResources().getDimension(R.dimen.conference_camera_view_width);
		int dimensionPortraitCameraViewHeight = (int) getResources().getDimension(R.dimen.conference_camera_view_height);
		if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
			lps = new RelativeLayout.LayoutParams(dimensionPortraitCameraViewWidth, dimensionPortraitCameraViewHeight);
		} else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			lps = new RelativeLayout.LayoutParams(dimensionPortraitCameraViewHeight, dimensionPortraitCameraViewWidth);
		}
		lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		vgCameraView.setLayoutParams(lps);
	}

	private boolean closeConference() {
		// Ends the call through the manager, tells bus subscribers the call was rejected, and
		// finishes; the manager's result goes back to hangupClick.
		TraceHelper.printTraceMethodNameIfNeed();
		final boolean result = getConferenceManager().finishCall();
		EventBus.getDefault().post(new EventCallRejected());
		finish();
		return result;
	}

	private boolean finishByState() {
		// Audio calls always return true. Otherwise the result is true only when no conference is
		// shown and a camera manager exists and is idle. The peer dialog is dismissed in every
		// case.
		if (mIsAudioCall) {
			AlertPeerDialogFragment.hideDialogFragment(this);
			return true;
		}
		boolean isShowConference = getConferenceManager().isConference();
		ICameraManager cameraManager = App.getManagers().getHardware().getVideo().getCameraManager();
		Log.e(TAG, "CameraManager " + cameraManager);
		boolean isCameraFree = cameraManager != null && cameraManager.isIdle();
		boolean needFinish = false;
		if (!isShowConference && isCameraFree) {
			needFinish = true;
		}

		Log.e(TAG, "isShowConference = " + isShowConference + " cameraFree = " + isCameraFree + (needFinish ? " finish activity" : " finish no need"));
		AlertPeerDialogFragment.hideDialogFragment(this);
		return needFinish;
	}

	public IConferenceManager getConferenceManager() {
		return App.getManagers().getAppLogic().getConferenceManager();
	}

	private void switchFragment(CallFragmentType type, CallFragmentType... typeForRemove) {
		// One transaction removes each listed fragment that exists, then shows the requested type
		// by attaching its tagged fragment or adding a new one from the GUI helper; a null type
		// only removes. commitAllowingStateLoss lets this run after onSaveInstanceState without
		// throwing.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (typeForRemove != null) {
			for (CallFragmentType _type : typeForRemove) {
				String tag = generateFragmentTag(getContainer(_type), _type);
				Fragment fragmentToDettach = getSupportFragmentManager().findFragmentByTag(tag);
				if (fragmentToDettach != null) {
					fragmentTransaction.remove(fragmentToDettach);
				}
			}
		}
		if (type != null) {
			String tag = generateFragmentTag(getContainer(type), type);
			Fragment fragmentToAttach = getSupportFragmentManager().findFragmentByTag(tag);
			if (fragmentToAttach != null) {
				fragmentTransaction.attach(fragmentToAttach);
			} else {
				fragmentToAttach = App.getGuiHelper().getCallFragment(type);
				fragmentTransaction.add(getContainer(type), fragmentToAttach, tag);
			}
		}
		fragmentTransaction.commitAllowingStateLoss();
	}

	private int getContainer(CallFragmentType type) {
		int container;
		// The video, cardboard and voice fragments go in the rl_gl area; every other type goes in
		// rl_call.
		switch (type) {
			case CONFERENCE_GL_VIEW:
			case CARDBOARD_VIEW:
			case VOICE_CALL:
				container = R.id.rl_gl;
				break;
			default:
				container = R.id.rl_call;
				break;
		}
		return container;
	}

	private String generateFragmentTag(int container, CallFragmentType type) {
		// A tag joins TAG, the container id and the type name, for example Call_Activity:<rl_call
		// id>:USERS_GRID, so getFragment can find each type again.
		return TAG + ":" + container + ":" + type;
	}

	private Fragment getFragment(CallFragmentType type) {
		String fragmentTag = generateFragmentTag(getContainer(type), type);
		return getSupportFragmentManager().findFragmentByTag(fragmentTag);
	}

	/**
	 * Hangup
	 *
	 */
	private boolean mOnceHangUpClick = true;
	private boolean mOnceAcceptClick = true;
	/**
	 * One-shot: the first call refreshes the UI, clears the headset switch, disables both accept
	 * and hang-up, and closes the conference; later calls return false.
	 */
	public boolean hangupClick() {
		if (mOnceHangUpClick) {
			update();
			isWiredHeadphonesActionSwitcher = false;
			mOnceAcceptClick = false;
			mOnceHangUpClick = false;
			return closeConference();
		}
		return false;
	}

	/**
	 * Call to answer call
	 */
	public boolean acceptClick() {
		// One-shot per screen. A present headset arms the switch, so the next headset key hangs
		// up. Accepting does not disable hang-up.
		if (mOnceAcceptClick) {
			if (App.getManagers().getHardware().getAudio().isAudioHeadSetPresents()) {
				isWiredHeadphonesActionSwitcher = true;
			}
			mOnceAcceptClick = false;
			return acceptCall(isUseCamera());
		}
		return false;
	}

	/**
	 * Update user icon
	 */
	private void updateGridFragmentContacts() {
		// The casts depend on the type tag: USERS_GRID must hold a GridUserSelectFragment and
		// USERS_ADD_LIST an AddUsersToConferenceSmallFragment.
		Fragment fragment = getFragment(CallFragmentType.USERS_GRID);
		if (fragment != null) {
			((GridUserSelectFragment) fragment).updateUsers();
		} else {
			Log.e(TAG, "no grid Fragment");
		}

		fragment = getFragment(CallFragmentType.USERS_ADD_LIST);
		if (fragment != null) {
			((AddUsersToConferenceSmallFragment) fragment).update();
		} else {
			Log.e(TAG, "no grid Fragment");
		}
	}

	/**
	 * Maximized or minimized conference grid
	 **/
	private boolean updateGridFragmentUi() {
		Fragment fragment = getFragment(CallFragmentType.USERS_GRID);
		// False when the grid fragment is absent, not visible, or its updateUIMode returns false;
		// the caller then shows the fragment.
		return fragment != null && fragment.isVisible()
				&& ((GridUserSelectFragment) fragment).updateUIMode();
	}

	/**
	 * Interacting with jni
	 * @return Jni methods
	 */
	private JniMethodConvention getJniManager() {
		return App.getManagers().getAppLogic().getJniManager();
	}

	/**
	 * @return true if user want to send video in this conference
	 */
	private boolean isUseCamera() {
		// A hidden checkbox means no video, whatever its checked state.
		return cbCamera.getVisibility() != View.GONE && cbCamera.isChecked();
	}

	public void onCameraCbClick(View view) {
		// The checkbox state is read after the click has already toggled it.
		App.getManagers().getHardware().getVideo().setCameraState(cbCamera.isChecked(), true);
	}

	public boolean acceptCall(boolean useCamera) {
		// Stores the video choice and sets the camera before accepting, then refreshes through
		// update() and returns the manager's accept result. The accept button, the headset key,
		// the SDK and the auto-accept runnable all reach this.
		pm.putLastReceiveWithVideo(useCamera);
		App.getManagers().getHardware().getVideo().setCameraState(useCamera, true);
		boolean result = getConferenceManager().acceptCall();
		update();
		return result;
	}

	public void onShareClick(View view) {
		TraceHelper.printTraceMethodName();
		// The invite text is built from the public conference URL for the user's own id and handed
		// to a send-text intent.
		IntentStarter.sendText(this, AppName.format(
		        R.string.i_invite_you_to_connect, PropertiesChecker.getUrlPublicConference(MyProfile.getMyId())));
	}

	/**
	 * Left and top clicks pass false to resizeUserGrid; right and bottom clicks pass true.
	 */
	public void onUserGridSpinnetLeftClick(View view) {
		TraceHelper.printTraceMethodName();
		resizeUserGrid(false);
	}

	public void onUserGridSpinnetRightClick(View view) {
		TraceHelper.printTraceMethodName();
		resizeUserGrid(true);
	}

	public void onUserGridSpinnetTopClick(View view) {
		TraceHelper.printTraceMethodName();
		resizeUserGrid(false);
	}

	public void onUserGridSpinnetBottomClick(View view) {
		TraceHelper.printTraceMethodName();
		resizeUserGrid(true);
	}

	public void onUserGridRefresh(View view) {
		TraceHelper.printTraceMethodName();
		// Refreshes the users in both the grid and the add-user list.
		updateGridFragmentContacts();
	}

	/**
	 * when you click on + call conditions are met into the current method "add user"
	 * @param view
	 */
	public void onUserAddListShowClick(View view) {
		// Opening the list needs at least one contact not yet in the conference, but an open list
		// can always be closed; otherwise a toast says there is nobody to invite.
		boolean isShowAddUserList = getConferenceManager().isShowAddUserList();
		List<PeerDescription> availableList = AddToConferenceContactsAdapter.getAvailableNotInConferenceList();
		if (isShowAddUserList || !availableList.isEmpty()) {
			getConferenceManager().setShowAddUserList(!getConferenceManager().isShowAddUserList());
			updateAddUserList();
		} else {
			AlertGenerator.showToast(R.string.no_users_to_invite);
		}
	}

	/**
	 * Set when auto-accept is posted and cleared when it is cancelled; see performAutoAcceptCall.
	 */
	private boolean mAutoAcceptStarted;

	/**
	 * Ordinals travel through dialog bundles as ints and come back through values()[i] in
	 * handleDialogResult, so the order of the constants must stay fixed.
	 */
	public enum DialogTypes {
		UNKNOWN, ENTRY_REQUEST, RECORD_REQUEST, ROLE_REQUEST
	}

	private void handleRecordRequest(EventRecordRequestReceived event) {
		String peerId = event.getFromPeerId();
		// A request without a peer id is ignored; the dialog names the peer by its display name.
		if (!TextUtils.isEmpty(peerId)) {
			AlertPeerDialogFragment.showDialogFragment(this,
					getString(R.string.val1_wants_to_record_your_conversation, getJniManager().GetDisplayName(peerId)),
					peerId, DialogTypes.RECORD_REQUEST.ordinal());
		}
	}

	private void handleEntryRequest(EventConferenceEntryRequest event) {
		String peerId = event.getPeerId();
		if (!TextUtils.isEmpty(peerId)) {
			String displayName = getJniManager().GetDisplayName(peerId);
			AlertPeerDialogFragment.showDialogFragment(this,
					getString(R.string.allow_entrance_for_val1, displayName), peerId, DialogTypes.ENTRY_REQUEST.ordinal());
		}
	}

	private void handleRoleRequest(EventConferenceChangeRoleRequest event) {
		String peerId = event.getPeerId();
		// Only podium requests raise a dialog; other roles are ignored. The role ordinal is stored
		// in the dialog so the answer can pass it back.
		if (!TextUtils.isEmpty(peerId)) {
			ParticipantRole role = event.getRole();
			TraceHelper.printTraceMethodName("peerId = " + peerId + " role = " + role);
			if (role == ParticipantRole.PR_PODIUM) {
				String displayName = getJniManager().GetDisplayName(peerId);
				AlertPeerDialogFragment.showDialogFragment(this, getString(R.string.podium_request),
						getString(R.string.val1_wants_to_take_a_podium, displayName), peerId,
						role.ordinal(), DialogTypes.ROLE_REQUEST.ordinal());
			}
		}
	}

	private void handleRoleOffer(EventConferenceRoleOffer event) {
		String peerId = event.getPeerId();
		// Only reporter offers raise a dialog. It is tagged ROLE_REQUEST like podium requests, so
		// both kinds are answered through AcceptRole or RejectRole.
		if (!TextUtils.isEmpty(peerId)) {
			ParticipantRole role = event.getRole();
			TraceHelper.printTraceMethodName("peerId = " + peerId + " role = " + role);
			if (role == ParticipantRole.PR_REPORTER) {
				String displayName = getJniManager().GetDisplayName(peerId);
				AlertPeerDialogFragment.showDialogFragment(this, getString(R.string.podium_proposition),
						getString(R.string.val1_offers_you_to_take_a_podium, displayName), peerId,
						role.ordinal(), DialogTypes.ROLE_REQUEST.ordinal());
			}
		}
	}

	public static void handleDialogResult(Bundle extras, boolean positive) {
		// Static, so it needs only the bundle. dialog_type and peer_id must both be present and
		// the peer id must be non-empty. The type picks the accept/reject pair, and ROLE_REQUEST
		// also reads role. UNKNOWN does nothing.
		if (extras != null && extras.containsKey("dialog_type") && extras.containsKey("peer_id")) {
			String peerId = extras.getString("peer_id");
			if(!TextUtils.isEmpty(peerId)) {
				int dialogTypeId = extras.getInt("dialog_type");
				DialogTypes dialogType = DialogTypes.values()[dialogTypeId];
				switch (dialogType) {
				case ENTRY_REQUEST:
					if (positive) {
						App.getManagers().getAppLogic().getJniManager().InvitePeer(peerId);
					} else {
						App.getManagers().getAppLogic().getJniManager().RejectPeer(peerId);
					}
					break;
				case RECORD_REQUEST:
					if (positive) {
						App.getManagers().getAppLogic().getJniManager().AcceptRecordRequest(peerId);
					} else {
						App.getManagers().getAppLogic().getJniManager().RejectRecordRequest(peerId);
					}
					break;
				case ROLE_REQUEST:
					int role = extras.getInt("role");
					if (positive) {
						App.getManagers().getAppLogic().getJniManager().AcceptRole(peerId, role);
					} else {
						App.getManagers().getAppLogic().getJniManager().RejectRole(peerId, role);
					}
					break;
				}
			}
		}
	}

	@Override
	public void onPositiveClick(Bundle bundle) {
		handleDialogResult(bundle, true);
	}

	@Override
	public void onNegativeClick(Bundle bundle) {
		handleDialogResult(bundle, false);
	}

	/**
	 * Dismissing the dialog counts as a refusal, the same as the negative button.
	 */
	@Override
	public void onDialogFragmentCancel(Bundle bundle) {
		handleDialogResult(bundle, false);
	}

	/**
	 * Has no body in this class; subclasses can override it. onCreate calls it in audio-only mode,
	 * before the views are looked up.
	 */
	protected void setActionBarAudioCall() {

	}

	/***************************
	 * Fragment listeners
	 ***************************/
	/***** GridUserSelectFragment *****/
	@Override
	public void makeCall(String peerId) {
		// The grid's call, profile and history actions only trace the call here.
		TraceHelper.printTraceMethodName();
	}

	@Override
	public void showProfile(String peerId) {
		TraceHelper.printTraceMethodName();
	}

	@Override
	public void showCallHistory(String peerId) {
		TraceHelper.printTraceMethodName();
	}

	/**
	 * Has no body in this class. The chat key in dispatchKeyEvent and the CHAT peer action both
	 * send either a peer id or a conference SID here.
	 */
	@Override
	public void showChat(String sceneId, String roomId) {

	}

	/***** AddUsersToConferenceSmallFragment *****/
	@Override
	public void showDrawerToggle(boolean visible) {
	}

	/**
	 * Show the message menu dialog
	 * @param msg message
	 */
	@Override
	public void onMsgMenu(String msg) {
		// Opens menu dialog id 14 with an empty bundle.
		Bundle extra = new Bundle();
		MenuDialogFragment.showMenuDialog(this, 14, extra);
	}

	@Override
	public MenuDialogFragment.MenuDialogConfiguration onConfigureMenuDialog(int id, Bundle bundle) {
		return null;
	}

	/******************************************************
	 * END Fragment listeners
	 ******************************************************/

	/***** ChatFragment *****/
	@Override
	public void onLoadFinished(boolean isEmpty) {
		// A chat load that returns results switches to chat selection; an empty load leaves the
		// chat state as it is.
		if (!isEmpty) {
			getConferenceManager().switchChatShowing(ChatState.SELECT_CHAT);
		}
	}
	/******************************************************
	 * Banned, waiting list and other
	 ******************************************************/

	/**
	 * For user context menu. To calls this menu tap on ava on the grid
	 * @param contact
	 * @param action
	 */
	@Override
	public void onConferencePeerAction(PeerConference contact, ConferencePeerAction action) {
		String peerId;
		// A null contact or peer id is ignored. For CHAT, INVITE_TO_PODIUM, KICK and
		// REMOVE_FROM_PODIUM, the user's own id (compared ignoring case) acts on the user: opening
		// the conference chat, going to or leaving the podium, or ending the call. Any other id
		// acts on that peer.
		if (contact == null || (peerId = contact.getPeerId()) == null) {
			return;
		}

		switch (action) {
		case ADD_TO_AB:
			ContactActions.addToAb(this, peerId);
			break;
		case BAN:
			getJniManager().AddToBanList(peerId);
			break;
		case CHAT:
			if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
				String conferenceSID = getJniManager().GetConferenceSID();
				// Without a conference SID there is no chat to open.
				if (TextUtils.isEmpty(conferenceSID)) {
					Log.e(TAG, "no conferenceSID");
					return;
				}
				showChat("", conferenceSID);
			} else {
				showChat(peerId, "");
			}
			break;
		case INVITE_TO_PODIUM:
			if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
				Log.i(TAG, "GotoPodium");
				getJniManager().GotoPodium();
				getConferenceManager().setConferenceOwnerPodiumState(true);
			} else {
				getJniManager().InviteToPodium(peerId);
			}
			break;
		case KICK:
			if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
				getConferenceManager().finishCall();
			} else {
				getJniManager().KickPeer(peerId);
			}
			break;
		case REMOVE_FROM_PODIUM:
			if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
				Log.i(TAG, "LeaveFromPodium");
				getJniManager().LeaveFromPodium();
				getConferenceManager().setConferenceOwnerPodiumState(false);
			} else {
				getJniManager().KickFromPodium(peerId);
			}
			break;
		}

	}
	private void log(String message) {
		Log.i(TAG, "CallActivity  " + message);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A request that was interrupted arrives with empty arrays and is ignored.
		if (permissions.length == 0 || grantResults.length == 0) {
			return;
		}
		CallState type = getConferenceManager().getCallState();
		switch (requestCode) {
		case REPEATED_AUDIO_REQUEST:
			//Video may not work, if the video permission is not granted
			if (grantResults.length > 1) {
				if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					if (getVideo().getCameraApiVersion(false) == 2) {
						CameraAPI2Manager.getInstance().startExecuting();
					}
				}
			}
			if (permissions[0].equals(Manifest.permission.CAMERA)) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (getVideo().getCameraApiVersion(false) == 2) {
						CameraAPI2Manager.getInstance().startExecuting();
					}
				}
			}

			// An outgoing call whose intent carries an id is placed here, either as a conference
			// join or as a P2P call.
			if (type == CallState.PLACE_CALL && getIntent().hasExtra("id")) {
				String peerId = getIntent().getStringExtra("id");
				// A leading \c\ (three characters) is removed before the id is used.
				if (peerId.startsWith("\\c\\")) {
					peerId = peerId.substring(3);
				}
				if(getIntent().getBooleanExtra("isConference", false)) {
					getJniManager().GetStatus(peerId, false);
					// Any join result other than JOIN_OK hangs up and shows an invalid-conference
					// toast.
					boolean joinResult = getJniManager().JoinConference(peerId) == CallRejectCause.JOIN_OK.toInt();
					if (!joinResult) {
						hangupClick();
						AlertGenerator.showToast(R.string.conf_create_invalid_conf);
					} else {
						if (MyProfile.getConferenceInterlocutors().getImageOfContacts().size() <= 1 && !getConferenceManager().isP2PCall()) {
							Toast.makeText(this, R.string.conference_empty, Toast.LENGTH_LONG).show();
						}
					}
				} else {
					getJniManager().MakeCallP2P(peerId, mIsAudioCall);
				}
			}
			// On Lollipop MR1 and later, the current state is applied again once permissions are
			// settled.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
				handleCallCommand(type);
			}
		}
	}

    /**
     * SDK entry point: action 0 accepts and action 1 hangs up, both one-shot; any other value
     * returns false.
     */
    @Override
    public boolean apply(int action) {

        switch (action) {
            case 0: // start call
                return acceptClick();
			case 1: // finish call
				return hangupClick();
        }

        return false;
    }

	private void unbindCallEventObserver() {
		// A recreated activity keeps the SDK binding; only a finishing activity unbinds.
		if (!isFinishing()) {
			return;
		}
		TrueConfSDK.getInstance().unbindCallEventObserver();
	}

	/**
	 * Cleared for landscape and sw640dp layouts, and by blacklisted devices on rotation; proximity
	 * listening requires it to be true.
	 */
	private boolean needProximity = true;

	/**
	 * Singleton lock helper. Its window source is set in the constructor, which runs after this
	 * initializer.
	 */
	private final ProximityScreenLockHelper mScreenLockHelper = ProximityScreenLockHelper.getInstance();
	/**
	 * Ear message view: null until onCreate, which is why the proximity event handler checks it.
	 * The window source returns it to the lock helper.
	 */
	private TextView mProximityMessageView;
}
