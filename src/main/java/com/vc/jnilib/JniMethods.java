/*
 * Bridges the app's Java code to a native library: most methods are native declarations, and the
 * Java bodies either gather data before a native call or convert values around one. Strings that
 * cross the boundary through the private _ba methods travel as UTF-8 byte arrays, encoded and
 * decoded by FormatHelper, and enum arguments are reduced to ints with toInt. Device and
 * conference statistics follow a fixed sequence: reset the native property set, add each non-empty
 * key/value pair, then send. Calling any native method before a library providing it is loaded
 * throws UnsatisfiedLinkError, and loadNativeLibrary is the loader here; one shared instance is
 * reached through getInstance.
 */
package com.vc.jnilib;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.contacts.PhoneDescription;
import com.vc.data.enums.AudioEngineType;
import com.vc.data.enums.AutoLoginType;
import com.vc.data.enums.ConferenceType;
import com.vc.gui.logic.RatingHelper;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.display.DeviceScreenInfo;
import com.vc.interfaces.ProfileHelperInterface;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.jnilib.data.ChatV2MessageJni;
import com.vc.jnilib.data.URLProtocolForVisicall;
import com.vc.listeners.CameraErrorsSender;
import com.vc.model.Participant;
import com.vc.utils.txt.FormatHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements JniMethodConvention, so callers can work through the interface type; the constructor
 * is the implicit public one, and getInstance hands out a single shared object created by the
 * holder class at the end.
 */
@SuppressWarnings("SameReturnValue")
public class JniMethods implements JniMethodConvention {

    /**
     * Log tag taken from the simple class name; every Log call in this class uses it except the
     * FSM state trace in isInCall, which logs under its own tag.
     */
    private static final String TAG = JniMethods.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Returns the holder's field; the JVM initializes SingletonHolder on its first access, so the
     * object is created lazily on the first call and the same reference is returned afterwards.
     */
    public static JniMethods getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Empty implementation, so calling it has no effect; the documented native initialization with
     * paths, locale and context is PrepareJni.
     */
    @Override
    public void Initialize() {
    }

    /**
     * Инициализация
     *
     * @param path       - внутренняя папка приложения подключения (нужна для каталогов),
     * @param folder     - путь к директории с распакованными файлами (mnt/tmp),
     * @param scanPath   - путь для закачки, в которой происходит обработка, после чего переносится в другое место,
     * @param country    - локаль языка,
     * @param contex     - контекст приложения,
     * @param sdkVersion - версия АПИ платформы,
     * @param debugLevel - уровень сообщение в логах.
     */
    @Override
    public native void PrepareJni(
            String path,
            String folder,
            String scanPath,
            String country,
            Object contex,
            int sdkVersion,
            int debugLevel
    );

    @Override
    public native void SetIMEI(String imei);

    /**
     * Собираем данные об устройстве для отправки
     *
     * @param extendParams - флаг доступности extended данных, false - отправляем только информацию об устройстве
     */
    @Override
    public void SendDeviceLoginProperties(boolean extendParams) {
        // Reset comes first so that properties added by an earlier call are not sent again with
        // this batch; both property senders keep the same order of reset, add each entry, then
        // send.
        ResetDeviceProperties();
        // Pairs are collected in a list first so that the logging flag and the emptiness filter
        // below apply to every entry the same way, and entries are added natively in the order
        // they are listed here.
        List<Pair<String, String>> props = new ArrayList<>();
        String version = App.getVersionName();
        props.add(new Pair<>("version", version));
        props.add(new Pair<>("sys_conf", DeviceInfo.getUname()));
        props.add(new Pair<>("Processor", DeviceInfo.readCPUinfo()));
        props.add(new Pair<>("Architecture", DeviceInfo.getAbi()));
        props.add(new Pair<>("Manufacturer", DeviceInfo.getDeviceManufacturer()));
        props.add(new Pair<>("OEM name", DeviceInfo.DEVICE_MODEL));
        props.add(new Pair<>("Platform name", DeviceInfo.DEVICE_PLATFORM));
        // The trailing newline keeps this value non-empty even for an empty network name, so it
        // always passes the filter below; a null name becomes the text "null\n" through string
        // concatenation.
        props.add(new Pair<>("Network Info", App.getManagers().getAppLogic().getCheckNetworkHelper().getAvailableNetworkName() + "\n"));
        DeviceScreenInfo.DisplayInfo displayInfo = DeviceScreenInfo.getFullInfo();
        props.add(new Pair<>("Screen Resolution", displayInfo.displaySize));
        props.add(new Pair<>("Screen Real Resolution", displayInfo.displayRealSize));
        props.add(new Pair<>("Screen DPI", String.valueOf(displayInfo.densityDpi)));
        props.add(new Pair<>("Screen Info", displayInfo.displayFullInfo));
        String audioInfo = DeviceInfo.getAudioPropertiesAsString();
        props.add(new Pair<>("Audio Capture", audioInfo));
        // With extendParams true three more entries are sent: hardware configuration, speed rating
        // and speed test; with false only the basic device description above goes out.
        if (extendParams) {
            props.add(new Pair<>("Hardware Config", DeviceInfo.getModeInfo(false)));
            // The rating is scaled by ten and rounded to an int, then printed as a float: a rating
            // of 0.73 gives 7.3, rounds to 7, and is sent as "7.0".
            props.add(new Pair<>("Speed Rating", Float.toString(Math.round(RatingHelper.getRating() * 10.0f))));
            props.add(new Pair<>("Speed Test", Float.toString(RatingHelper.getAbsoluteRating())));
        }
        for (Pair<String, String> prop : props) {
            // This config flag only adds a log line per entry at error level; it does not change
            // which properties are sent.
            if (App.getConfig().isShowSendServerProperties) {
                Log.e(TAG, "SendDeviceLoginProperties" + prop.first + "=" + prop.second);
            }
            // Entries with a null or empty key or value are dropped instead of being sent; for
            // example an empty CPU info string leaves the Processor entry out of the batch.
            if (prop.first != null && prop.second != null && prop.first.length() > 0 && prop.second.length() > 0) {
                AddDeviceProperty(prop.first, prop.second);
            }
        }
        // Sends everything added since the reset as the login property set; the conference method
        // ends with SendDevicePropertiesConf instead.
        SendDevicePropertiesLogin();
    }

