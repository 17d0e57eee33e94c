/*
 * Holds compile-time constants for platform id "20003", which FNJPWrapper.isTargetPlatform
 * compares with the raw platform id: result codes, api name strings and the parameter key strings
 * listed after them. The class has no state or methods. Many strings repeat FNApiHK's values
 * exactly, but code_failure is -1 here rather than 0.
 */
package com.zero.manager.sdk;

public class FNApiJP {

    // result param
    public static final String FN_PLAT_JP = "20003";      // platform ID
    public static final int code_success = 1;
    /**
     * -1 rather than the 0 of FNApiHK and FNApiKorea, so a test for 0 does not match this
     * platform's failure value.
     */
    public static final int code_failure = -1;          // 失败

    /**
     * pickImageFromLocal
     * */
    public static final String api_pickImageFromLocal = "hw_api_pickImageFromLocal";
    // method param
    public static final String param_local_outputPath = "hw_param_local_outputPath";

    /**
     * pickImageFromCamera
     * */
    public static final String api_pickImageFromCamera = "hw_api_pickImageFromCamera";
    /**
     * Local, camera and crop each have their own output path key, three different strings.
     */
    public static final String param_camera_outputPath = "hw_param_camera_outputPath";

    /**
     * pickImageFromCrop
     * */
    public static final String api_pickImageFromCrop = "hw_api_pickImageFromCrop";

    /**
     * The crop api has five keys: an output path, aspect width and height, and output width and
     * height.
     */
    public static final String param_crop_outputPath="hw_param_crop_outputPath";
    public static final String param_crop_aspectW="hw_param_crop_aspectW";
    public static final String param_crop_aspectH="hw_param_crop_aspectH";
    public static final String param_crop_outputW="hw_param_crop_outputW";
    public static final String param_crop_outputH="hw_param_crop_outputH";


    /**
     * facebook show share dialog
     * */
    public static final String api_showShareDialog = "hw_api_fbShowShareDialog";
    /**
     * facebook show like dialog
     * */
    public static final String api_showLikeDialog = "hw_api_fbShowLikeDialog";


    /**
     * storePraise
     * */
    public static final String api_storePraise = "hw_api_storePraise";

    /**
     * storePraiseGuide
     * */
    public static final String api_storePraiseGuide = "hw_api_storePraiseGuide";

    /**
     * bindTempAccount
     * */
    public static final String api_bindTempAccount = "hw_api_bindTempAccount";

    /**
     * These are the same four strings as FNApiHK's bind keys.
     */
    public static final String param_bind_username = "hw_param_bind_username";
    public static final String param_bind_suid = "hw_param_bind_suid";
    public static final String param_bind_timestamp = "hw_param_bind_timestamp";
    public static final String param_bind_suidSignStr = "hw_param_bind_suidSignStr";

    /**
     * translate content
     * */
    public static final String api_translate_content = "hw_api_translateContent";
    public static final String param_content = "hw_param_translate_content";

    /**
     * rewarded video api
     * */
    public static final String api_showRewardedVideo        = "hw_api_showRewardedVideo";
    public static final String api_isRewardedVideoAvailable = "hw_api_isRewardedVideoAvailable";

    /**
     * These five video keys match FNApiHK's strings.
     */
    public static final String param_video_placementId = "hw_param_video_placementId";
    public static final String param_video_position = "hw_param_video_position";
    public static final String param_video_placementName = "hw_param_video_placementName";
    public static final String param_video_rewardName = "hw_param_video_rewardName";
    public static final String param_video_rewardAmount = "hw_param_video_rewardAmount";


    /**
     * openCustomerServices
     * */
    // openCustomerServices
    public static final String api_openCustomerServices = "hw_api_openCustomerServices";
    // method param
    public static final String param_roleId = "hw_param_roleId";
    public static final String param_serverId = "hw_param_serverId";

    /**
     * login server log
     * */
    public static final String api_loginServerLog = "hw_api_loginServerLog";
    // method param
    public static final String param_log_eventName = "hw_param_logEventName";

    /**
     * report role login log
     * */
    public static final String api_logRoleLogin = "hw_api_logRoleLoginLog";
    // method param
    public static final String param_log_serverId = "hw_param_log_serverId";
    public static final String param_log_roleName = "hw_param_log_roleName";

    /**
     * report enter game log
     * */
    public static final String api_logClickEnterGame = "hw_api_logClickEnterLog";

    /**
     * eventLog
     * */
    public static final String api_logEventLog = "hw_api_logEventLog";

    /**
     * logPay
     * */
    public static final String api_logPaySuccess = "hw_api_logPaySuccess";

    // method param
    public static final String param_log_money = "hw_param_log_money";
    /**
     * param_log_roleId and param_log_order_id have no counterpart in FNApiHK but equal
     * FNApiKorea's strings.
     */
    public static final String param_log_roleId = "hw_param_log_roleId";
    public static final String param_log_order_id = "hw_param_order_id";


    // method param
    public static final String param_imageCustomSize="hw_param_imageCustomSize";
    public static final String param_imageId="hw_param_imageId";
    public static final String param_imageIsCompress="hw_param_imageIsCompress";
    public static final String param_imageType="hw_param_imageType";
    public static final String param_imagePath="hw_param_imagePath";
    public static final String param_imageUrl="hw_param_imageUrl";
    public static final String param_fb_roleId = "hw_param_fb_roleId";

    public static final String param_FB_severId = "hw_param_fb_serverId";



    /**
     * uploadHeadImage
     * */
    public static final String api_uploadHeadImage = "hw_api_uploadHeadImage";
}
