/*
 * Holds the string keys and int codes exchanged with the overseas channel SDK. Each api_ value
 * names a call, each param_ value names a key in that call's data, and the int codes mark a
 * callback's failure or success. Every value is a compile-time constant, so Java copies it into
 * the classes that use it. Changing a string therefore means rebuilding those callers and matching
 * the receiving side exactly. FN_PLAT_EN and FN_PLAT_HW_EN are the two ids that
 * FNENWrapper.isTargetPlatform compares against the raw platform id.
 */
package com.zero.manager.sdk;

/**
 * 海外渠道包的接口常量 <br>
 * 命名规范：hw_api_ <br>
 * 参数规范：hw_param_key和hw_param_value <br>
 */
public class FNApiEN {

	/* 统计 */
	/** Facebook统计接口 */
	public static final String api_eventFBLog = "hw_api_eventFBLog";
	/** AF统计接口 */
	public static final String api_eventAFLog = "hw_api_eventAFLog";
	/** 角色登陆日志 */
	public static final String api_logRoleLogin = "hw_api_logRoleLoginLog";
	/** 首个引导任务完成日志*/
	public static final String api_logFinishGuide = "hw_api_logFinishGuide";
	/** 充值成功日志 */
	public static final String api_logPaySuccess = "hw_api_logPaySuccess";
	/** facebook统计接口参数key */
	public static final String param_log_FB_eventName = "hw_param_FB_eventName";
	/** AF统计接口参数key */
	public static final String param_log_AF_eventName = "hw_param_AF_eventName";
	/** 充值成功日志 */
	public static final String param_log_roleId = "hw_param_log_roleId";
	/**
	 * Further log keys next to param_log_roleId, for server, role name, amount and order. The
	 * receiver matches them as exact strings, so spelling must agree on both sides.
	 */
	public static final String param_log_serverId = "hw_param_log_serverId";
	public static final String param_log_roleName = "hw_param_log_roleName";
	public static final String param_log_money = "hw_param_log_money";
	/**
	 * Unlike its neighbours, this key's string has no log segment: it is "hw_param_order_id".
	 * FNApiKorea.param_log_order_id carries the same string.
	 */
	public static final String param_log_order_id = "hw_param_order_id";
	/** 首个引导任务完成日志*/
	public static final String param_logFinishGuide_contentId = "hw_param_logFinishGuide_contentId";

	/** 统计接口 */
	public static final String api_eventLog = "hw_api_eventLog";
	/** json统计参数key */
	public static final String param_log_eventName = "hw_param_log_eventName";
	/** 服务端登陆 */
	public static final String api_loginServerLog = "hw_api_loginServerLog";
	/** 翻译内容 */
	public static final String api_translate_content = "hw_api_translateContent";
	/**
	 * Key for the text passed with api_translate_content.
	 */
	public static final String param_content = "hw_param_translate_content";

	/* 请求五星好评*/
	public static final String api_storePraiseGuide = "hw_api_storePraiseGuide";

	/** 语言类型参数key */
	public static final String param_language_type = "hw_param_language_type";

	/**
	 * Two-letter values sent under param_language_type. "cn" and "vn" differ from the ISO 639
	 * codes zh and vi that Locale.getLanguage() returns, so they cannot be taken straight from the
	 * locale.
	 */
	public static final String language_cn = "cn";
	public static final String language_vn = "vn";
	public static final String language_pt = "pt";
	public static final String language_tr = "tr";
	public static final String language_ar = "ar";
	public static final String language_th = "th";
	public static final String language_en = "en";

	/** 接口回调： 失败、成功 */
	public static final int code_failure = 0;
	/**
	 * Callback result codes are 0 for failure and 1 for success. FNApiKorea defines the same two
	 * values.
	 */
	public static final int code_success = 1;

	/**
	 * facebook接口
	 */

	/** facebook接口参数0 */
	public static final String param_fb_serverId = "hw_param_fb_serverId";
	/** facebook接口参数1 */
	public static final String param_fb_roleId = "hw_param_fb_roleId";
	/** 从本地选择图片 */
	public static final String api_pickImageFromLocal = "hw_api_pickImageFromLocal";
	/** 本地图片输出路径 */
	public static final String param_local_outputPath = "hw_param_local_outputPath";

	/** 界面语言 */
	public static final String api_selectLanguage = "hw_api_selectLanguage";

	/** 使用摄像机生成图片 */
	public static final String api_pickImageFromCamera = "hw_api_pickImageFromCamera";
	/** 摄像机图片输出路径 */
	public static final String param_camera_outputPath = "hw_param_camera_outputPath";

