/*
 * Holds string constants shared across the native bridge. They are plain result codes that manager
 * methods return to their caller, and event names grouped by the feature that raises them. Each
 * event value is the text "NativeDefine." followed by the field's own name, so values stay unique
 * and can be matched back to their field.
 */
package com.zero.define;

public class NativeDefine
{
	/**
	 * LogManager returns RESULT_NOTHING from every one of its methods. The other codes let a
	 * method report a yes/no answer, an unsupported call or an unknown state as text.
	 */
	public static final String RESULT_TRUE  = "true";
	public static final String RESULT_FALSE = "false";
	public static final String RESULT_NOTHING = "";
	public static final String RESULT_NOT_SUPPORT = "notSupport";
	public static final String RESULT_UNKNOWN = "unknown";

	//语音
	public static final String EVENT_SPEECH_MANAGER_IFLYTEK_RETURN = "NativeDefine.EVENT_SPEECH_MANAGER_IFLYTEK_RETURN";
	public static final String EVENT_SPEECH_MANAGER_VOLUME_CHANGED = "NativeDefine.EVENT_SPEECH_MANAGER_VOLUME_CHANGED";
	public static final String EVENT_SPEECH_MANAGER_FN_RETURN = "NativeDefine.EVENT_SPEECH_MANAGER_FN_RETURN";
	public static final String EVENT_SPEECH_MANAGER_STARTTALK_CALLBACK = "NativeDefine.EVENT_SPEECH_MANAGER_STARTTALK_CALLBACK";
	public static final String EVENT_SPEECH_MANAGER_STOPTALK_CALLBACK = "NativeDefine.EVENT_SPEECH_MANAGER_STOPTALK_CALLBACK";
	public static final String EVENT_SPEECH_MANAGER_CANCELTALK_CALLBACK = "NativeDefine.EVENT_SPEECH_MANAGER_CANCELTALK_CALLBACK";

	// sdk
	public static final String EVENT_SDK_MANAGER_LOGIN = "NativeDefine.EVENT_SDK_MANAGER_LOGIN";
	public static final String EVENT_SDK_MANAGER_LOGOUT = "NativeDefine.EVENT_SDK_MANAGER_LOGOUT";
	public static final String EVENT_SDK_MANAGER_SWITCH_USER = "NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER";
	public static final String EVENT_SDK_MANAGER_PAY_SUCCESSED = "NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED";
	public static final String EVENT_SDK_MANAGER_PAY_FAILED = "NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED";
	public static final String EVENT_SDK_MANAGER_PAY_CANCEL = "NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL";
	public static final String EVENT_SDK_MANAGER_GGS_LOGIN = "NativeDefine.EVENT_SDK_MANAGER_GGS_LOGIN";
	public static final String EVENT_SDK_MANAGER_GGS_QUIT = "NativeDefine.EVENT_SDK_MANAGER_GGS_QUIT";

	// BDSpeech
	public static final String EVENT_BDSPEECH_CALLBACK_SDK = "NativeDefine.EVENT_BDSPEECH_CALLBACK_SDK";
	public static final String EVENT_BDSPEECH_CALLBACK_SPEECH_ENDTALK = "NativeDefine.EVENT_BDSPEECH_CALLBACK_SPEECH_ENDTALK";

	// background manager
	public static final String EVENT_BACKGROUND_MANAGER_STATUS_CHANGED = "NativeDefine.EVENT_BACKGROUND_MANAGER_STATUS_CHANGED";
}
