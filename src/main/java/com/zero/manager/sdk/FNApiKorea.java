/*
 * Holds the string keys and int codes exchanged with the Korean channel SDK. api_ values name
 * calls, param_ values name keys in their data, and the ints mark results. The statistics,
 * translation and pay-log constants mostly carry the same hw_ strings as their FNApiEN
 * counterparts. The invite, language, web page, cafe and rewarded-video constants use kr_ strings
 * instead. FN_PLAT_KR is kept as a string, like the platform ids in FNApiEN.
 */
package com.zero.manager.sdk;

/**
 * 韩国渠道包的接口常量 <br>
 * 命名规范：kr_api_<br>
 * 参数规范：kr_param_key和kr_param_value <br>
 */
public class FNApiKorea {

	/** 统计接口 */
	public static final String api_eventLog = "hw_api_eventLog";
	
	/* 统计 */
	/** Facebook统计接口 */
	public static final String api_eventFBLog = "hw_api_eventFBLog";
	/** AF统计接口 */
	public static final String api_eventAFLog = "hw_api_eventAFLog";
	/** firebase统计接口 */
	public static final String api_eventFirebaseLog = "hw_api_eventFirebaseLog";
	/** 角色登陆日志 */
	public static final String api_logRoleLogin = "hw_api_logRoleLoginLog";
	/** 首个引导任务完成日志*/
	public static final String api_logFinishGuide = "hw_api_logFinishGuide";
	/** 充值成功 */
	public static final String api_logPaySuccess = "hw_api_logPaySuccess";
	/** 服务端登陆 */
	public static final String api_loginServerLog = "hw_api_loginServerLog";
	/** 请求五星好评*/
	public static final String api_storePraiseGuide = "hw_api_storePraiseGuide";
	
	/** facebook统计接口参数key */
	public static final String param_log_FB_eventName = "hw_param_FB_eventName";
	/** AF统计接口参数key */
	public static final String param_log_AF_eventName = "hw_param_AF_eventName";
	/** firebase统计接口参数key */
	public static final String param_log_firebase_eventName = "hw_param_firebase_eventName";
	/**
	 * param_log_firebase_money has the same string as param_log_money, so those two names are
	 * interchangeable. The order key here is "hw_param_log_orderId", which differs from
	 * param_log_order_id's "hw_param_order_id", so the two order keys are not interchangeable.
	 */
	public static final String param_log_firebase_money = "hw_param_log_money";
	public static final String param_log_firebase_orderId = "hw_param_log_orderId";
	/** Json统计接口参数key */
	public static final String param_log_eventName = "hw_param_log_eventName";
	
	public static final String param_log_roleId = "hw_param_log_roleId";
	public static final String param_log_serverId = "hw_param_log_serverId";
	public static final String param_log_roleName = "hw_param_log_roleName";
	public static final String param_log_money = "hw_param_log_money";
	public static final String param_log_order_id = "hw_param_order_id";
	/** 首个引导任务完成日志*/
	public static final String param_logFinishGuide_contentId = "hw_param_logFinishGuide_contentId";

	/* facebook invite friend */
	/** kr_api_invite_friend */
	public static final String api_facebookAppInvites = "kr_api_facebookApiInvites";
	/**
	 * Server and role keys grouped with the invite call. Their strings differ from those of
	 * param_fb_serverId and param_fb_roleId below.
	 */
	public static final String param_igaw_serverId = "kr_param_igaw_serverId";
	public static final String param_igaw_roleId = "kr_param_igaw_roleId";
	/**
	 * Result codes 1 to 7 cover like, invite and share outcomes. code_fb_like_succ is 1, the same
	 * value as code_success, so a receiver must know which set a code belongs to.
	 */
	public static final int code_fb_like_succ = 1;
	public static final int code_fb_invite_succ = 2;
	public static final int code_fb_invite_fail = 3;
	public static final int code_fb_invite_cancel = 4;
	public static final int code_fb_share_succ = 5;
	public static final int code_fb_share_fail = 6;
	public static final int code_fb_share_cancel = 7;	
	
	/** 取语言 */
	public static final String api_getLanguage = "kr_api_getLanguage";
	
