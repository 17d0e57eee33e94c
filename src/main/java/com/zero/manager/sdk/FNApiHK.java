/*
 * Holds compile-time constants for platform ids "2001" and "8001", mostly an api name string
 * followed by the parameter key strings listed with it, plus result codes and language values.
 * FNHKWrapper.isTargetPlatform compares the raw platform id only with FN_PLAT_HK, not with
 * FN_PLAT_YOF. The class has no state or methods, so fields may be read in any order. Many keys
 * repeat FNApiJP's strings exactly, yet some same-named fields differ from FNApiKorea's, such as
 * param_log_eventName.
 */
package com.zero.manager.sdk;

public class FNApiHK {
    // platform ID
    public static final String FN_PLAT_HK = "2001";
    public static final String FN_PLAT_YOF = "8001";

    // result code
    public static final int     code_success = 1;
    /**
     * Failure is 0 here but -1 in FNApiJP, so the same constant name stands for different numbers
     * depending on the class.
     */
    public static final int     code_failure = 0;

    // language
    public static final String language_cn = "cn";  // 简体
    public static final String language_hk = "hk"; // 繁體
    public static final String language_en = "en"; // English
    public static final String language_ru = "ru";  // Russian

    /**
     * google play game service
     * */
    // connect
    public static final String api_googleService_connect = "hw_api_googleService_connect";
    // disconnect
    public static final String api_googleService_disconnect = "hw_api_googleService_disconnect";
    // check connect
    public static final String api_googleService_checkConnect = "hw_api_googleService_checkConnect";
    // showLeaderboards
    public static final String api_googleService_showLeaderboards = "hw_api_googleService_showLeaderboards";
    // showAchievements
    public static final String api_googleService_showAchievements = "hw_api_googleService_showAchievements";
    // submitLeaderboardScore
    public static final String api_googleService_submitLeaderboardScore = "hw_api_googleService_submitLeaderboardScore";
    // unLockAchievement
    public static final String api_googleService_unLockAchievement = "hw_api_googleService_unLockAchievement";

    // method param
    public static final String param_googleService_leaderboardId = "hw_param_google_leaderboardId";
    /**
     * The leaderboard, achievement and score keys all use the "hw_param_google_" prefix rather
     * than the "googleService" spelling of their field names.
     */
    public static final String param_googleService_achievementId = "hw_param_google_achievementId";
    public static final String param_googleService_score = "hw_param_google_score";


    /**
     * openCustomerServices
     * */
    // openCustomerServices
    public static final String api_openCustomerServices = "hw_api_openCustomerServices";
    // method param
    public static final String param_roleId = "hw_param_roleId";
    /**
     * These role and server keys have no "log_" segment, so they differ from param_log_serverId,
     * which is listed under the role login log.
     */
    public static final String param_serverId = "hw_param_serverId";

    /**
     * login server log
     * */
    public static final String api_loginServerLog = "hw_api_loginServerLog";
    // method param
    public static final String param_log_eventName = "hw_param_logEventName";
    /**
     * param_log_eventName here is "hw_param_logEventName", not FNApiKorea's
     * "hw_param_log_eventName", so a key taken from the other class will not match.
     */
    public static final String param_log_loginType = "hw_param_loginType";

    /**
     * login (account) event log
     * */
    public static final String api_logLoginEvent = "hw_api_logAccountEvent";

    /**
     * report role login log
     * */
    public static final String api_logRoleLogin = "hw_api_logRoleLoginLog";
    // method param
    public static final String param_log_serverId = "hw_param_log_serverId";
    /**
     * Both strings equal the same-named fields in FNApiKorea and FNApiJP.
     */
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
     * storePraiseGuide
     * */
    public static final String api_storePraiseGuide = "hw_api_storePraiseGuide";

    /**
     * logPay
     * */
    public static final String api_logPaySuccess = "hw_api_logPaySuccess";

    // method param
    public static final String param_log_money = "hw_param_log_money";

    /**
     * vk invite friends to game
     * */
    public static final String api_inviteToVK = "hw_api_inviteToVK";
    // method param
    public static final String param_inviteDoc = "hw_param_inviteDoc";
    public static final String param_idsToInvite = "hw_param_idsToInvite";

    /**
     * vk join group
     * */
    public static final String api_joinVKGroup = "hw_api_joinVKGroup";
    // method param
    public static final String param_vk_group_id = "hw_param_vk_group_id";
    public static final String param_vk_group_link = "hw_param_vk_group_link";

    /**
     * vk get visit friend list,friend list with install game;
     * */
    public static final String api_getVKFriendWithInstall = "hw_api_getVKFriendWithInstall";
    public static final String api_getVKFriendWithUninstall = "hw_api_getVKFriendWithUninstall";

    /**
     * The list key omits the "vk" segment: its value is "hw_param_friendlist".
     */
    public static final String param_vk_friendlist = "hw_param_friendlist";

    public static final String param_vk_friend_id = "hw_param_vk_friend_id";

    // vk user param
    public static final String param_vk_user_id = "hw_param_vk_user_id";
    public static final String param_vk_user_name = "hw_param_vk_user_name";
    public static final String param_vk_user_photo = "hw_param_vk_user_photo";


