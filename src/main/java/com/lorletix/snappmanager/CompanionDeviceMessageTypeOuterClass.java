/*
 * Defines the numeric message-type codes as a protocol-buffers lite enum, plus the lookups that
 * convert between wire integers and constants. Each constant stores a fixed int passed to its
 * private constructor, and getNumber reads that int back. forNumber maps an int back to a constant
 * through a single switch. The value map and the verifier both just call forNumber, so that switch
 * alone decides which numbers count as known. UNRECOGNIZED is a sentinel outside the switch: it
 * has no usable number, and forNumber never returns it. A new code therefore needs both a constant
 * and a matching switch case, or every lookup will treat its number as unknown.
 */
package com.lorletix.snappmanager;

/**
 * Holder class for the enum and the extension-registration hook. It is final, its constructor is
 * private, and all its members are static, so it serves only as a namespace and is never
 * instantiated or subclassed.
 */
public final class CompanionDeviceMessageTypeOuterClass {
  /**
   * Private so that no instance of the holder can be created. Callers reach the enum as
   * CompanionDeviceMessageTypeOuterClass.CompanionDeviceMessageType and call the static
   * registerAllExtensions directly.
   */
  private CompanionDeviceMessageTypeOuterClass() {}

  /**
   * Protobuf enum {@code CompanionDeviceMessageType}
   */
  public enum CompanionDeviceMessageType implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>RECV_INIT_CHANNEL = 1000;</code>
     */
    RECV_INIT_CHANNEL(1000),
    /**
     * <code>RESP_INIT_CHANNEL = 1001;</code>
     */
    RESP_INIT_CHANNEL(1001),
    /**
     * <code>RECV_START_SNAPP = 2000;</code>
     */
    RECV_START_SNAPP(2000),
    /**
     * <code>RESP_START_SNAPP = 2001;</code>
     */
    RESP_START_SNAPP(2001),
    /**
     * <code>RECV_STOP_SNAPP = 2002;</code>
     */
    RECV_STOP_SNAPP(2002),
    /**
     * <code>RESP_STOP_SNAPP = 2003;</code>
     */
    RESP_STOP_SNAPP(2003),
    /**
     * <code>SEND_START_ACIVITY = 2004;</code>
     */
    SEND_START_ACIVITY(2004),
    /**
     * <code>SEND_STATE_DEVICE_STATE_START = 2005;</code>
     */
    SEND_STATE_DEVICE_STATE_START(2005),
    /**
     * <code>SEND_STATE_DEVICE_STATE_UPDATE = 2006;</code>
     */
    SEND_STATE_DEVICE_STATE_UPDATE(2006),
    /**
     * <code>SEND_STATE_BATTERY = 2007;</code>
     */
    SEND_STATE_BATTERY(2007),
    /**
     * <code>SEND_STATE_CASE_BATTERY = 2008;</code>
     */
    SEND_STATE_CASE_BATTERY(2008),
    /**
     * <code>SEND_STATE_CAMERA = 2009;</code>
     */
    SEND_STATE_CAMERA(2009),
    /**
     * <code>SEND_STATE_CAPTURE_BUTTON = 2010;</code>
     */
    SEND_STATE_CAPTURE_BUTTON(2010),
    /**
     * <code>SEND_STATE_CAPTOUCH = 2011;</code>
     */
    SEND_STATE_CAPTOUCH(2011),
    /**
     * <code>SEND_STATE_HINGE = 2012;</code>
     */
    SEND_STATE_HINGE(2012),
    /**
     * <code>SEND_STATE_HARDWARE = 2013;</code>
     */
    SEND_STATE_HARDWARE(2013),
    /**
     * <code>SEND_STATE_LED = 2014;</code>
     */
    SEND_STATE_LED(2014),
    /**
     * <code>SEND_STATE_MOUNT = 2015;</code>
     */
    SEND_STATE_MOUNT(2015),
    /**
     * <code>SEND_STATE_POWER = 2016;</code>
     */
    SEND_STATE_POWER(2016),
    /**
     * <code>SEND_STATE_STORAGE = 2017;</code>
     */
    SEND_STATE_STORAGE(2017),
    /**
     * <code>SEND_STATE_TAMPERING = 2018;</code>
     */
    SEND_STATE_TAMPERING(2018),
    /**
     * <code>SEND_STATE_THERMAL = 2019;</code>
     */
    SEND_STATE_THERMAL(2019),
    /**
     * <code>SEND_STATE_VERIFIED_SESSION = 2020;</code>
     */
    SEND_STATE_VERIFIED_SESSION(2020),
    /**
     * <code>SEND_STATE_PEAK_POWER = 2021;</code>
     */
    SEND_STATE_PEAK_POWER(2021),
    /**
     * <code>SEND_STATE_AUDIO_ACTIVE = 2022;</code>
     */
    SEND_STATE_AUDIO_ACTIVE(2022),
    /**
     * <code>SEND_STATE_STREAMING_ACTIVE = 2023;</code>
     */
    SEND_STATE_STREAMING_ACTIVE(2023),
    /**
     * <code>SEND_STATE_HOT_CAR_NOTIFICATION = 2024;</code>
     */
    SEND_STATE_HOT_CAR_NOTIFICATION(2024),
    /**
     * <code>SEND_STATE_BLUETOOTH_CONNECTION = 2025;</code>
     */
    SEND_STATE_BLUETOOTH_CONNECTION(2025),
    /**
     * <code>SEND_STATE_HIGH_PRIORITY_APP_INTERRUPT = 2026;</code>
     */
    SEND_STATE_HIGH_PRIORITY_APP_INTERRUPT(2026),
    /**
     * <code>SEND_STATE_STORAGE_STATE_DETAILS = 2027;</code>
     */
    SEND_STATE_STORAGE_STATE_DETAILS(2027),
    /**
     * <code>SEND_STATE_DEVICE_LOCK = 2028;</code>
     */
    SEND_STATE_DEVICE_LOCK(2028),
    /**
     * <code>SEND_STATE_REGISTERED_SNAPPS = 2029;</code>
     */
    SEND_STATE_REGISTERED_SNAPPS(2029),
    /**
     * <code>SEND_STATE_EMG_BATTERY = 2030;</code>
     */
    SEND_STATE_EMG_BATTERY(2030),
    /**
     * <code>SEND_STATE_EMG_BAND_TIGHTNESS = 2031;</code>
     */
    SEND_STATE_EMG_BAND_TIGHTNESS(2031),
    /**
     * <code>SEND_STATE_VOLUME = 2032;</code>
     */
    SEND_STATE_VOLUME(2032),
    /**
     * <code>SEND_STATE_APPS = 2033;</code>
     */
    SEND_STATE_APPS(2033),
    /**
     * <code>SEND_STATE_CALL = 2034;</code>
     */
    SEND_STATE_CALL(2034),
    /**
     * <code>SEND_STATE_ACTION_BUTTON = 2035;</code>
     */
    SEND_STATE_ACTION_BUTTON(2035),
    /**
     * <code>SEND_STATE_EMG_BAND_TIGHTNESS_STATE = 2036;</code>
     */
    SEND_STATE_EMG_BAND_TIGHTNESS_STATE(2036),
    /**
     * <code>SEND_STATE_ASSISTANT_ATTENTION_STATE = 2037;</code>
     */
    SEND_STATE_ASSISTANT_ATTENTION_STATE(2037),
    /**
     * <code>SEND_STATE_SPEECH_TRANSLATION_STATE = 2038;</code>
     */
    SEND_STATE_SPEECH_TRANSLATION_STATE(2038),
    /**
     * <code>SEND_STATE_PEAK_POWER_USER_EXPERIENCE_THROTTLING_INFO = 2039;</code>
     */
    SEND_STATE_PEAK_POWER_USER_EXPERIENCE_THROTTLING_INFO(2039),
    /**
     * <code>SEND_STATE_EMG_BAND_ORIENTATION_STATE = 2040;</code>
     */
    SEND_STATE_EMG_BAND_ORIENTATION_STATE(2040),
    /**
     * <code>SEND_STATE_WATER_DETECT = 2041;</code>
     */
    SEND_STATE_WATER_DETECT(2041),
    /**
     * <code>SEND_STATE_CAMERA_SENSING = 2042;</code>
     */
    SEND_STATE_CAMERA_SENSING(2042),
    /**
     * <code>SEND_STATE_ODC = 2043;</code>
     */
    SEND_STATE_ODC(2043),
    /**
     * <code>SEND_STATE_VERIFIED_SESSION_INFO = 2044;</code>
     */
    SEND_STATE_VERIFIED_SESSION_INFO(2044),
    /**
     * <code>RECV_STATE_WEARABLE_STATE_START = 2050;</code>
     */
    RECV_STATE_WEARABLE_STATE_START(2050),
    /**
     * <code>RECV_STATE_WEARABLE_WORN = 2051;</code>
     */
    RECV_STATE_WEARABLE_WORN(2051),
    /**
     * <code>RECV_STATE_WEARABLE_DEVICELOCK = 2052;</code>
     */
    RECV_STATE_WEARABLE_DEVICELOCK(2052),
    /**
     * <code>RECV_START_FACTORY_RESET = 2100;</code>
     */
    RECV_START_FACTORY_RESET(2100),
    /**
     * <code>RESP_FACTORY_RESET_RESULT = 2101;</code>
     */
    RESP_FACTORY_RESET_RESULT(2101),
    /**
     * <code>RECV_BEGIN_OOBE_IO_TOUR = 2200;</code>
     */
    RECV_BEGIN_OOBE_IO_TOUR(2200),
    /**
     * <code>RECV_END_OOBE_IO_TOUR = 2201;</code>
     */
    RECV_END_OOBE_IO_TOUR(2201),
    /**
     * <code>RECV_OOBE_IO_TOUR_CAPTURE_PHOTO = 2202;</code>
     */
    RECV_OOBE_IO_TOUR_CAPTURE_PHOTO(2202),
    /**
     * <code>RECV_OOBE_IO_TOUR_CAPTURE_VIDEO = 2203;</code>
     */
    RECV_OOBE_IO_TOUR_CAPTURE_VIDEO(2203),
    /**
     * <code>RECV_OOBE_IO_TOUR_PLAY_MUSIC = 2204;</code>
     */
    RECV_OOBE_IO_TOUR_PLAY_MUSIC(2204),
    /**
     * <code>RECV_OOBE_IO_TOUR_ADJUST_VOLUME = 2205;</code>
     */
    RECV_OOBE_IO_TOUR_ADJUST_VOLUME(2205),
    /**
     * <code>RESP_OOBE_IO_TOUR = 2206;</code>
     */
    RESP_OOBE_IO_TOUR(2206),
    /**
     * <code>RECV_OOBE_IO_TOUR_VOICE_COMMAND = 2207;</code>
     */
    RECV_OOBE_IO_TOUR_VOICE_COMMAND(2207),
    /**
     * <code>RECV_SNINTENT = 2300;</code>
     */
    RECV_SNINTENT(2300),
    /**
     * <code>RESP_SNINTENT = 2301;</code>
     */
    RESP_SNINTENT(2301),
    /**
     * <code>RECV_HN_OOBE_SKIP_STEP = 2400;</code>
     */
    RECV_HN_OOBE_SKIP_STEP(2400),
    /**
     * <code>RECV_HN_OOBE_END_TOUR = 2401;</code>
     */
    RECV_HN_OOBE_END_TOUR(2401),
    /**
     * <code>SEND_HN_OOBE_SETUP_STATE_CHANGED = 2402;</code>
     */
    SEND_HN_OOBE_SETUP_STATE_CHANGED(2402),
    /**
     * <code>RECV_APP_INSTALL = 2500;</code>
     */
    RECV_APP_INSTALL(2500),
    /**
     * <code>RESP_APP_INSTALL = 2501;</code>
     */
    RESP_APP_INSTALL(2501),
    /**
     * <code>SEND_APP_INSTALL_PROGRESS = 2502;</code>
     */
    SEND_APP_INSTALL_PROGRESS(2502),
    /**
     * <code>SEND_APP_INSTALL_ERROR = 2503;</code>
     */
    SEND_APP_INSTALL_ERROR(2503),
    /**
     * <code>RECV_APP_UNINSTALL = 2600;</code>
     */
    RECV_APP_UNINSTALL(2600),
    /**
     * <code>RESP_APP_UNINSTALL = 2601;</code>
     */
    RESP_APP_UNINSTALL(2601),
    /**
     * <code>SEND_APP_UNINSTALL_ERROR = 2603;</code>
     */
    SEND_APP_UNINSTALL_ERROR(2603),
    /**
     * <code>SEND_STATE_DEVICE_STATE_V2 = 2700;</code>
     */
    SEND_STATE_DEVICE_STATE_V2(2700),
    /**
     * <code>RECV_APP_VERSION_QUERY = 2800;</code>
     */
    RECV_APP_VERSION_QUERY(2800),
    /**
     * <code>RESP_APP_VERSION_QUERY = 2801;</code>
     */
    RESP_APP_VERSION_QUERY(2801),
    /**
     * <code>RECV_OXIDE_SETUP = 2900;</code>
     */
    RECV_OXIDE_SETUP(2900),
    /**
     * <code>RESP_OXIDE_SETUP = 2901;</code>
     */
    RESP_OXIDE_SETUP(2901),
    /**
     * <code>RECV_OXIDE_TEARDOWN = 2902;</code>
     */
    RECV_OXIDE_TEARDOWN(2902),
    /**
     * <code>RESP_OXIDE_TEARDOWN = 2903;</code>
     */
    RESP_OXIDE_TEARDOWN(2903),
    /**
     * Sentinel constant for an enum slot that holds a number this switch does not know. Its stored
     * value of -1 is never returned by getNumber, which throws for this constant. forNumber(-1)
     * hits the default branch and returns null, not UNRECOGNIZED, so no numeric lookup yields this
     * constant; code that wants it must pick it explicitly.
     */
    UNRECOGNIZED(-1),
    /**
     * This semicolon ends the constant list. Java requires it here because the _VALUE int fields,
     * methods and the nested verifier follow in the same enum body.
     */
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>RECV_INIT_CHANNEL = 1000;</code>
     */
    public static final int RECV_INIT_CHANNEL_VALUE = 1000;
    /**
     * <code>RESP_INIT_CHANNEL = 1001;</code>
     */
    public static final int RESP_INIT_CHANNEL_VALUE = 1001;
    /**
     * <code>RECV_START_SNAPP = 2000;</code>
     */
    public static final int RECV_START_SNAPP_VALUE = 2000;
    /**
     * <code>RESP_START_SNAPP = 2001;</code>
     */
    public static final int RESP_START_SNAPP_VALUE = 2001;
    /**
     * <code>RECV_STOP_SNAPP = 2002;</code>
     */
    public static final int RECV_STOP_SNAPP_VALUE = 2002;
    /**
     * <code>RESP_STOP_SNAPP = 2003;</code>
     */
    public static final int RESP_STOP_SNAPP_VALUE = 2003;
    /**
     * <code>SEND_START_ACIVITY = 2004;</code>
     */
    public static final int SEND_START_ACIVITY_VALUE = 2004;
    /**
     * <code>SEND_STATE_DEVICE_STATE_START = 2005;</code>
     */
    public static final int SEND_STATE_DEVICE_STATE_START_VALUE = 2005;
    /**
     * <code>SEND_STATE_DEVICE_STATE_UPDATE = 2006;</code>
     */
    public static final int SEND_STATE_DEVICE_STATE_UPDATE_VALUE = 2006;
    /**
     * <code>SEND_STATE_BATTERY = 2007;</code>
     */
    public static final int SEND_STATE_BATTERY_VALUE = 2007;
    /**
     * <code>SEND_STATE_CASE_BATTERY = 2008;</code>
     */
    public static final int SEND_STATE_CASE_BATTERY_VALUE = 2008;
    /**
     * <code>SEND_STATE_CAMERA = 2009;</code>
     */
    public static final int SEND_STATE_CAMERA_VALUE = 2009;
    /**
     * <code>SEND_STATE_CAPTURE_BUTTON = 2010;</code>
     */
    public static final int SEND_STATE_CAPTURE_BUTTON_VALUE = 2010;
    /**
     * <code>SEND_STATE_CAPTOUCH = 2011;</code>
     */
    public static final int SEND_STATE_CAPTOUCH_VALUE = 2011;
    /**
     * <code>SEND_STATE_HINGE = 2012;</code>
     */
    public static final int SEND_STATE_HINGE_VALUE = 2012;
    /**
     * <code>SEND_STATE_HARDWARE = 2013;</code>
     */
    public static final int SEND_STATE_HARDWARE_VALUE = 2013;
    /**
     * <code>SEND_STATE_LED = 2014;</code>
     */
    public static final int SEND_STATE_LED_VALUE = 2014;
    /**
     * <code>SEND_STATE_MOUNT = 2015;</code>
     */
    public static final int SEND_STATE_MOUNT_VALUE = 2015;
    /**
     * <code>SEND_STATE_POWER = 2016;</code>
     */
    public static final int SEND_STATE_POWER_VALUE = 2016;
    /**
     * <code>SEND_STATE_STORAGE = 2017;</code>
     */
    public static final int SEND_STATE_STORAGE_VALUE = 2017;
    /**
     * <code>SEND_STATE_TAMPERING = 2018;</code>
     */
    public static final int SEND_STATE_TAMPERING_VALUE = 2018;
    /**
     * <code>SEND_STATE_THERMAL = 2019;</code>
     */
    public static final int SEND_STATE_THERMAL_VALUE = 2019;
    /**
     * <code>SEND_STATE_VERIFIED_SESSION = 2020;</code>
     */
    public static final int SEND_STATE_VERIFIED_SESSION_VALUE = 2020;
    /**
     * <code>SEND_STATE_PEAK_POWER = 2021;</code>
     */
    public static final int SEND_STATE_PEAK_POWER_VALUE = 2021;
    /**
     * <code>SEND_STATE_AUDIO_ACTIVE = 2022;</code>
     */
    public static final int SEND_STATE_AUDIO_ACTIVE_VALUE = 2022;
    /**
     * <code>SEND_STATE_STREAMING_ACTIVE = 2023;</code>
     */
    public static final int SEND_STATE_STREAMING_ACTIVE_VALUE = 2023;
    /**
     * <code>SEND_STATE_HOT_CAR_NOTIFICATION = 2024;</code>
     */
    public static final int SEND_STATE_HOT_CAR_NOTIFICATION_VALUE = 2024;
    /**
     * <code>SEND_STATE_BLUETOOTH_CONNECTION = 2025;</code>
     */
    public static final int SEND_STATE_BLUETOOTH_CONNECTION_VALUE = 2025;
    /**
     * <code>SEND_STATE_HIGH_PRIORITY_APP_INTERRUPT = 2026;</code>
     */
    public static final int SEND_STATE_HIGH_PRIORITY_APP_INTERRUPT_VALUE = 2026;
    /**
     * <code>SEND_STATE_STORAGE_STATE_DETAILS = 2027;</code>
     */
    public static final int SEND_STATE_STORAGE_STATE_DETAILS_VALUE = 2027;
    /**
     * <code>SEND_STATE_DEVICE_LOCK = 2028;</code>
     */
    public static final int SEND_STATE_DEVICE_LOCK_VALUE = 2028;
    /**
     * <code>SEND_STATE_REGISTERED_SNAPPS = 2029;</code>
     */
    public static final int SEND_STATE_REGISTERED_SNAPPS_VALUE = 2029;
    /**
     * <code>SEND_STATE_EMG_BATTERY = 2030;</code>
     */
    public static final int SEND_STATE_EMG_BATTERY_VALUE = 2030;
    /**
     * <code>SEND_STATE_EMG_BAND_TIGHTNESS = 2031;</code>
     */
    public static final int SEND_STATE_EMG_BAND_TIGHTNESS_VALUE = 2031;
    /**
     * <code>SEND_STATE_VOLUME = 2032;</code>
     */
    public static final int SEND_STATE_VOLUME_VALUE = 2032;
    /**
     * <code>SEND_STATE_APPS = 2033;</code>
     */
    public static final int SEND_STATE_APPS_VALUE = 2033;
    /**
     * <code>SEND_STATE_CALL = 2034;</code>
     */
    public static final int SEND_STATE_CALL_VALUE = 2034;
    /**
     * <code>SEND_STATE_ACTION_BUTTON = 2035;</code>
     */
    public static final int SEND_STATE_ACTION_BUTTON_VALUE = 2035;
    /**
     * <code>SEND_STATE_EMG_BAND_TIGHTNESS_STATE = 2036;</code>
     */
    public static final int SEND_STATE_EMG_BAND_TIGHTNESS_STATE_VALUE = 2036;
    /**
     * <code>SEND_STATE_ASSISTANT_ATTENTION_STATE = 2037;</code>
     */
    public static final int SEND_STATE_ASSISTANT_ATTENTION_STATE_VALUE = 2037;
    /**
     * <code>SEND_STATE_SPEECH_TRANSLATION_STATE = 2038;</code>
     */
    public static final int SEND_STATE_SPEECH_TRANSLATION_STATE_VALUE = 2038;
    /**
     * <code>SEND_STATE_PEAK_POWER_USER_EXPERIENCE_THROTTLING_INFO = 2039;</code>
     */
    public static final int SEND_STATE_PEAK_POWER_USER_EXPERIENCE_THROTTLING_INFO_VALUE = 2039;
    /**
     * <code>SEND_STATE_EMG_BAND_ORIENTATION_STATE = 2040;</code>
     */
    public static final int SEND_STATE_EMG_BAND_ORIENTATION_STATE_VALUE = 2040;
    /**
     * <code>SEND_STATE_WATER_DETECT = 2041;</code>
     */
    public static final int SEND_STATE_WATER_DETECT_VALUE = 2041;
    /**
     * <code>SEND_STATE_CAMERA_SENSING = 2042;</code>
     */
    public static final int SEND_STATE_CAMERA_SENSING_VALUE = 2042;
    /**
     * <code>SEND_STATE_ODC = 2043;</code>
     */
    public static final int SEND_STATE_ODC_VALUE = 2043;
    /**
     * <code>SEND_STATE_VERIFIED_SESSION_INFO = 2044;</code>
     */
    public static final int SEND_STATE_VERIFIED_SESSION_INFO_VALUE = 2044;
    /**
     * <code>RECV_STATE_WEARABLE_STATE_START = 2050;</code>
     */
    public static final int RECV_STATE_WEARABLE_STATE_START_VALUE = 2050;
    /**
     * <code>RECV_STATE_WEARABLE_WORN = 2051;</code>
     */
    public static final int RECV_STATE_WEARABLE_WORN_VALUE = 2051;
    /**
     * <code>RECV_STATE_WEARABLE_DEVICELOCK = 2052;</code>
     */
    public static final int RECV_STATE_WEARABLE_DEVICELOCK_VALUE = 2052;
    /**
     * <code>RECV_START_FACTORY_RESET = 2100;</code>
     */
    public static final int RECV_START_FACTORY_RESET_VALUE = 2100;
    /**
     * <code>RESP_FACTORY_RESET_RESULT = 2101;</code>
     */
    public static final int RESP_FACTORY_RESET_RESULT_VALUE = 2101;
    /**
     * <code>RECV_BEGIN_OOBE_IO_TOUR = 2200;</code>
     */
    public static final int RECV_BEGIN_OOBE_IO_TOUR_VALUE = 2200;
    /**
     * <code>RECV_END_OOBE_IO_TOUR = 2201;</code>
     */
    public static final int RECV_END_OOBE_IO_TOUR_VALUE = 2201;
    /**
     * <code>RECV_OOBE_IO_TOUR_CAPTURE_PHOTO = 2202;</code>
     */
    public static final int RECV_OOBE_IO_TOUR_CAPTURE_PHOTO_VALUE = 2202;
    /**
     * <code>RECV_OOBE_IO_TOUR_CAPTURE_VIDEO = 2203;</code>
     */
    public static final int RECV_OOBE_IO_TOUR_CAPTURE_VIDEO_VALUE = 2203;
    /**
     * <code>RECV_OOBE_IO_TOUR_PLAY_MUSIC = 2204;</code>
     */
    public static final int RECV_OOBE_IO_TOUR_PLAY_MUSIC_VALUE = 2204;
    /**
     * <code>RECV_OOBE_IO_TOUR_ADJUST_VOLUME = 2205;</code>
     */
    public static final int RECV_OOBE_IO_TOUR_ADJUST_VOLUME_VALUE = 2205;
    /**
     * <code>RESP_OOBE_IO_TOUR = 2206;</code>
     */
    public static final int RESP_OOBE_IO_TOUR_VALUE = 2206;
    /**
     * <code>RECV_OOBE_IO_TOUR_VOICE_COMMAND = 2207;</code>
     */
    public static final int RECV_OOBE_IO_TOUR_VOICE_COMMAND_VALUE = 2207;
    /**
     * <code>RECV_SNINTENT = 2300;</code>
     */
    public static final int RECV_SNINTENT_VALUE = 2300;
    /**
     * <code>RESP_SNINTENT = 2301;</code>
     */
    public static final int RESP_SNINTENT_VALUE = 2301;
    /**
     * <code>RECV_HN_OOBE_SKIP_STEP = 2400;</code>
     */
    public static final int RECV_HN_OOBE_SKIP_STEP_VALUE = 2400;
    /**
     * <code>RECV_HN_OOBE_END_TOUR = 2401;</code>
     */
    public static final int RECV_HN_OOBE_END_TOUR_VALUE = 2401;
    /**
     * <code>SEND_HN_OOBE_SETUP_STATE_CHANGED = 2402;</code>
     */
    public static final int SEND_HN_OOBE_SETUP_STATE_CHANGED_VALUE = 2402;
    /**
     * <code>RECV_APP_INSTALL = 2500;</code>
     */
    public static final int RECV_APP_INSTALL_VALUE = 2500;
    /**
     * <code>RESP_APP_INSTALL = 2501;</code>
     */
    public static final int RESP_APP_INSTALL_VALUE = 2501;
    /**
     * <code>SEND_APP_INSTALL_PROGRESS = 2502;</code>
     */
    public static final int SEND_APP_INSTALL_PROGRESS_VALUE = 2502;
    /**
     * <code>SEND_APP_INSTALL_ERROR = 2503;</code>
     */
    public static final int SEND_APP_INSTALL_ERROR_VALUE = 2503;
    /**
     * <code>RECV_APP_UNINSTALL = 2600;</code>
     */
    public static final int RECV_APP_UNINSTALL_VALUE = 2600;
    /**
     * <code>RESP_APP_UNINSTALL = 2601;</code>
     */
    public static final int RESP_APP_UNINSTALL_VALUE = 2601;
    /**
     * <code>SEND_APP_UNINSTALL_ERROR = 2603;</code>
     */
    public static final int SEND_APP_UNINSTALL_ERROR_VALUE = 2603;
    /**
     * <code>SEND_STATE_DEVICE_STATE_V2 = 2700;</code>
     */
    public static final int SEND_STATE_DEVICE_STATE_V2_VALUE = 2700;
    /**
     * <code>RECV_APP_VERSION_QUERY = 2800;</code>
     */
    public static final int RECV_APP_VERSION_QUERY_VALUE = 2800;
    /**
     * <code>RESP_APP_VERSION_QUERY = 2801;</code>
     */
    public static final int RESP_APP_VERSION_QUERY_VALUE = 2801;
    /**
     * <code>RECV_OXIDE_SETUP = 2900;</code>
     */
    public static final int RECV_OXIDE_SETUP_VALUE = 2900;
    /**
     * <code>RESP_OXIDE_SETUP = 2901;</code>
     */
    public static final int RESP_OXIDE_SETUP_VALUE = 2901;
    /**
     * <code>RECV_OXIDE_TEARDOWN = 2902;</code>
     */
    public static final int RECV_OXIDE_TEARDOWN_VALUE = 2902;
    /**
     * <code>RESP_OXIDE_TEARDOWN = 2903;</code>
     */
    public static final int RESP_OXIDE_TEARDOWN_VALUE = 2903;