	/**
	 * 绑定fb
	 */
	public static final String api_bindTempAccount = "hw_api_bindTempAccount";
	/**
	 * Keys for binding a temporary account: suid, timestamp, user name and the suid sign string.
	 */
	public static final String param_bind_suid = "hw_param_bind_suid";
	public static final String param_bind_timestamp = "hw_param_bind_timestamp";
	public static final String param_bind_username = "hw_param_bind_username";
	public static final String param_bind_suidSignStr = "hw_param_bind_suidSignStr";

	/** facebook分享与点赞 */
	public static final String api_facebookShareAndLike = "hw_api_facebookShareAndLike";
	/** 邀请facebook好友 */
	public static final String api_inviteFBfriends = "hw_api_inviteFBfriends";
	/**
	 * Keys for api_inviteFBfriends: the ids to invite and the invite document.
	 */
	public static final String param_idsToInvite = "hw_param_idsToInvite";
	public static final String param_inviteDoc = "hw_param_inviteDoc";

	/** 获取facebook用户信息 */
	public static final String api_getFBUserInfo = "hw_api_getFBUserInfo";
	public static final String param_fb_user_id = "hw_param_fb_user_id";
	/**
	 * The name and image-url keys have "fn" in their strings, while the id key has "fb". Code
	 * should use these constants rather than retype the strings.
	 */
	public static final String param_fb_user_name = "hw_param_fn_user_name";
	public static final String param_fb_user_imageUrl = "hw_param_fn_user_imageUrl";

	/** 获取facebook好友列表 */
	public static final String api_getFBFriendList = "hw_api_getFBFriendList";
	/** 获取已安装应用的facebook好友列表 */
	public static final String api_getFBfriendListWithAppInstall = "hw_api_getFBfriendListWithAppInstall";
	/**
	 * Keys for a friend list and for each entry in it: id, user id, user name, Facebook name and
	 * image url.
	 */
	public static final String param_fb_friendlist = "hw_param_fb_friendlist";
	public static final String param_fb_friend_id = "hw_param_fb_friend_id";
	public static final String param_fb_friend_userId = "hw_param_fb_friend_userId";
	public static final String param_fb_friend_userName = "hw_param_fb_friend_userName";
	public static final String param_fb_friend_fbName = "hw_param_fb_friend_fbName";
	public static final String param_fb_friend_imageUrl = "hw_param_fb_friend_imageUrl";

	/** 获取头像 */
	public static final String api_getHeadImage = "hw_api_getHeadImage";
	/** 上传头像 */
	public static final String api_uploadHeadImage = "hw_api_uploadHeadImage";
	/**
	 * Image keys grouped under the head-image calls: id, url, local path, data, type, a compress
	 * flag and a custom size.
	 */
	public static final String param_imageId = "hw_param_imageId";
	public static final String param_imageUrl = "hw_param_imageUrl";
	public static final String param_imagePath = "hw_param_imagePath";
	public static final String param_imageData = "hw_param_imageData";
	public static final String param_imageType = "hw_param_imageType";
	public static final String param_imageIsCompress = "hw_param_imageIsCompress";
	public static final String param_imageCustomSize = "hw_param_imageCustomSize";

	/** 裁剪图片 */
	public static final String api_pickImageFromCrop = "hw_api_pickImageFromCrop";
	/**
	 * Crop keys: output path, the aspect ratio as width and height, and the output size as width
	 * and height.
	 */
	public static final String param_crop_outputPath = "hw_param_crop_outputPath";
	public static final String param_crop_aspectW = "hw_param_crop_aspectW";
	public static final String param_crop_aspectH = "hw_param_crop_aspectH";
	public static final String param_crop_outputW = "hw_param_crop_outputW";
	public static final String param_crop_outputH = "hw_param_crop_outputH";

	/* 视频广告 */
	/** 验证视频广告是否准备好 */
	public static final String api_isRewardedVideoAvailable = "hw_api_isRewardedVideoAvailable";
	/** 播放视频广告 */
	public static final String api_showRewardedVideo = "hw_api_showRewardedVideo";
	/**
	 * Rewarded-video keys. Unlike FNApiKorea's, these strings use the hw_ prefix, and there is no
	 * position key.
	 */
	public static final String param_video_placementId = "hw_param_video_placementId";
	public static final String param_video_placementName = "hw_param_video_placementName";
	public static final String param_video_rewardName = "hw_param_video_rewardName";
	public static final String param_video_rewardAmount = "hw_param_video_rewardAmount";
	
	/**
	 * Platform ids are strings; FNENWrapper compares them with equals against
	 * FNInfo.getRawFNPid().
	 */
	public static final String FN_PLAT_EN = "4001";			//海外平台号 4001
	public static final String FN_PLAT_HW_EN = "4014";		//平台号 4014

}
