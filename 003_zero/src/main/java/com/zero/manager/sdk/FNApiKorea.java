/*
 * Holds only compile-time constants for platform "3001", which FNKoreaWrapper.isTargetPlatform
 * compares with the raw platform id: api name strings, parameter key strings, language values and
 * integer result codes. There is no state and there are no methods, so there is no call order, and
 * callers just read fields. The api names mix the "kr_" and "hw_" prefixes. Some keys repeat the
 * exact strings of FNApiHK and FNApiJP while others with the same field name differ, so a field
 * name alone does not say whether its value matches another class.
 */
package com.zero.manager.sdk;

public class FNApiKorea {
    public static final String FN_PLAT_KR = "3001";      // platform ID


    //language
    public static final String language_Korean  = "2"; // 韩语
    public static final String language_English = "1"; // 英语
    /**
     * Language values here are numeric strings compared as text, so "1" matches language_English
     * but neither an integer 1 nor FNApiHK's letter codes such as "en" do.
     */
    public static final String language_default = "-1";

    // api codes
    //language select
    public static final String api_changeLanguage   = "kr_api_changeLanguage";
    public static final String api_getLanguage      =  "kr_api_getLanguage";

    // result code
    public static final int     code_success = 1;
    public static final int     code_failure = 0;

    /**
     * eventLog
     * */
    public static final String api_eventLog = "hw_api_eventLog";


    /**
     * event_af_Log
     * */
    public static final String api_eventAFLog = "hw_api_eventAFLog";


    /**
     * event_fb_Log
     * */
    public static final String api_eventFBLog = "hw_api_eventFBLog";

    /**
     * event firebase Log
     * */
    public static final String api_eventFirebaseLog = "hw_api_eventFirebaseLog";


    /**
     * logPay
     * */
    public static final String api_logPaySuccess = "hw_api_logPaySuccess";

    /**
     * report role login log
     * */
    public static final String api_logRoleLogin = "hw_api_logRoleLoginLog";

    /**
     * login server log
     * */
    public static final String api_loginServerLog = "hw_api_loginServerLog";
    /**
     * storePraiseGuide
     * */
    public static final String api_storePraiseGuide = "hw_api_storePraiseGuide";


    /**
     * log finish guide
     * */
    public static final String api_logFinishGuide = "hw_api_logFinishGuide";
    /**
     * Keeps the "hw_" prefix and equals FNApiHK.param_logFinishGuide_contentId exactly.
     */
    public static final String param_logFinishGuide_contentId = "hw_param_logFinishGuide_contentId";

    /**
     * translate content
     * */
    public static final String api_translate_content = "hw_api_translateContent";


    /**
     * Cafe
     * */
    //setUseVideoRecord(bool)
    public static final String api_cafe_setUseVideoRecord = "kr_api_cafe_setUseVideoRecord";
    public static final String api_cafe_showCafePage = "kr_api_cafe_showCafePage";
    public static final String api_cafe_startHome = "kr_api_cafe_startHome";
    //setOnRecordFinishListener(fn)
    public static final String api_cafe_setOnRecordFinishListener = "kr_api_cafe_setOnRecordFinishListener";

    public static final String api_cafe_startImageWrite = "kr_api_cafe_startImageWrite";
    public static final String api_cafe_setOnWidgetScreenshotClickListener = "kr_api_cafe_setOnWidgetScreenshotClickListener";

    //setTransparentable(bool)
    public static final String api_cafe_setTransparentable = "kr_api_cafe_setTransparentable";
    public static final String api_cafe_showWidgetWhenUnloadSdk = "kr_api_cafe_showWidgetWhenUnloadSdk";

    public static final String param_cafe_value = "kr_param_cafe_value";
    /**
     * Though listed with the cafe keys, this is "hw_param_translate_content", the same string as
     * param_content in FNApiHK and FNApiJP.
     */
    public static final String param_content = "hw_param_translate_content";
    public static final String param_cafe_imgaeUri = "kr_param_cafe_imageUri";



    /**
     * The seven facebook codes run 1 to 7 with no repeats, but code_fb_like_succ also equals
     * code_success numerically, so a bare 1 does not say which constant was meant.
     */
    public static final int code_fb_like_succ = 1;
    public static final int code_fb_invite_succ = 2;
    public static final int code_fb_invite_fail = 3;
    public static final int code_fb_invite_cancel = 4;
    public static final int code_fb_share_succ = 5;
    public static final int code_fb_share_fail = 6;
    public static final int code_fb_share_cancel = 7;


    /**
     * These use "kr_", unlike the "hw_" rewarded video names in FNApiHK and FNApiJP; the matching
     * placement and position keys sit at the end of this class.
     */
    public static final String api_showRewardedVideo        = "kr_api_showRewardedVideo";
    public static final String api_isRewardedVideoAvailable = "kr_api_isRewardedVideoAvailable";

    //kr_api_customDialog
    public static final String api_customDialog = "kr_api_customDialog";

    // kr_api_showEventPage
    public static final String api_showEventPage = "kr_api_showEventPage";

    //kr_api_showActivityFullBanner
    public static final String api_showActivityFullBanner = "kr_api_showActivityFullBanner";


    /**
     * facebook showDialog params
     * */
    public static final String param_fb_roleId = "kr_param_fb_roleId";
    public static final String param_fb_serverId  = "kr_param_fb_serverId";

    /**
     * facebook api
     * */
    public static final String api_facebookAppInvites = "kr_api_facebookApiInvites";


    /**
     * igaw
     */
    //kr_api_igaw_startSession
    public static final String api_igawStartSession = "kr_api_igawStartSession";
    //kr_api_igaw_endSession
    public static final String api_igawEndSession = "kr_api_igawEndSession";
    // showPopup
    public static final String api_igawShowPopup = "kr_api_igawShowPopup";
    //igaw params
    public static final String param_igaw_roleId = "kr_param_igaw_roleId";
    public static final String param_igaw_serverId = "kr_param_igaw_serverId";

    // log name
    public static final String param_log_eventName = "hw_param_log_eventName";
    /**
     * param_log_money and param_log_firebase_money hold the same string "hw_param_log_money", so
     * code using either field passes an identical key.
     */
    public static final String param_log_money = "hw_param_log_money";
    public static final String param_log_roleId = "hw_param_log_roleId";
    /**
     * This order key is "hw_param_order_id" while param_log_firebase_orderId is
     * "hw_param_log_orderId", so the two order keys are different strings.
     */
    public static final String param_log_order_id = "hw_param_order_id";
    public static final String param_log_roleName = "hw_param_log_roleName";
    public static final String param_log_serverId = "hw_param_log_serverId";
    /**
     * The AF, FB and firebase event name keys drop the "log_" segment that param_log_eventName
     * keeps, e.g. "hw_param_AF_eventName".
     */
    public static final String param_log_AF_eventName = "hw_param_AF_eventName";
    public static final String param_log_FB_eventName = "hw_param_FB_eventName";
    public static final String param_log_firebase_eventName = "hw_param_firebase_eventName";
    public static final String param_log_firebase_money = "hw_param_log_money";
    public static final String param_log_firebase_orderId = "hw_param_log_orderId";


    //language kr_param_language
    public static final String param_language = "kr_param_language";


    public static final String param_video_placementId = "kr_param_video_placementId";
    public static final String param_video_position = "kr_param_video_position";
    public static final String param_video_placementName = "kr_param_video_placementName";
}