	/** igaw 开始会话 */
	public static final String api_igawStartSession = "kr_api_igawStartSession";
	/** igaw 结束会话 */
	public static final String api_igawEndSession = "kr_api_igawEndSession";
	/** igaw 显示弹窗 */
	public static final String api_igawShowPopup = "kr_api_igawShowPopup";
	/** facebook接口参数key0 */
	public static final String param_fb_serverId = "kr_param_fb_serverId";
	/** facebook接口参数key1 */
	public static final String param_fb_roleId = "kr_param_fb_roleId";
	
	/** 翻译内容 */
	public static final String api_translate_content = "hw_api_translateContent";
	public static final String param_content = "hw_param_translate_content";
	/** 切换语言 */
	public static final String api_changeLanguage = "kr_api_changeLanguage";
	/**
	 * Key for the language value of api_changeLanguage. Its values are the numeric strings below,
	 * not codes such as "en".
	 */
	public static final String param_language = "kr_param_language";
	/** 当前语言标识符： 英文 */
	public static final String language_English = "1";
	/** 当前语言标识符： 韩文 */
	public static final String language_Korean = "2";
	/**
	 * The default marker "-1" lies outside the two language identifiers "1" and "2".
	 */
	public static final String language_default = "-1";

	/** 自定义弹窗 */
	public static final String api_customDialog = "kr_api_customDialog";
	/** 显示网页页面 */
	public static final String api_showGameStrategy = "kr_api_showGameStrategy";
	/**
	 * Web page calls besides api_showGameStrategy: an event page and a full-screen activity
	 * banner.
	 */
	public static final String api_showEventPage = "kr_api_showEventPage";
	public static final String api_showActivityFullBanner = "kr_api_showActivityFullBanner";
	
	/** 接口回调： 失败、成功 */
	public static final int code_failure = 0;
	/**
	 * The same 0/1 pair as in FNApiEN.
	 */
	public static final int code_success = 1;
	/**
	 * CAFE INVOKE
	 */
	/** 开启CafePage */
	public static final String api_cafe_showCafePage = "kr_api_cafe_showCafePage";
	/**
	 * Key for the value passed with api_cafe_showCafePage.
	 */
	public static final String param_cafe_value = "kr_param_cafe_value";
	/** 跳转至社区Home url */
	public static final String api_cafe_startHome = "kr_api_cafe_startHome";
	/** 跳转至图片文件发布 url */
	public static final String api_cafe_startImageWrite = "kr_api_cafe_startImageWrite";	
	/**
	 * Key for the image uri used with api_cafe_startImageWrite.
	 */
	public static final String param_cafe_imgaeUri = "kr_param_cafe_imageUri";
	/** 是否使用录像功能 */
	public static final String api_cafe_setUseVideoRecord = "kr_api_cafe_setUseVideoRecord";
	/** 卸载SDK后是否显示widget */
	public static final String api_cafe_showWidgetWhenUnloadSdk = "kr_api_cafe_showWidgetWhenUnloadSdk";
	/** 设置widget是否透明 */
	public static final String api_cafe_setTransparentable = "kr_api_cafe_setTransparentable";
	/** 设置录像结束回调 */
	public static final String api_cafe_setOnRecordFinishListener = "kr_api_cafe_setOnRecordFinishListener";
	/** 设置Widget点击回调事件 */
	public static final String api_cafe_setOnWidgetScreenshotClickListener = "kr_api_cafe_setOnWidgetScreenshotClickListener";
	
	/* 视频广告 */
	/** 验证视频广告是否准备好 */
	public static final String api_isRewardedVideoAvailable = "kr_api_isRewardedVideoAvailable";
	/** 播放视频广告 */
	public static final String api_showRewardedVideo = "kr_api_showRewardedVideo";
	/** 视频广告参数：位置 */
	public static final String param_video_position = "kr_param_video_position";
	/** 视频广告参数key0 */
	public static final String param_video_placementId = "kr_param_video_placementId";
	/** 视频广告参数key1 */
	public static final String param_video_placementName = "kr_param_video_placementName";
	
	/**
	 * Compared as a string, like the FNApiEN platform ids.
	 */
	public static final String FN_PLAT_KR = "3001";									//韩国平台号 3001
}