    /**
     * Добавляет собственное св-во для отправки
     *
     * @param key   - название св-ва,
     * @param value - значение св-ва.
     */
    private native boolean AddDeviceProperty(String key, String value);

    /**
     * Сброс свойств устройства
     */
    private native boolean ResetDeviceProperties();

    /**
     * Отправка данных на сервер
     */
    private native boolean SendDevicePropertiesLogin();

    /**
     * Отправляем свойства конференции на сервер
     */
    @Override
    public void SendDeviceConfProperties(String duration,  String displayRotation, String rate) {
        // Same reset, add and send sequence as SendDeviceLoginProperties, but the values describe
        // the last conference and mostly come from the caller.
        ResetDeviceProperties();
        List<Pair<String, String>> props = new ArrayList<>();
        props.add(new Pair<>("OpenGL", DeviceInfo.getOpenGl()));
        // The "Duration " prefix keeps this value non-empty, so the entry is always sent: a
        // duration of "125" is sent as "Duration 125", and a null duration as "Duration null".
        props.add(new Pair<>("Last Conf", "Duration " + duration));
        props.add(new Pair<>("Camera auto rotation", displayRotation));
        // displayRotation and rate are passed through unchanged, so a null or empty value from the
        // caller simply removes that entry in the filter below.
        props.add(new Pair<>("user_rating", rate));
        // Camera errors are attached only when the sender returns non-empty text; null or an empty
        // string adds no CameraErrors entry.
        String cameraErrors = CameraErrorsSender.pullLastErrors();
        if (cameraErrors != null && cameraErrors.length() > 0) {
            props.add(new Pair<>("CameraErrors", cameraErrors));
        }
        for (Pair<String, String> prop : props) {
            if (App.getConfig().isShowSendServerProperties) {
                Log.e(TAG, "SendDeviceConfProperties " + prop.first + "=" + prop.second);
            }
            if (prop.first != null && prop.second != null && prop.first.length() > 0 && prop.second.length() > 0) {
                AddDeviceProperty(prop.first, prop.second);
            }
        }
        SendDevicePropertiesConf();
    }

    /**
     * Отправка данных на сервер
     */
    private native boolean SendDevicePropertiesConf();