    /**
     * Returns the int given to the constructor, which is the number written to and read from the
     * wire. Example: SEND_STATE_BATTERY.getNumber() returns 2007, and forNumber(2007) returns
     * SEND_STATE_BATTERY again, so for every named constant the two methods are inverses of each
     * other.
     */
    public final int getNumber() {
      // Identity comparison is enough because enum constants are singletons. The check must come
      // before the return, or callers would get -1 back and could serialize a number that
      // forNumber does not accept.
      if (this == UNRECOGNIZED) {
        // Callers that may hold UNRECOGNIZED, for example after reading an unknown number, must
        // test for it before calling getNumber, or this IllegalArgumentException will propagate.
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      // For every constant other than UNRECOGNIZED, this is exactly the number listed in its
      // declaration and in its matching _VALUE int.
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CompanionDeviceMessageType valueOf(int value) {
      // Delegates to forNumber, so it returns null for the same numbers forNumber does, such as
      // 2045 or 2602. Do not confuse it with the implicit valueOf(String) every enum has: that one
      // looks up by constant name and throws IllegalArgumentException for an unknown name instead
      // of returning null.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant, or returns null when no constant carries that number. It
     * never throws and never returns UNRECOGNIZED. Because the value map and the verifier both
     * delegate here, this switch is the one place that defines the set of accepted numbers.
     */
    public static CompanionDeviceMessageType forNumber(int value) {
      // Every case returns directly, so there is no fall-through between cases. The numbers are
      // not contiguous: they come in blocks such as 1000–1001, 2000–2044, 2050–2052 and 2100–2101.
      // Any number between blocks reaches the default branch.
      switch (value) {
        // Zero maps to the real constant UNKNOWN, so forNumber(0) is non-null and the verifier
        // treats 0 as in range. This differs from UNRECOGNIZED, which no number maps to.
        case 0: return UNKNOWN;
        case 1000: return RECV_INIT_CHANNEL;
        case 1001: return RESP_INIT_CHANNEL;
        case 2000: return RECV_START_SNAPP;
        case 2001: return RESP_START_SNAPP;
        case 2002: return RECV_STOP_SNAPP;
        case 2003: return RESP_STOP_SNAPP;
        case 2004: return SEND_START_ACIVITY;
        case 2005: return SEND_STATE_DEVICE_STATE_START;
        case 2006: return SEND_STATE_DEVICE_STATE_UPDATE;
        case 2007: return SEND_STATE_BATTERY;
        case 2008: return SEND_STATE_CASE_BATTERY;
        case 2009: return SEND_STATE_CAMERA;
        case 2010: return SEND_STATE_CAPTURE_BUTTON;
        case 2011: return SEND_STATE_CAPTOUCH;
        case 2012: return SEND_STATE_HINGE;
        case 2013: return SEND_STATE_HARDWARE;
        case 2014: return SEND_STATE_LED;
        case 2015: return SEND_STATE_MOUNT;
        case 2016: return SEND_STATE_POWER;
        case 2017: return SEND_STATE_STORAGE;
        case 2018: return SEND_STATE_TAMPERING;
        case 2019: return SEND_STATE_THERMAL;
        case 2020: return SEND_STATE_VERIFIED_SESSION;
        case 2021: return SEND_STATE_PEAK_POWER;
        case 2022: return SEND_STATE_AUDIO_ACTIVE;
        case 2023: return SEND_STATE_STREAMING_ACTIVE;
        case 2024: return SEND_STATE_HOT_CAR_NOTIFICATION;
        case 2025: return SEND_STATE_BLUETOOTH_CONNECTION;
        case 2026: return SEND_STATE_HIGH_PRIORITY_APP_INTERRUPT;
        case 2027: return SEND_STATE_STORAGE_STATE_DETAILS;
        case 2028: return SEND_STATE_DEVICE_LOCK;
        case 2029: return SEND_STATE_REGISTERED_SNAPPS;
        case 2030: return SEND_STATE_EMG_BATTERY;
        case 2031: return SEND_STATE_EMG_BAND_TIGHTNESS;
        case 2032: return SEND_STATE_VOLUME;
        case 2033: return SEND_STATE_APPS;
        case 2034: return SEND_STATE_CALL;
        case 2035: return SEND_STATE_ACTION_BUTTON;
        case 2036: return SEND_STATE_EMG_BAND_TIGHTNESS_STATE;
        case 2037: return SEND_STATE_ASSISTANT_ATTENTION_STATE;
        case 2038: return SEND_STATE_SPEECH_TRANSLATION_STATE;
        case 2039: return SEND_STATE_PEAK_POWER_USER_EXPERIENCE_THROTTLING_INFO;
        case 2040: return SEND_STATE_EMG_BAND_ORIENTATION_STATE;
        case 2041: return SEND_STATE_WATER_DETECT;
        case 2042: return SEND_STATE_CAMERA_SENSING;
        case 2043: return SEND_STATE_ODC;
        // 2044 is the last case in this block. The next case is 2050, so 2045 through 2049 have no
        // constant, and forNumber returns null for each of them.
        case 2044: return SEND_STATE_VERIFIED_SESSION_INFO;
        // Start of the 2050 block, which has only three cases, 2050 to 2052. For example,
        // forNumber(2053) returns null.
        case 2050: return RECV_STATE_WEARABLE_STATE_START;
        case 2051: return RECV_STATE_WEARABLE_WORN;
        case 2052: return RECV_STATE_WEARABLE_DEVICELOCK;
        case 2100: return RECV_START_FACTORY_RESET;
        case 2101: return RESP_FACTORY_RESET_RESULT;
        case 2200: return RECV_BEGIN_OOBE_IO_TOUR;
        case 2201: return RECV_END_OOBE_IO_TOUR;
        case 2202: return RECV_OOBE_IO_TOUR_CAPTURE_PHOTO;
        case 2203: return RECV_OOBE_IO_TOUR_CAPTURE_VIDEO;
        case 2204: return RECV_OOBE_IO_TOUR_PLAY_MUSIC;
        case 2205: return RECV_OOBE_IO_TOUR_ADJUST_VOLUME;
        case 2206: return RESP_OOBE_IO_TOUR;
        case 2207: return RECV_OOBE_IO_TOUR_VOICE_COMMAND;
        case 2300: return RECV_SNINTENT;
        case 2301: return RESP_SNINTENT;
        case 2400: return RECV_HN_OOBE_SKIP_STEP;
        case 2401: return RECV_HN_OOBE_END_TOUR;
        case 2402: return SEND_HN_OOBE_SETUP_STATE_CHANGED;
        case 2500: return RECV_APP_INSTALL;
        case 2501: return RESP_APP_INSTALL;
        case 2502: return SEND_APP_INSTALL_PROGRESS;
        case 2503: return SEND_APP_INSTALL_ERROR;
        case 2600: return RECV_APP_UNINSTALL;
        case 2601: return RESP_APP_UNINSTALL;
        // 2603 directly follows 2601, with no case for 2602. So forNumber(2602) returns null and
        // isInRange(2602) is false, even though its neighbours on both sides are known.
        case 2603: return SEND_APP_UNINSTALL_ERROR;
        // The only case in the 2700 range; 2701 and above up to 2799 fall to the default.
        case 2700: return SEND_STATE_DEVICE_STATE_V2;
        case 2800: return RECV_APP_VERSION_QUERY;
        case 2801: return RESP_APP_VERSION_QUERY;
        // The last block runs from 2900 to 2903. This is the highest accepted number, so any input
        // above 2903 returns null.
        case 2900: return RECV_OXIDE_SETUP;
        case 2901: return RESP_OXIDE_SETUP;
        case 2902: return RECV_OXIDE_TEARDOWN;
        case 2903: return RESP_OXIDE_TEARDOWN;
        // Reached for negative numbers, for gaps between blocks and for anything above 2903.
        // Callers must handle null, since the enum itself offers no fallback constant for numbers
        // it does not know.
        default: return null;
      }
    }

    /**
     * Exposes the shared value map that the protobuf lite runtime uses to resolve numbers to
     * constants. It returns the same static instance on every call, so callers may cache it.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<CompanionDeviceMessageType>
        internalGetValueMap() {
      // The field is initialised during enum class initialisation, after the constants exist, so
      // this never returns null once the enum is loaded.
      return internalValueMap;
    }
    /**
     * Stateless map object created once per class load. It holds no table of its own, so its
     * answers always match forNumber, including null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CompanionDeviceMessageType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CompanionDeviceMessageType>() {
            // Part of the EnumLiteMap contract: it receives a raw wire number and must return the
            // matching constant, or null when there is none.
            public CompanionDeviceMessageType findValueByNumber(int number) {
              // Pure delegation keeps the map and the switch from drifting apart. For example,
              // findValueByNumber(2017) returns SEND_STATE_STORAGE, and findValueByNumber(2045)
              // returns null.
              return CompanionDeviceMessageType.forNumber(number);
            }
          };

    /**
     * Gives the protobuf lite runtime a way to test whether a number is known without obtaining a
     * constant. It always returns the single INSTANCE.
     */
    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      // Returns the shared instance rather than creating a new verifier on each call. The verifier
      // keeps no state, so sharing it across threads has no effect on its answers.
      return CompanionDeviceMessageTypeVerifier.INSTANCE;
    }

    /**
     * Private nested class, so outside code can obtain a verifier only through
     * internalGetVerifier. Its one method checks membership by asking forNumber for a non-null
     * constant.
     */
    private static final class CompanionDeviceMessageTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            /**
             * Created during class initialisation of this nested class, so the first call to
             * internalGetVerifier triggers creation, and every later call returns the same object.
             */
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CompanionDeviceMessageTypeVerifier();
            /**
             * Returns true exactly when forNumber knows the number. Examples: 0 gives true because
             * it maps to UNKNOWN, 2903 gives true, and 2045, 2602 and -1 give false. Note that -1
             * is false even though UNRECOGNIZED stores -1, because the switch has no case for -1.
             */
            public boolean isInRange(int number) {
              // Calling forNumber, rather than checking a numeric range, means the gaps between
              // blocks are rejected too. A bounds test such as 0 to 2903 would wrongly accept 2045
              // or 2602.
              return CompanionDeviceMessageType.forNumber(number) != null;
            }
    };

    /**
     * Set once by the constructor and never changed afterwards. It holds the declared wire number
     * for each named constant and -1 for UNRECOGNIZED, but getNumber never exposes that -1.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private, so numbers can only be assigned in the constant
     * list. Two constants given the same number here would leave forNumber returning only one of
     * them.
     */
    private CompanionDeviceMessageType(int value) {
      this.value = value;
    }
  }


  /**
   * Has an empty body, so calling it leaves the registry unchanged no matter how often it runs.
   * The parameter is not read, and passing null causes no exception within this method.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
