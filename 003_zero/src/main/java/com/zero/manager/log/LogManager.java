/*
 * Forwards game lifecycle events from a JSON argument array into SDK logging: login, server
 * choice, role creation and entry, level-up, tutorial end, payment and custom events. The generic
 * calls go to SsjjFNSDK. Named SsjjFNSpecial invocations are added for builds where FNHKWrapper,
 * FNKoreaWrapper or FNJPWrapper reports itself as the target. Each public method reads its
 * positional strings on the calling thread, then posts every SDK call to the Unity activity's UI
 * thread with runOnUiThread. It returns RESULT_NOTHING without waiting for any of them. The
 * wrapper checks are independent ifs, so each one that is true adds its own posted call.
 */
package com.zero.manager.log;

import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;
import com.unity3d.player.UnityPlayer;
import com.zero.define.NativeDefine;
import com.zero.main.BaseManager;
import com.zero.manager.sdk.FNHKWrapper;
import com.zero.manager.sdk.FNJPWrapper;
import com.zero.manager.sdk.FNKoreaWrapper;
import com.zero.tools.ZLogger;

import org.json.JSONArray;
import org.json.JSONException;

public class LogManager extends BaseManager
{
	/**
	 * Expects the user id at index 0 and passes it to logLoginFinish. A missing index throws
	 * JSONException here, before anything is posted, so no log is sent.
	 */
	public String loginFinish(JSONArray data) throws JSONException 
	{
		final String suid = data.getString(0);

		// Arguments are copied into final locals because the anonymous Runnable can only capture
		// final variables. The Runnable runs on the UI thread, possibly after this method has
		// already returned.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{ 	
				ZLogger.Warning("log loginFinish");

				SsjjFNSDK.getInstance().logLoginFinish(suid);

			}
		});

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Expects [roleLevel, roleName, serverId]. The generic logSelectServer is posted first, then
	 * each matching wrapper posts hw_api_loginServerLog carrying only serverId. Runnables posted
	 * from a non-UI thread are queued in order, so the generic log runs before the platform ones.
	 */
	public String selectServer(JSONArray data) throws JSONException 
	{
		final String roleLevel = data.getString(0);
		final String roleName = data.getString(1);
		final String serverId = data.getString(2);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{ 
				ZLogger.Warning("log selectServer");

				SsjjFNSDK.getInstance().logSelectServer(roleLevel, roleName, serverId);

			}
		});

		if(FNHKWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log selectServer");

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_serverId", serverId);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", params, null); 	
				}
			});   	
		}

		// Same payload as the branch above. Because the checks are not exclusive, if more than one
		// wrapper reports true, hw_api_loginServerLog is invoked once per match.
		if(FNKoreaWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
            {
                public void run() 
                { 
                    ZLogger.Warning("log selectServer");

                    SsjjFNParams params = new SsjjFNParams();
                    params.put("hw_param_log_serverId", serverId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", params, null);     
                }
            }); 
		}

		if(FNJPWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
            {
                public void run() 
                { 
                    ZLogger.Warning("log selectServer");

                    SsjjFNParams params = new SsjjFNParams();
                    params.put("hw_param_log_serverId", serverId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", params, null); 
                }
            }); 
		}

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Expects [roleId, roleName, serverId, serverName] in that order. It makes only the generic
	 * logCreateRole call, with no wrapper-specific invocation.
	 */
	public String createRole(JSONArray data) throws JSONException 
	{
		final String roleId 	= data.getString(0);
		final String roleName 	= data.getString(1);
		final String serverId	= data.getString(2);
		final String serverName	= data.getString(3);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{ 
				ZLogger.Warning("log createRole");

				SsjjFNSDK.getInstance().logCreateRole(roleId, roleName, serverId, serverName);

			}
		});

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Expects [roleId, roleName, roleLevel, serverId, serverName]. After the generic logEnterGame,
	 * the FNHKWrapper branch sends only roleName to hw_api_logRoleLoginLog. The Korea and JP
	 * branches also send roleId.
	 */
	public String enterGame(JSONArray data) throws JSONException 
	{
		final String roleId 	= data.getString(0);
		final String roleName 	= data.getString(1);
		final String roleLevel	= data.getString(2);
		final String serverId	= data.getString(3);
		final String serverName	= data.getString(4);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{ 
				ZLogger.Warning("log logEnterGame");	

				SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);

			}
		});

		if(FNHKWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log enterGame");

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_roleName", roleName);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", params, null); 

				}
			}); 	
		}

		if(FNKoreaWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log enterGame");

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_roleName", roleName);
					params.put("hw_param_log_roleId", roleId);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", params, null); 
				}
			}); 
		}

		if(FNJPWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log enterGame");

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_roleName", roleName);
					params.put("hw_param_log_roleId", roleId);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", params, null); 
				}
			}); 
		}

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Expects [roleLevel, serverId]. Only the generic logRoleLevel call is made.
	 */
	public String roleLevelUp(JSONArray data) throws JSONException 
	{
		final String roleLevel 	= data.getString(0);
		final String serverId	= data.getString(1);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{ 
				ZLogger.Warning("log roleLevelUp");

				SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);

			}
		});

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Accepts any array, including an empty one, since no element is read. Only FNHKWrapper and
	 * FNKoreaWrapper targets post hw_api_logFinishGuide, with null params; other targets do
	 * nothing.
	 */
	public String finishGuide(JSONArray data) throws JSONException 
	{
		if(FNHKWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log finishGuide");	

					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logFinishGuide", null, null); 

				}
			}); 				
		}

		if(FNKoreaWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log finishGuide"); 

					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logFinishGuide", null, null);
				}
			}); 
		}

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Reads money from index 0 and the order id from index 2; index 1 is skipped, so callers must
	 * still supply at least three elements. For example, ["30", any, "1001"] logs money "30" and
	 * order "1001". There is no generic SDK call here. The FNHKWrapper branch sends only money,
	 * while the Korea and JP branches also send the order id.
	 */
	public String paySuccess(JSONArray data) throws JSONException 
	{
		final String money 	  = data.getString(0);
		final String order_id = data.getString(2);

		if(FNHKWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log paySuccess");	

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_money", money);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess", params, null); 

				}
			}); 				
		}

		if(FNKoreaWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log paySuccess"); 

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_money", money);
					params.put("hw_param_order_id", order_id);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess", params, null);
				}
			}); 
		}

		if(FNJPWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					ZLogger.Warning("log paySuccess"); 

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_money", money);
					params.put("hw_param_order_id", order_id);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess", params, null);
				}
			}); 
		}

		return NativeDefine.RESULT_NOTHING;
	}


	/**
	 * Element 0 is read inside each branch, so when no wrapper matches, the array is never touched
	 * and an empty one raises no exception. Each matching target sends the event name twice. It
	 * goes once to a platform-specific SsjjFNSpecial API, and once to SsjjFNSDK logGameEvent with
	 * event_value fixed at the string "1".
	 */
	public String logHK(JSONArray data) throws JSONException
	{
		if(FNHKWrapper.isTargetPlatform())
		{
			final String log_str = data.getString(0);

			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					ZLogger.Warning("log " + log_str);

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_logEventName", log_str);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logEventLog", params, null);

					SsjjFNParams params2 = new SsjjFNParams();
					params2.put("event", log_str);
					params2.put("event_value", "1");
					SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", params2, null);

				}
			});
		}

		// This branch uses the hw_param_log_eventName key and the hw_api_eventLog API. The other
		// two branches use the hw_param_logEventName and hw_api_logEventLog pair instead.
		if(FNKoreaWrapper.isTargetPlatform())
		{
			final String log_str = data.getString(0);

			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					ZLogger.Warning("log " + log_str);

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_log_eventName", log_str);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_eventLog", params, null);

					SsjjFNParams params2 = new SsjjFNParams();
					params2.put("event", log_str);
					params2.put("event_value", "1");
					SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", params2, null);

				}
			});
		}

		if(FNJPWrapper.isTargetPlatform())
		{
			final String log_str = data.getString(0);

			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					ZLogger.Warning("log " + log_str);

					SsjjFNParams params = new SsjjFNParams();
					params.put("hw_param_logEventName", log_str);
					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logEventLog", params, null);

					SsjjFNParams params2 = new SsjjFNParams();
					params2.put("event", log_str);
					params2.put("event_value", "1");
					SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", params2, null);

				}
			});
		}

		return NativeDefine.RESULT_NOTHING;
	}

	/**
	 * Posts hw_api_logClickEnterLog with null params only for FNHKWrapper and FNJPWrapper targets.
	 * No element of data is read, so an empty array is accepted.
	 */
	public String clickEnterGame(JSONArray data) throws JSONException
	{
		if(FNHKWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					ZLogger.Warning("log clickEnterGame");

					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logClickEnterLog", null, null);

				}
			});
		}

		if(FNJPWrapper.isTargetPlatform())
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					ZLogger.Warning("log clickEnterGame");

					SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logClickEnterLog", null, null);

				}
			});
		}

		return NativeDefine.RESULT_NOTHING;
	}

}