    /**
     * Подгружаем нативную либу
     */
    @Override
    public String loadNativeLibrary(boolean neonInject) {
        // Null means success; each failure path below replaces it with a message, and that message
        // is what the method returns.
        String error = null;
        Log.e(TAG, "started native library loading");
        // Throwable is caught, so UnsatisfiedLinkError or SecurityException from loading, and
        // exceptions from the App helpers, end up as the returned message instead of propagating
        // to the caller.
        try {
            // second is the bare library name, without the lib prefix or .so suffix, as
            // System.loadLibrary expects; first is a directory used only on the branch for API
            // levels below 23.
            Pair<String, String> libPath = App.getNativeLibPath();

            String path = libPath.first;
            String libName = libPath.second;
            // From API 23 the system loader resolves the library by name; the maps check turns a
            // name "foo" into "libfoo.so" and skips loading when that file is already mapped into
            // the process.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!isLibraryLoaded("lib" + libName + ".so")) {
                    System.loadLibrary(libName);
                } else {
                    Log.e(TAG, "Library already loaded");
                }
                // On API 26 and above the TCAAudio library is loaded as well, again only when
                // libTCAAudio.so is not already mapped.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!isLibraryLoaded("libTCAAudio.so"))
                        System.loadLibrary("TCAAudio");
                }
            } else {

                // Below API 23 libraries are loaded by absolute path; App builds two candidate
                // files from the directory and name, first the regular build and second the NEON
                // build.
                Pair<File, File> filePath = App.getCustomNativeLibs(path, libName);

                File custom = filePath.first;
                File neon = filePath.second;

                String customPath = custom.toString();
                String neonPath = neon.toString();

                // The NEON file is used only when requested and present, otherwise the regular
                // file; with neonInject true and the NEON file missing, loading falls back to the
                // regular file, and if that is missing too an error message is returned without
                // throwing.
                if (neonInject && neon.exists()) {
                    // The loaded check compares file names only, so a library with the same name
                    // mapped from another directory counts as already loaded.
                    if (!isLibraryLoaded(neon.getName()))
                        System.load(neonPath);
                } else if (custom.exists()) {
                    if (!isLibraryLoaded(custom.getName()))
                        System.load(customPath);
                } else {
                    Log.e(TAG, "FAILED: error loading native library. It's not found. Neon " + neonInject);
                    error = "loadNativeLibrary() failed. Library not found";
                }
            }

        } catch (Throwable e) {
            // getMessage can be null, in which case the returned text reads "loadNativeLibrary()
            // failed. null".
            String msg = e.getMessage();
            Log.e(TAG, "FAILED: error loading native library " + msg);
            error = "loadNativeLibrary() failed. " + msg;
        }

        return error;
    }

    /**
     * Проверяем, есть ли в памяти эта либа
     */
    private boolean isLibraryLoaded(String libName) {
        // Any exception while reading, such as an unreadable maps file, yields false, so the
        // caller goes on and attempts the load.
        try {
            Set<String> libSet = new HashSet<>();
            // /proc/<pid>/maps lists every memory mapping of a process; using this process's own
            // pid makes the check cover exactly the libraries mapped here.
            String userNamespace = "/proc/" + android.os.Process.myPid() + "/maps";
            BufferedReader bufferedReader = new BufferedReader(new FileReader(userNamespace));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only lines ending in .so are considered; the path is the text after the last
                // space and only its base name is kept, so a line ending in "/lib/arm/libx.so"
                // adds "libx.so".
                if (line.endsWith(".so")) {
                    int n = line.lastIndexOf(" ");
                    File file = new File(line.substring(n + 1));
                    libSet.add(file.getName());
                    // Each mapped library line is logged at error level, so one check can write
                    // many log lines.
                    Log.e(TAG, "In-memory library " + file.getName() + " " + line);
                }
            }
            bufferedReader.close();
            // Exact, case-sensitive match of the requested name against the collected base names.
            return libSet.contains(libName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Подключаемся к серверу.
     *
     * @param serverDns  - строка с адресом сервера,
     * @param ServerPort - порт.
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean ConnectServer(String serverDns, int ServerPort);

    /**
     * Отрубает клиента от сервера.
     */
    @Override
    public native void DisconnectServer();

    /**
     * Выполняет последнюю попытку подключения.
     *
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean ConnectLast();

    /**
     * Подключение контактов.
     *
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean ConnectService();

    /**
     * Авторизует пользователя.
     *
     * @param Login         - имя пользователя,
     * @param Pass          - пароль
     * @param isAutoLogin   - avtologin,
     * @param isSaveProfile - сохранение профиля.
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean LoginUser(String Login, String Pass, boolean isAutoLogin, boolean isSaveProfile);

    /**
     * Находит пользователя  по введённым данным.
     *
     * @param Login     - имя пользователя,
     * @param firstName - имя,
     * @param LastName  - фамилия.
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean FindUser(String Login, String firstName, String LastName);

    /**
     * Отправка сообщение.
     *
     * @param message - сообщение
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean SendChatMessage(ChatV2MessageJni message);

    /**
     * Мьютит аудио поток.
     *
     * @param isInput - входной поток
     * @param isMute  - true - выкл звук
     */
    @Override
    public native void MuteAudioStream(boolean isInput, boolean isMute);

    /**
     * Выходит с профиля
     *
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean Logout(boolean b);

    /**
     * Добовляет пользователя в чёрный список.
     *
     * @param szPeer - ID пользователя
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean AddToBanList(String szPeer);

    /**
     * Удаляет пользователя из чёрного списка.
     *
     * @param szPeer - ID пользователя
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean RemoveFromBanList(String szPeer);

    /**
     * Устанавливает отображаемое имя пользователя
     */
    @Override
    public native boolean SetPeerDisplayName(String peerId, String szName);

    /**
     * Пригласить друга пообщаться
     *
     * @param peerId - ID пользователя
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean InvitePeer(String peerId);

    /**
     * Пригласить друзей пообщаться
     *
     * @param peerId - ID пользователя
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean InvitePeerIds(String[] peerId);

    /**
     * Делает исходящий запрос на внешний контакт
     *
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean InviteRequest(String phoneOrId);

    /**
     * Принимает запрос на connectOut
     *
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean InviteAccept();

    /**
     * Отвечает на запросы на роли
     *
     * @param peerId - id приглашаемого,
     * @param role   - роль.
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean AnswerRole(String peerId, int role, int action);

    /**
     * Предлагает пользователь выйти на подиум.
     *
     * @param is - id пользователя
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean InviteToPodium(String is);

    /**
     * Логирует стек вызовов и завершает звонок
     */
    @Override
    public boolean HangupStack(boolean isForce) {
        // The trace of the calling thread includes this method's own frame and the frames of
        // whoever asked for the hangup; each is logged at info level before the call is ended.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : trace) {
            Log.i(TAG, element.toString());
        }
        // isForce is passed straight through and the native result is returned unchanged.
        return Hangup(isForce);
    }

    /**
     * Завершает звонок
     */
    public native boolean Hangup(boolean isForce);

    /**
     * Кикает пользователя
     *
     * @param szPeerID - ID пользователя
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean KickPeer(String szPeerID);

    @Override
    public native void CloseClient();

    @Override
    public native int OpenClient(int nWidth);

    @Override
    public native boolean OnVideoScreenImageReady(ByteBuffer data, int width, int height, int cropLeft, int cropTop, int process);

    /**
     * Передаёт кадр камеры в формате YUV_420_888
     */
    @Override
    public native boolean OnVideoRecordReady21_YUV_420_888(ByteBuffer yBuffer, int ySize, int pixelStride, ByteBuffer uBuffer, int uSize, int rowStride, ByteBuffer vBuffer, int vSize, int rowSize, int width, int height, int cropLeft, int cropTop, int process);

    /**
     * Транслирует изображение камеры.
     */
    @Override
    public native boolean OnVideoRecordReady(byte[] image, int width, int height, int uvType, int rotate, int process);

    /**
     * Посылает звук с микра в библиотеку
     *
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    @Override
    public native boolean OnAudioRecordReady(byte[] data, int bytes, int process);

    /**
     * Получает звук из сети
     */
    @Override
    public native byte[] GetAudioData(int data);

    /**
     * Устанавливает размер буфера для записи звука
     */
    @Override
    public native void SetAudioCapabilites(int sampleSize, int buffSize, int format, int channelMask, boolean a, boolean b);

    /**
     * Установка громкости
     */
    @Override
    public native void SetAudioPlaybackVolume(int volume);

    /**
     * Передаёт возможности интерфейса
     */
    @Override
    public native boolean SetUiCapabilites(boolean format, boolean a, boolean b, boolean c);

    /**
     * Меняет состояние камер c+
     */
    @Override
    public native void PushCameraResolution(int width, int height, int rotate, int rotatePreview);

    /**
     * Пушит состояние экрана, когда он показывается или пересоздаётся
     */
    @Override
    public native void PushDisplayMode(int w, int h, float density);

    /**
     * Загрузка шрифтов
     */
    @Override
    public native void LoadFont(String type, byte[] font);

    /**
     * Устанавливает свой аватар
     */
    @Override
    public native boolean SetMyPicture(byte[] avatar);

    /**
     * Установвка дефолтного аватара
     */
    @Override
    public native boolean SetDefaultAvatar(byte[] avatar);

    /**
     * Включает режим cardboard
     */
    @Override
    public native void CardboardEnable(boolean state);

    /**
     * Начало кадра cardboard
     */
    @Override
    public native void CardboardBeginFrame();

    /**
     * Отрисовка глаза
     */
    @Override
    public native void CardboardDrawEye(int left);

    /**
     * Отрисовка камеры
     */
    @Override
    public native void CardboardDrawCam(int angle);

    /**
     * Завершение кадра cardboard
     */
    @Override
    public native void CardboardEndFrame();

    /**
     * Ожидание кадра с камеры
     */
    @Override
    public native void CardboardWaitCam();

    /**
     * Завершает аудиосессию
     */
    @Override
    public native void AudioSessionDone();

    /**
     * Настройка эхоподавления
     */
    @Override
    public native void AudioEchoTune(int ayy);

    /**
     * Возвращает свой аватар
     */
    @Override
    public native byte[] GetMyPicture();

    @Override
    public native ArrayList<PeerDescription> UpdateContactList(ArrayList<PeerDescription> list);

    @Override
    public native ArrayList<PeerDescription> UpdateContactList(ArrayList<PeerDescription> list, int new_friend);

    @Override
    public native boolean UpdateConferencePeerList(ArrayList<PeerConference> list);

    @Override
    public native int GetType();

    private native byte[][] GetPeerList_ba();

    @Override
    public String[] GetPeerList() {
        // Native code returns one byte array per entry; each is decoded from UTF-8 into the String
        // array returned here, and the ban list and search results below use the same decoding.
        return FormatHelper.fromUTF8Array(GetPeerList_ba());
    }

    private native byte[][] GetBanList_ba();

    @Override
    public String[] GetBanList() {
        return FormatHelper.fromUTF8Array(GetBanList_ba());
    }

    private native byte[][] GetSearchResults_ba();

    @Override
    public String[] GetSearchResults() {
        return FormatHelper.fromUTF8Array(GetSearchResults_ba());
    }

    @Override
    public int GetStatus(String peerId) {
        // The single-argument form always calls the native overload with flag set to false.
        return GetStatus(peerId, false);
    }

    @Override
    public native int GetStatus(String peerId, boolean flag);

    @Override
    public native boolean SetMyStatus(int mStatus);

    @Override
    public native void SetProximity(boolean proximity);

    private native boolean AddToContactList_ba(byte[] peerId);

    @Override
    public boolean AddToContactList(String peerId) {
        // Only this single-id overload goes through UTF-8 bytes; the other AddToContactList
        // overloads hand Java strings directly to native code.
        return AddToContactList_ba(FormatHelper.toUTF8(peerId));
    }

    @Override
    public native boolean AddToContactList(String peerId, String name);

    @Override
    public native boolean AddToContactList(String[] peerId);

    @Override
    public native boolean AddToContactList(String[] peerId, String[] display);

    @Override
    public native boolean AddToExternalContactList(String peerId, String name);

    @Override
    public native boolean AddToExternalContactList(String[] peerId, String[] display);

    @Override
    public native boolean RemoveFromExternalContactList(String peerId);

    @Override
    public native boolean RemoveFromContactList(String peerId);

    @Override
    public native boolean SendMyExternalContacts(String[] contacts);

    @Override
    public native ArrayList<PhoneDescription> GetPhoneList(String peerId, ArrayList<PhoneDescription> list);

    @Override
    public native boolean SaveProfile(String FirstName, String LastName, String Phone, String Company, String Email, String Status);

    @Override
    public native ProfileHelperInterface GetProfile(String peerId);

    @Override
    public native boolean GotoPodium();

    @Override
    public native boolean LeaveFromPodium();

    @Override
    public native boolean KickFromPodium(String id);

    @Override
    public native boolean AcceptPeer(String id);

    @Override
    public native boolean RejectPeer(String id);

    @Override
    public native boolean SetRegId(String gcmTokken, String id, boolean result);

    private native void FileLog_ba(int level, String format, byte[] box);

    @SuppressWarnings("SameParameterValue")
    @Override
    public void FileLog(int level, String format, String box) {
        // Only the box text is converted to UTF-8 bytes; level and the format string are passed to
        // native code unchanged.
        FileLog_ba(level, format, FormatHelper.toUTF8(box));
    }

    @Override
    public native void FileLogSetLevels(int level, int fFlush);

    @Override
    public native boolean FileLogOpen(String path);

    @Override
    public native void FileLogClose();

    @Override
    public native void FileLogFlush();

    @Override
    public native void FileLogTune(int level, int consoleLvl, int filesAcccess, int chmod);

    @Override
    public native int GetFSMState();

    @Override
    public boolean isInCall() {
        // The native state is read once, so the logged value and the tested value are the same;
        // states above 3 count as being in a call, so 3 gives false and 4 gives true.
        int state = GetFSMState();
        if (App.getConfig().isShowChangeFormsByFSMState) {
            Log.e("FSMState", "state: " + state);
        }
        return state > 3;
    }

    @Override
    public native boolean IsDebug();

    private native byte[] GetLogin_ba();

    @Override
    public String GetLogin() {
        // The login comes back from native code as UTF-8 bytes and is decoded here; conference
        // name, owner, server address, SIDs, session key and domain follow the same pattern.
        return FormatHelper.fromUTF8(GetLogin_ba());
    }

    @Override
    public native int GetRights();

    @Override
    public native int GetTarifRestr();

    @Override
    public native boolean SayReplica(boolean replica);

    @Override
    public native String GetLibraryBuild();

    @Override
    public native String GetLibraryAbi();

    @Override
    public native boolean IsNeonBuild();

    @Override
    public native boolean ChangePassword(String oldPassword, String newPassword, String confirmedPassword, boolean b);

    private native byte[] GetConferenceName_ba();

    @Override
    public String GetConferenceName() {
        return FormatHelper.fromUTF8(GetConferenceName_ba());
    }

    private native byte[] GetConferenceOwner_ba();

    @Override
    public String GetConferenceOwner() {
        return FormatHelper.fromUTF8(GetConferenceOwner_ba());
    }

    @Override
    public native boolean MakeCallP2P(String firstPeer, boolean answer);

    @Override
    public native int GetConferencePeerLimit(int subType);

    @Override
    public native int GetConferenceMaxParticipants();

    @Override
    public native int GetConferenceRolePublic();

    @Override
    public native int[] GetBandwidthPair();

    @Override
    public native boolean ApplyAudioAction(boolean stream, int boosted, long data);

    @Override
    public native int JoinConference(String noticeId);

    /**
     * Generic native state accessors keyed by StateVar codes; the screen sharing, Miracast and
     * direct connection setters and the getter below all go through this pair.
     */
    private native int GetStateVarInt(int name);

    private native void SetStateVar(int name, int val);

    @Override
    public int[] GetConferenceTypes() {
        // A new array is built on each call, so callers may change it without affecting others;
        // the order is symmetric, asymmetric, role, each converted with toInt.
        return new int[]{
                ConferenceType.SYMMETRIC.toInt(),
                ConferenceType.ASYMMETRIC.toInt(),
                ConferenceType.ROLE.toInt()
        };
    }

    @Override
    public native int GetConferenceType();

    @Override
    public native int GetConferenceSubType();

    @Override
    public native int GetRating();

    @Override
    public native boolean SlideShowPlay(String aFiles, String sText, String audioName, int nRepeat,
                                        int nDelay,
                                        int nHardwareEncodingHeight,
                                        int nCropPercent,
                                        int nSoftwareEncodingMode,
                                        String szFontPath);

    @Override
    public native boolean SlideShowStop(String szUserName);

    @Override
    public native boolean AcceptRole(String peerId, int role);

    /**
     * Private overload taking byte arrays; the public String version below encodes both ids to
     * UTF-8 and passes the Participant object through to it unchanged.
     */
    private native boolean GetRoleInfo(byte[] peerId, byte[] userName, Participant info);

    @Override
    public boolean GetRoleInfo(String peerId, String userName, Participant info) {
        return GetRoleInfo(FormatHelper.toUTF8(peerId), FormatHelper.toUTF8(userName), info);
    }

    @Override
    public native boolean RejectRole(String peerId, int role);

    @Override
    public native void SDL_Native_KeyboardFocusLost();

    @Override
    public native void SDL_Native_Init(Class<?> runnerClass);

    @Override
    public native void SDL_Native_Resume();

    @Override
    public native void SDL_Native_Pause();

    @Override
    public native void SDL_Native_SurfaceDestroyed();

    @Override
    public native void SDL_Native_Resize(int w, int h, int pixel_format);

    @Override
    public native void SDL_Native_KeyDown(int keycode);

    @Override
    public native void SDL_Native_KeyUp(int keycode);

    @Override
    public native void SDL_Native_Touch(int touch_device_id_in, int pointer_finger_id_in, int action, float x, float y, float p);

    @Override
    public native void SDL_Native_CommitText(String text, int newCursorPosition);

    @Override
    public native void SDL_Native_SetComposingText(String text, int newCursorPosition);

    @Override
    public native void SDL_Native_Accel(float x, float y, float z);

    @Override
    public native void SDL_Native_LowMemory();

    @Override
    public native void SDL_Cmd_LoadResource(String drawableName, Bitmap bitmap, int width, int height);

    @Override
    public native void SDL_Cmd_PostMessage(int id, int param);

    @Override
    public native void SDL_Cmd_LoadStringId(String name, int width, int height);

    @Override
    public native void SDL_View_Update(int left, int top, int right, int bottom, float fAlpha);

    @Override
    public native void SDL_View_Pause();

    @Override
    public native void SDL_View_Resume();

    private native byte[] GetServerAddress_ba();

    @Override
    public String GetServerAddress() {
        return FormatHelper.fromUTF8(GetServerAddress_ba());
    }

    @Override
    public native int GetServerDefaultPort();

    private native byte[] GetSID_ba();

    @Override
    public String GetSID() {
        return FormatHelper.fromUTF8(GetSID_ba());
    }

    private native byte[] GetConferenceSID_ba();

    @Override
    public String GetConferenceSID() {
        return FormatHelper.fromUTF8(GetConferenceSID_ba());
    }

    private native byte[] GetLoginSessionKey_ba();

    @Override
    public String GetLoginSessionKey() {
        return FormatHelper.fromUTF8(GetLoginSessionKey_ba());
    }

    private native byte[] GetDisplayName_ba(byte[] peerId);

    @Override
    public String GetDisplayName(String peerId) {
        // The peer id is encoded to UTF-8 on the way in and the name decoded on the way out;
        // GetPhone, GetCompany, GetFirstName, GetLastName, GetPeerId and GetShortPeerId make the
        // same round trip.
        return FormatHelper.fromUTF8(GetDisplayName_ba(FormatHelper.toUTF8(peerId)));
    }

    private native byte[] GetProfileDisplayName_ba();

    @Override
    public String GetProfileDisplayName() {
        return FormatHelper.fromUTF8(GetProfileDisplayName_ba());
    }

    private native byte[] GetPropertyByteArray(byte[] key);

    @Override
    public String GetProperty(String key) {
        // Property lookups encode the key to UTF-8 and decode the native byte result back into a
        // String.
        return FormatHelper.fromUTF8(GetPropertyByteArray(FormatHelper.toUTF8(key)));
    }

    @Override
    public native Object GetAudioRoutingObject(boolean input);

    @Override
    public native boolean AcceptRecordRequest(String peerId);

    @Override
    public native boolean RejectRecordRequest(String peerId);

    public native byte[] GetPicture(String peerId, boolean is_thumbnail);

    private native byte[] GetDomain_ba();

    @Override
    public String GetDomain() {
        return FormatHelper.fromUTF8(GetDomain_ba());
    }

    @Override
    public boolean InitAudioEngine(boolean input, AudioEngineType type, int samplerate, int buffersize, int format, int channelConfig, int a, int b) {
        // The enum is reduced to its int code for the private native overload; a null type throws
        // NullPointerException here, before any native code runs.
        return InitAudioEngine(input, type.toInt(), samplerate, buffersize, format, channelConfig, a, b);
    }

    /**
     * Инициализация аудиокапчи
     *
     * @param input         - поток input (false) или output (true)
     * @param engine        - тип устройства
     * @param samplerate    - частота
     * @param buffersize    - размер
     * @param format        - формат
     * @param channelConfig - опции
     * @return true - если завершение успешное, false - если завершние ошибочное.
     */
    private native boolean InitAudioEngine(boolean input, int engine, int samplerate, int buffersize, int format, int channelConfig, int a, int b);


    @Override
    public void SwitchOffAudioEngine(boolean output, AudioEngineType type, int a, int b) {
        // Same enum-to-int conversion as InitAudioEngine, with the remaining arguments passed by
        // position to the private native overload.
        SwitchOffAudioEngine(output, type.toInt(), a, b);
    }

    /**
     * Выключает аудиокапчу
     *
     * @param input  - поток input (false) или output (true)
     * @param type   - тип устройства
     */
    private native void SwitchOffAudioEngine(boolean input, int type, int a, int b);

    private native void JniRegisterClass(Object object, String tag);

    private native void JniUnregisterClass(String tag);

    @Override
    public void RegisterClazz(IClassRegisterTag tag) {
        // Null tags are ignored; the tag object itself and its tag string are both handed to
        // native code, and that string is the key UnregisterClazz uses later.
        if (tag != null) {
            Log.i(TAG, "Register class " + tag.getTag());
            JniRegisterClass(tag, tag.getTag());
        }
    }

    @Override
    public void UnregisterClazz(IClassRegisterTag tag) {
        if (tag != null) {
            // Only the tag string is passed, so an object must report the same tag it was
            // registered with for the unregistration to match it.
            JniUnregisterClass(tag.getTag());
        }
    }

    private native boolean ParseVisicallUri_native(String url, URLProtocolForVisicall proto);

    @Override
    public URLProtocolForVisicall ParseVisicallUri(String url) {
        // A new result object is created for each call and handed to the native parser; on failure
        // its error text and error position are logged together with the input, and null is
        // returned, so callers must check for null.
        URLProtocolForVisicall proto = new URLProtocolForVisicall();
        if (!ParseVisicallUri_native(url, proto)) {
            Log.e(TAG, "Error parsing uri: " + proto.strError() + " at pos " + proto.getErrorPos() + "\n" + url);
            return null;
        }
        return proto;
    }

    @Override
    public boolean IsInBanListWithLog(String peerId) {
        // Delegates directly to the native ban list check and returns its result.
        return IsInBanList(peerId);
    }

    public native boolean IsInBanList(String peerId);

    private native byte[] GetPhone_ba(byte[] peerId);

    @Override
    public String GetPhone(String peerId) {
        return FormatHelper.fromUTF8(GetPhone_ba(FormatHelper.toUTF8(peerId)));
    }

    private native byte[] GetCompany_ba(byte[] peerId);

    @Override
    public String GetCompany(String peerId) {
        return FormatHelper.fromUTF8(GetCompany_ba(FormatHelper.toUTF8(peerId)));
    }

    private native byte[] GetFirstName_ba(byte[] peerId);

    @Override
    public String GetFirstName(String peerId) {
        return FormatHelper.fromUTF8(GetFirstName_ba((FormatHelper.toUTF8(peerId))));
    }

    private native byte[] GetLastName_ba(byte[] peerId);

    @Override
    public String GetLastName(String peerId) {
        return FormatHelper.fromUTF8(GetLastName_ba(FormatHelper.toUTF8(peerId)));
    }

    @Override
    public native void SetEchoCancel(boolean enable);

    @Override
    public native void StartEchoDebug(String folder);

    @Override
    public native void StopEchoDebug();

    @Override
    public native void SetHardwareCapabilites(int codec, int width, boolean flag);

    @Override
    public native void SetHardwareVideoEncode(int codec, boolean enabled);

    @Override
    public native void SetHardwareVideoDecode(int codec, boolean enabled);

    @Override
    public native int GetHwCodecAllowedState(boolean encoder, int codec);

    @Override
    public native byte[] GetThumbnail(String path, int maxWidth, int maxHeight);

    @Override
    public native void SetThumbnail(String path, int maxWidth, int maxHeight, byte[] jpeg);

    private native byte[] GetPeerId_ba(byte[] str);

    @Override
    public String GetPeerId(String peerId) {
        return FormatHelper.fromUTF8(GetPeerId_ba(FormatHelper.toUTF8(peerId)));
    }

    private native byte[] GetShortPeerId_ba(byte[] str);

    @Override
    public String GetShortPeerId(String peerId) {
        return FormatHelper.fromUTF8(GetShortPeerId_ba(FormatHelper.toUTF8(peerId)));
    }

    @Override
    public native void SetVideoParams(boolean isHardware,
                                      int decodeMode,
                                      int encodeSize,
                                      int encodeFps,
                                      int encodeBitrate,
                                      int minBitrate,
                                      int maxBitrate,
                                      int iframePeriod,
                                      int encodeMode,
                                      int reserved,
                                      int slowCpu,
                                      int codecLevel,
                                      int encodeThreads);

    @Override
    public native void SetVideoCapturerCapabilites(boolean front, boolean back, boolean usb, int fps);

    @Override
    public native void BeginCameraEnumerate(boolean a);

    @Override
    public native void EndCameraEnumerate();

    @Override
    public String GetHardwareCapabilities() {
        // Hardware capability text arrives from native code as UTF-8 bytes and is decoded here.
        return FormatHelper.fromUTF8(GetHardwareCapabilities_ba());
    }

    private native byte[] GetHardwareCapabilities_ba();


    @Override
    public native int SetMediaCodecs(
            String[] Encoders,
            String[] EncoderMimes,
            int[] numEncodeProfiles,
            int[] EncodeProfiles,
            int[] EncodeLevels,
            boolean[] EncoderSurfaceModes);

    @Override
    public native void BeginDisplayEnumerate();

    @Override
    public native void EndDisplayEnumerate();

    private native int GetAutoLoginType_i();

    @Override
    public AutoLoginType GetAutoLoginType() {
        // The native int code is mapped to the enum through AutoLoginType.getType.
        return AutoLoginType.getType(GetAutoLoginType_i());
    }


    private native boolean MakeConferenceRoom_ba(int val, boolean auth, byte[][] inull, byte[] locnull, byte[] photonull);

    @Override
    public boolean MakeConferenceRoom(int val, boolean auth, String[] inull, String locnull, String photonull) {
        // The string array and both strings are converted to UTF-8 before the native call; val and
        // auth are passed unchanged.
        return MakeConferenceRoom_ba(val,
                auth,
                FormatHelper.toUTF8Array(inull),
                FormatHelper.toUTF8(locnull),
                FormatHelper.toUTF8(photonull));
    }

    @Override
    public void SetScreenSharing(boolean enabled) {
        // Screen sharing is stored in native state variable 2 as 1 when enabled and 0 when
        // disabled.
        SetStateVar(StateVar.ScreenSharing.toInt(), (enabled) ? 1 : 0);
    }

    @Override
    public void SetMiracastAvailable(boolean flag) {
        // Availability writes Enabled (1) or Disabled (0) into state variable 3, the same slot
        // SetMiracastRunning fills with Casting (2) or Silence (3), so whichever of the two was
        // called last sets the stored value.
        SetStateVar(StateVar.Miracast.toInt(), ((flag) ? MiracastState.Enabled : MiracastState.Disabled).toInt());
    }

    @Override
    public void SetMiracastRunning(boolean flag) {
        SetStateVar(StateVar.Miracast.toInt(), ((flag) ? MiracastState.Casting : MiracastState.Silence).toInt());
    }

    @Override
    public native int GetCameraPreviewSizeIndex();

    private native byte[] GetTariffName_ba();

    @Override
    public String GetTariffName() {
        return FormatHelper.fromUTF8(GetTariffName_ba());
    }

    @Override
    public boolean GetForceDisableDirectConnection() {
        // Reads state variable 4; any non-zero value counts as true, while the setter below writes
        // only 1 or 0.
        return GetStateVarInt(StateVar.DisableDirectConnection.toInt()) != 0;
    }

    @Override
    public void SetForceDisableDirectConnection(boolean flag) {
        SetStateVar(StateVar.DisableDirectConnection.toInt(), flag ? 1 : 0);
    }

    @Override
    public void SetNetworkTypeStack(int type, int subtype, int operator, int lac, boolean isFast) {
        // Forwards every argument unchanged to the native SetNetworkType.
        SetNetworkType(type, subtype, operator, lac, isFast);
    }

    public native void SetNetworkType(int type, int subtype, int operator, int lac, boolean isFast);

    @Override
    public byte[] StackGetPicture(String peerId, boolean is_thumbnail) {
        // Forwards to the native GetPicture with the same arguments.
        return GetPicture(peerId, is_thumbnail);
    }

    @Override
    public native boolean SendCommandCameraFlash(String peerId, boolean enabled);

    @Override
    public native boolean SendCommandExpertMode(String peerId, boolean enabled);

    @Override
    public native boolean SendCommandShowTarget(String peerId, int left, int top);

    @Override
    public native boolean SendCommandRotate(String peerId, int rotate);

    /**
     * Codes for native state variables, each derived from an earlier constant: Dummy 0, TrackCount
     * 1, ScreenSharing 2, Miracast 3 as TrackCount plus 2, DisableDirectConnection 4. A constant
     * can only refer to constants declared before it, so the order of declaration matters.
     */
    private enum StateVar {
        Dummy(0),
        TrackCount(Dummy.toInt() + 1),
        ScreenSharing(TrackCount.toInt() + 1),
        Miracast(TrackCount.toInt() + 2),
        DisableDirectConnection(Miracast.toInt() + 1);

        /**
         * Set once by the constructor and returned by toInt; it is the number passed to the native
         * state accessors.
         */
        private int value;

        StateVar(int i) {
            this.value = i;
        }

        public int toInt() {
            return value;
        }

    }

    /**
     * Values written into the Miracast state variable: Disabled 0, Enabled 1, Casting 2, Silence
     * 3, each one more than the previous.
     */
    private enum MiracastState {
        Disabled(0),
        Enabled(Disabled.toInt() + 1),
        Casting(Enabled.toInt() + 1),
        Silence(Casting.toInt() + 1);

        private int value;

        MiracastState(int i) {
            this.value = i;
        }

        public int toInt() {
            return value;
        }

    }

    /**
     * Holder idiom: HOLDER_INSTANCE is created when this nested class is first initialized, which
     * happens on the first call to getInstance.
     */
    private static class SingletonHolder {
        public static final JniMethods HOLDER_INSTANCE = new JniMethods();
    }

}