    /**
     * fb get user info
     * fb get friend
     * fb get friend install game
     * */
    // api
    public static final String api_getFBUserInfo = "hw_api_getFBUserInfo";
    public static final String api_getFBFriendList = "hw_api_getFBFriendList";
    public static final String api_getFBfriendListWithAppInstall = "hw_api_getFBfriendListWithAppInstall";

    // result param
    public static final String param_fb_user_id = "hw_param_fb_user_id";
    /**
     * The name and image url values use "fn", as in "hw_param_fn_user_name", while the id key uses
     * "fb"; string matches must use these exact values.
     */
    public static final String param_fb_user_name = "hw_param_fn_user_name";
    public static final String param_fb_user_imageUrl = "hw_param_fn_user_imageUrl";
    public static final String param_fb_friendlist = "hw_param_fb_friendlist";
    public static final String param_fb_friend_id = "hw_param_fb_friend_id";
    public static final String param_fb_friend_userId = "hw_param_fb_friend_userId";
    public static final String param_fb_friend_userName = "hw_param_fb_friend_userName";
    public static final String param_fb_friend_fbName = "hw_param_fb_friend_fbName";
    public static final String param_fb_friend_imageUrl = "hw_param_fb_friend_imageUrl";


    /**
     * fb invite friends to game
     * */
    public static final String api_inviteFBfriends = "hw_api_inviteFBfriends";
    // method param
    public static final String param_fb_roleId = "hw_param_fb_roleId";
    /**
     * Holds "hw_param_fb_serverId", the same as FNApiJP, while FNApiKorea's facebook role and
     * server keys use "kr_", so those never match these.
     */
    public static final String param_FB_severId = "hw_param_fb_serverId";

    /**
     * fb like
     * */
    public static final String api_fbLike = "hw_api_fbLike";
    // method param
    public static final String param_imageUrl="hw_param_imageUrl";

    /**
     * upload headimage
     * */
    public static final String api_uploadHeadImage = "hw_api_uploadHeadImage";
    /**
     * FNApiJP defines five of the six keys after the upload api with identical strings;
     * param_imageData exists only here.
     */
    public static final String param_imagePath="hw_param_imagePath";
    public static final String param_imageId="hw_param_imageId";
    public static final String param_imageIsCompress="hw_param_imageIsCompress";
    public static final String param_imageType="hw_param_imageType";
    public static final String param_imageCustomSize="hw_param_imageCustomSize";
    public static final String param_imageData="hw_param_imageData";

    /**
     * get headimage
     * */
    public static final String api_getHeadImage = "hw_api_getHeadImage";

    /**
     * get regionInfo
     * */
    public static final String api_getRegionInfo = "hw_api_getRegionInfo";

    // api codes
    //language select
    public static final String api_selectLanguage  = "hw_api_selectLanguage";
    /**
     * param_language_type, param_location, param_country and param_lang are four separate keys,
     * and none equals FNApiKorea's "kr_param_language".
     */
    public static final String param_language_type = "hw_param_language_type";
    public static final String param_location      = "hw_param_location";

    public static final String param_country       = "hw_param_country";

    public static final String param_lang          = "hw_param_lang";



    /**
     * facebook show share dialog
     * */
    public static final String api_showShareDialog = "hw_api_fbShowShareDialog";

    /**
     * facebook show like dialog
     * */
    public static final String api_showLikeDialog = "hw_api_fbShowLikeDialog";

    /**
     * bindTempAccount
     * */
    public static final String api_bindTempAccount = "hw_api_bindTempAccount";
    /**
     * The four bind keys are identical in FNApiJP, so either class's fields give the same strings.
     */
    public static final String param_bind_username = "hw_param_bind_username";
    public static final String param_bind_suid = "hw_param_bind_suid";
    public static final String param_bind_timestamp = "hw_param_bind_timestamp";
    public static final String param_bind_suidSignStr = "hw_param_bind_suidSignStr";

    /**
     * log finish guide
     * */
    public static final String api_logFinishGuide = "hw_api_logFinishGuide";
    public static final String param_logFinishGuide_contentId = "hw_param_logFinishGuide_contentId";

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
     * The five video keys, reward name and amount included, use "hw_" and match FNApiJP;
     * FNApiKorea has only the first three, under "kr_".
     */
    public static final String param_video_placementId = "hw_param_video_placementId";
    public static final String param_video_position = "hw_param_video_position";
    public static final String param_video_placementName = "hw_param_video_placementName";
    public static final String param_video_rewardName = "hw_param_video_rewardName";
    public static final String param_video_rewardAmount = "hw_param_video_rewardAmount";


    /**
     * special api
     * */
    // log start game
    public static final String api_logloadStartBeforeLogin  = "hw_api_logloadStartBeforeLogin";
    // log load finish game
    public static final String api_logloadFinishBeforeLogin = "hw_api_logloadFinishBeforeLogin";

    /**
     * startMarry
     * */
    public static final String api_logMarry ="hw_api_logMarry";

    /**
     * speakWorld
     * */
    public static final String api_logSpeakWorld ="hw_api_logSpeakWorld";

    /**
     * joinGangs
     * */
    public static final String api_logJoinGangs ="hw_api_logJoinGangs";
}
