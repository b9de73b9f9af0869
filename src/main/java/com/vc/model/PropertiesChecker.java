/*
 * Reads server-supplied settings by name and turns them into ready-to-use URLs, flags and numbers.
 * Values come from the native layer through the JNI manager, or, in debug builds with fake values
 * switched on, from a map held by the preferences. Most URL getters run the same steps:
 * getProperty, then makeNotNull, then sometimes a language parameter or a path segment, then a
 * "version" query parameter set to the installed package's version name. Version settings are
 * compared block by block with the app's own four-part version to decide whether the client is too
 * old or whether an update is offered. Every member is static, and the only shared state is the
 * fixed list of property names.
 */
package com.vc.model;

import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ProfileField;
import com.vc.data.preference.PreferencesManager;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.PackageHelper;
import com.vc.utils.network.UrlBuilder;
import com.vc.videochat.BuildConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PropertiesChecker {
	private static final boolean PRINT_LOG = false;
	private static final String EMPTY_VALUE = "empty value";
	private static final String CALL_ID = "call_id";
	private static final String TAG = PropertiesChecker.class
			.getSimpleName();
	private static final int APP_VERSION_BLOCKS_COUNT = 4;
	private static final String PROP_MIN_CLIENT_VERSION = "min_version";
	private static final String PROP_CURRENT_CLIENT_VERSION = "current_version";
	private static final String PROP_SLIDE_SHOW_URL = "slideshow2_upload_url";
	private static final String PROP_AUTOREG_URL = "clientreg_url";
	private static final String PROP_WEB_SEARCH_URL = "search_url";
	private static final String PROP_MEMBER_PROFILE = "memberprofile_url";
	private static final String PROP_SOCIAL_MANIFEST_URL = "social_manifest";
	private static final String PROP_RECOVERY_PASSWORD = "forgotpwd2_url";
	private static final String PROP_ACCOUNTUPDATE_URL = "accountupdate_url";
	private static final String SOCIAL_API_SECRET = "social_api_secret";
	private static final String PROP_EDITABLE_PROFILE_FIELDS = "editable_profile_fields";
	private static final String PROP_AUTHENTICATION_METHOD = "authentication_method";
	private static final String PROP_EMAIL_LOGIN = "email_login";
	private static final String PROP_PROFILE_URL = "profile_url";
	private static final String PROP_ACCOUNT_URL = "account_url";
	private static final String PUBLIC_CONFERENCE_URL = "public_conference_url";
	private static final String ABOUT_SERVER_URL = "about_server_url";
	private static final String UPLOAD_AVATAR = "upload_avatar";
	private static final String PROP_NORMALIZE_PHONE = "normalize_phone";
	private static final int DEFAULT_NORMALIZE_VALUE = 5;
	/**
	 * Names handed out by getPropertyNameList, filled once by the static block below.
	 * PROP_SLIDE_SHOW_URL and PROP_EMAIL_LOGIN are read by getters here but are not in this list.
	 */
	private static final ArrayList<String> sProperyNameList = new ArrayList<>();

	static {
		sProperyNameList.add(PROP_CURRENT_CLIENT_VERSION);
		sProperyNameList.add(PROP_MIN_CLIENT_VERSION);
		sProperyNameList.add(PROP_ACCOUNTUPDATE_URL);
		sProperyNameList.add(PROP_AUTOREG_URL);
		sProperyNameList.add(PROP_SOCIAL_MANIFEST_URL);
		sProperyNameList.add(PROP_AUTHENTICATION_METHOD);
		sProperyNameList.add(PROP_RECOVERY_PASSWORD);
		sProperyNameList.add(PROP_EDITABLE_PROFILE_FIELDS);
		sProperyNameList.add(SOCIAL_API_SECRET);
		sProperyNameList.add(PROP_MEMBER_PROFILE);
		sProperyNameList.add(PROP_WEB_SEARCH_URL);
		sProperyNameList.add(PUBLIC_CONFERENCE_URL);
		sProperyNameList.add(ABOUT_SERVER_URL);
		sProperyNameList.add(UPLOAD_AVATAR);
		sProperyNameList.add(PROP_PROFILE_URL);
		sProperyNameList.add(PROP_ACCOUNT_URL);
		sProperyNameList.add(PROP_NORMALIZE_PHONE);
	}

	public static ArrayList<String> getPropertyNameList() {
		// Returns a shallow copy, so callers can add or remove names without changing the shared
		// static list.
		return (ArrayList<String>) sProperyNameList.clone();
	}

	public static boolean isConnected() {
		return App.getManagers().getAppLogic().getConnectionChangesHandler()
				.isConnected();
	}

	public static String getUrlSocialManifest() {
		String baseUrl = getProperty(PROP_SOCIAL_MANIFEST_URL);
		if (App.getConfig().isDebug) {
			printPropertyValue(PROP_SOCIAL_MANIFEST_URL, baseUrl);
		}
		baseUrl = UrlBuilder.makeNotNull(baseUrl);
		baseUrl = UrlBuilder.addLangParameter(baseUrl);
		final String url = UrlBuilder.addParameter(baseUrl, "version",
				PackageHelper.getVersionName(App.getAppContext(), false));
		return url;
	}

	public static String getAboutServerUrl() {
		String baseUrl = getProperty(ABOUT_SERVER_URL);
		if (BuildConfig.DEBUG) {
			printPropertyValue(ABOUT_SERVER_URL, baseUrl);
		}
		baseUrl = UrlBuilder.makeNotNull(baseUrl);
		// Unlike the social manifest URL, this one skips the language parameter when the base is
		// empty. The version parameter is still appended in both cases.
		if (!baseUrl.isEmpty()) {
			baseUrl = UrlBuilder.addLangParameter(baseUrl);
		}
		final String url = UrlBuilder.addParameter(baseUrl, "version",
				PackageHelper.getVersionName(App.getAppContext(), false));
		return url;
	}

	public static boolean isUploadAvatarEnabled() {
		String baseUrl = getProperty(UPLOAD_AVATAR);
		try {
			// Any positive integer turns avatar upload on. For example "1" gives true, while "0",
			// "-1", non-numeric text and null all give false, because parseInt throws
			// NumberFormatException for null and for text.
			int val = Integer.parseInt(baseUrl);
			return val > 0 ? true : false;
		} catch (NumberFormatException e) {
			return false;
		}
	}

    public static String getUrlMemberProfile() {
        String baseUrl = getProperty(PROP_MEMBER_PROFILE);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        baseUrl = UrlBuilder.addLangParameter(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getUrlWebSearch() {
        String baseUrl = getProperty(PROP_WEB_SEARCH_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        baseUrl = UrlBuilder.addLangParameter(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static boolean isHasEmailProperty() {
        // An empty value means no email login. Otherwise the value must parse as an integer of at
        // least 1, so "1" or "2" gives true and "0" gives false.
        if (getProperty(PROP_EMAIL_LOGIN).isEmpty()) {
            return false;
        }

        return (Integer.valueOf(getProperty(PROP_EMAIL_LOGIN))) >= 1;

    }

    public static String getUrlRegister() {
        String baseUrl = getProperty(PROP_AUTOREG_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        baseUrl = UrlBuilder.addLangParameter(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getUrlRecoveryPassword() {
        String baseUrl = getProperty(PROP_RECOVERY_PASSWORD);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        baseUrl = UrlBuilder.addLangParameter(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getUrlPublicConference() {
        // Passes a null hash, which TextUtils.isEmpty treats as empty, so no path segment is
        // added.
        return getUrlPublicConference(null);
    }

    public static String getUrlPublicConference(String hash) {
        String baseUrl = getProperty(PUBLIC_CONFERENCE_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        // A non-empty hash is appended as a path segment before the version parameter. This URL
        // never gets a language parameter.
        if (!TextUtils.isEmpty(hash)) {
            baseUrl = UrlBuilder.addPathSegment(baseUrl, hash);
        }
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getUrlAppBaner() {
        // Built from the account update setting. Like the slide show, profile and account URLs
        // below, it gets only the version parameter and no language parameter.
        String baseUrl = getProperty(PROP_ACCOUNTUPDATE_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getSlideShowUrl() {
        String baseUrl = getProperty(PROP_SLIDE_SHOW_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getProfileUrl() {
        String baseUrl = getProperty(PROP_PROFILE_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static String getAccountUrl() {
        String baseUrl = getProperty(PROP_ACCOUNT_URL);
        baseUrl = UrlBuilder.makeNotNull(baseUrl);
        final String url = UrlBuilder.addParameter(baseUrl, "version",
                PackageHelper.getVersionName(App.getAppContext(), false));
        return url;
    }

    public static Set<ProfileField> getEditableProfileFieldsByProperty() {
        String fields = getProperty(PROP_EDITABLE_PROFILE_FIELDS);
        if (App.getConfig().isDebug) {
            printPropertyValue(PROP_EDITABLE_PROFILE_FIELDS, fields);
        }
        // A null value gives an empty mutable set. Any other value is lowercased with the default
        // locale first, so parseFieldsSet always receives lowercase text.
        if (fields == null) {
            return new HashSet<>();
        }
        fields = fields.toLowerCase(Locale.getDefault());
        return ProfileField.parseFieldsSet(fields);
    }

    public static boolean isEditableFieldsContainsPasswordPlain() {
        // A plain substring test on the raw value, without the lowercasing done in
        // getEditableProfileFieldsByProperty.
        return getProperty(PROP_EDITABLE_PROFILE_FIELDS).contains("password_plain");
    }

    public static boolean isContainsEditable() {
        return !getProperty(PROP_EDITABLE_PROFILE_FIELDS).isEmpty();

    }

    public static String getSocialApiSecret() {
        return UrlBuilder.makeNotNull(getProperty(SOCIAL_API_SECRET));
    }

    public static String getAuthenticationMethod() {
        return UrlBuilder.makeNotNull(getProperty(PROP_AUTHENTICATION_METHOD));
    }

    public static boolean isSavedUrlRegister() {
        // Tests the finished URL rather than the raw setting, so the result depends on what the
        // UrlBuilder steps produce when the setting is absent.
        return !TextUtils.isEmpty(getUrlRegister());
    }

    public static boolean isSavedUrlRecoveryPassword() {
        // Each check calls getUrlRecoveryPassword again, rebuilding the URL every time. The
        // profile and account checks below do the same.
        return getUrlRecoveryPassword() != null
                && getUrlRecoveryPassword().length() > 0;
    }

    public static boolean isSavedProfileUrl() {
        return getProfileUrl() != null && getProfileUrl().length() > 0;
    }

    public static boolean isSavedAccountUrl() {
        return getAccountUrl() != null && getAccountUrl().length() > 0;
    }

    public static int getNormalizeLenght() {
        // Falls back to 5 when the value is null or not an integer. For example "7" gives 7, while
        // "abc" logs an error and gives 5. The setting is read twice: once for the null test and
        // once for parsing.
        int normalize = DEFAULT_NORMALIZE_VALUE;
        try {
            if (getProperty(PROP_NORMALIZE_PHONE) != null) {
                normalize = Integer.parseInt(getProperty(PROP_NORMALIZE_PHONE));
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Property " + PROP_NORMALIZE_PHONE
                    + " doesn't contains number");
        }
        return normalize;
    }

	public static void showPropertiesForDebugIfNeed() {
		// Logs only when the isLogServerProperties flag is set. RunConfig fixes that flag to false
		// outside debug builds.
		if (App.getConfig().isLogServerProperties) {
			printPropertyValue(PROP_CURRENT_CLIENT_VERSION);
			printPropertyValue(PROP_MIN_CLIENT_VERSION);
			printPropertyValue(PROP_AUTOREG_URL);
			printPropertyValue(SOCIAL_API_SECRET);
			printPropertyValue(PROP_AUTHENTICATION_METHOD);
			printPropertyValue(PROP_RECOVERY_PASSWORD);
			printPropertyValue(PROP_ACCOUNTUPDATE_URL);
			printPropertyValue(PROP_EDITABLE_PROFILE_FIELDS);
			printPropertyValue(PROP_MEMBER_PROFILE);
			printPropertyValue(PROP_WEB_SEARCH_URL);
			printPropertyValue(PROP_SOCIAL_MANIFEST_URL);
			printPropertyValue(PUBLIC_CONFERENCE_URL);
			printPropertyValue(ABOUT_SERVER_URL);
			printPropertyValue(PROP_PROFILE_URL);

			// The login session key is fetched directly from the JNI manager rather than through
			// getProperty, so fake values never replace it.
			printPropertyValue("LoginSessionKey", App
					.getManagers().getAppLogic().getJniManager()
					.GetLoginSessionKey());
			printPropertyValue("getUrlSocialManifest", getUrlSocialManifest());
			printPropertyValue("getUrlMemberProfile", getUrlMemberProfile());
			printPropertyValue("getUrlWebSearch", getUrlWebSearch());
			printPropertyValue("getUrlRegister", getUrlRegister());
			printPropertyValue("getUrlRecoveryPassword",
					getUrlRecoveryPassword());
			printPropertyValue("getUrlPublicConference",
					getUrlPublicConference(MyProfile.getMyId()));
		}
	}

	private static void printPropertyValue(String propertyName) {
		String value = getProperty(propertyName);
		printPropertyValue(propertyName, value);
	}

	private static String getProperty(String propertyName) {
		// In debug builds a preferences switch replaces server values with the fake map. A new
		// PreferencesManager is created on every call, so a change to the switch takes effect on
		// the next read.
		if (BuildConfig.DEBUG) {
			// Функционал для тестирования.
			PreferencesManager preferencesManager = new PreferencesManager(
					App.getAppContext());
			if (preferencesManager.isUseFakePropertyValues()) {
				return (String) preferencesManager
						.getServerPropertyFakeValues().get(propertyName);
			}
		}
		// Release builds always read from the native layer, and every getter above passes through
		// this method.
		return getJniManager().GetProperty(propertyName);
	}

	public static boolean isClientDeprecated() {
		// The client counts as deprecated when the server's minimum version is newer than the
		// installed one.
		String minClientVersion = getProperty(PROP_MIN_CLIENT_VERSION);
		if (App.getConfig().isDebug) {
			printPropertyValue(PROP_MIN_CLIENT_VERSION, minClientVersion);
		}
		return isVersionAboveCurrent(minClientVersion);
	}

	public static boolean isClientUpdatePossible() {
		// An update is offered when the server's current version is newer than the installed one.
		String updateVersion = getProperty(PROP_CURRENT_CLIENT_VERSION);
		if (App.getConfig().isDebug) {
			printPropertyValue(PROP_CURRENT_CLIENT_VERSION, updateVersion);
		}
		return isVersionAboveCurrent(updateVersion);
	}

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

	/**
	 * Сравнить версию в текстовом формате с версией которая сейчас стоит?
	 * 
	 * @param textVersion version in format 1.2.3.4
	 * @return true, если версия в аргументе старше установленной
	 */
    private static boolean isVersionAboveCurrent(String textVersion) {
        // A null or empty version skips the comparison and gives false.
        if ((textVersion != null) && (textVersion.length() > 0)) {
            try {
                String[] min = textVersion.split("\\.");
                // Both versions must have exactly four dot-separated blocks, so "1.2.3" or
                // "1.2.3.4.5" gives false. The installed version goes through the same check.
                if (min.length != APP_VERSION_BLOCKS_COUNT) {
                    return false;
                }
                String[] current = App.getVersionName().split("\\.");
                if (current.length != APP_VERSION_BLOCKS_COUNT) {
                    return false;
                }

                int[] parsedMin = new int[APP_VERSION_BLOCKS_COUNT];
                int[] parsedCurr = new int[APP_VERSION_BLOCKS_COUNT];

                // If any block is not numeric, parseInt throws, and the catch below turns that
                // into false.
                for (int i = 0; i < APP_VERSION_BLOCKS_COUNT; ++i) {
                    parsedMin[i] = Integer.parseInt(min[i]);
                    parsedCurr[i] = Integer.parseInt(current[i]);
                }

                for (int i = 0; i < APP_VERSION_BLOCKS_COUNT; ++i) {
                    if (parsedMin[i] > parsedCurr[i]) {
                        return true;
                    }
                    if (parsedMin[i] < parsedCurr[i]) {
                        return false;
                    }
                }

            } catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    private static void printPropertyValue(String propName, String value) {
        // Output is switched off.
    }
}
