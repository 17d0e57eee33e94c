/*
 * Forwards game analytics events, passed in as positional JSON arrays, to the SsjjFNSDK logging
 * calls and, on regional builds, to matching SsjjFNSpecial invoke actions. Each public method
 * pulls its string arguments out of the array on the calling thread, so a short array fails with
 * JSONException before anything is queued. The SDK calls are wrapped in Runnables handed to
 * UnityPlayer.currentActivity.runOnUiThread, so they run on the Android main thread, possibly
 * after the method has already returned its empty string. Regional extras are chosen by an
 * if/else-if chain testing the HK, Korea, JP and EN wrappers in that order, so at most one region
 * branch runs per call.
 */
package com.zero.manager.log;

import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;
import com.zero.manager.sdk.FNENWrapper;
import com.zero.manager.sdk.FNHKWrapper;
import com.zero.manager.sdk.FNJPWrapper;
import com.zero.manager.sdk.FNKoreaWrapper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Declares no fields, so each method depends only on its array argument and the static SDK
 * singletons, and calls can come in any order.
 */
public class LogManager extends BaseManager {

    /**
     * Needs at least one element; index 0 goes straight to logLoginFinish, and no region-specific
     * action is sent for this event.
     */
    public String loginFinish(JSONArray data) throws JSONException {
        String suid = data.getString(0);
        // runOnUiThread runs the Runnable at once when already on the main thread and otherwise
        // queues it, so the SDK call may finish after this method returns.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logLoginFinish(suid);
            }
        });
        return "";
    }

    /**
     * Expects [roleLevel, roleName, serverId]; for example ["12", "hero", "s3"] logs level "12"
     * for "hero" on server "s3", and a two-element array throws before anything is logged.
     */
    public String selectServer(JSONArray data) throws JSONException {
        final String roleLevel = data.getString(0);
        final String roleName = data.getString(1);
        final String serverId = data.getString(2);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logSelectServer(roleLevel,roleName,serverId);
            }
        });
        // Both Runnables are posted from the same thread, so the main thread runs the base
        // logSelectServer call before the regional loginServerLog action; all four regions send
        // the same single serverId parameter.
        if(FNHKWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This local data shadows the JSONArray parameter inside run, so put targets
                    // the new SsjjFNParams, not the incoming array.
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_serverId", serverId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", data, null);
                }
            });
        }else if(FNKoreaWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_serverId", serverId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", data, null);
                }
            });
        }else if(FNJPWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_serverId", serverId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", data, null);
                }
            });
        }else if(FNENWrapper.isTargetPlatform()){
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SsjjFNParams data = new SsjjFNParams();
                        data.put("hw_param_log_serverId", serverId);
                        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_loginServerLog", data, null);
                    }
                });
        }

        return "";
    }

    /**
     * Expects [roleId, roleName, serverId, serverName], passed in that order to logCreateRole; no
     * regional action follows.
     */
    public String createRole(JSONArray data) throws JSONException {
        final String roleId = data.getString(0);
        final String roleName = data.getString(1);
        final String serverId = data.getString(2);
        final String serverName = data.getString(3);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logCreateRole(roleId,roleName,serverId,serverName);
            }
        });

        return "";
    }

    /**
     * Expects [roleId, roleName, roleLevel, serverId, serverName]; unlike selectServer, the level
     * sits at index 2 rather than index 0, so callers must keep each method's own order.
     */
    public String enterGame(JSONArray data) throws JSONException {
        final String roleId = data.getString(0);
        final String roleName = data.getString(1);
        final String roleLevel = data.getString(2);
        final String serverId = data.getString(3);
        final String serverName = data.getString(4);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logEnterGame(roleId,roleName,roleLevel,serverId,serverName);
            }
        });

        // The base logEnterGame call is queued first, then the regional role-login action.
        if(FNHKWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The HK branch sends only the role name, while the Korea, JP and EN branches
                    // also send roleId under hw_param_log_roleId.
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_roleName", roleName);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", data, null);
                }
            });
        }else  if(FNKoreaWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_roleName", roleName);
                    data.put("hw_param_log_roleId", roleId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", data, null);
                }
            });
        }else if(FNJPWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_roleName", roleName);
                    data.put("hw_param_log_roleId", roleId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", data, null);
                }
            });
        }else if(FNENWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_roleName", roleName);
                    data.put("hw_param_log_roleId", roleId);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logRoleLoginLog", data, null);
                }
            });
        }
        return "";
    }

    /**
     * Expects [roleLevel, serverId] and passes both to logRoleLevel; there is no regional action
     * for level-ups.
     */
    public String roleLevelUp(JSONArray data) throws JSONException {
        final String roleLevel = data.getString(0);
        final String serverId = data.getString(1);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);
            }
        });

        return "";
    }

    /**
     * Ignores its array entirely, so any array, even an empty one, is accepted. Only HK, Korea and
     * EN builds send the action, with null params; JP and other builds log nothing here.
     */
    public String finishGuide(JSONArray data) throws JSONException {
        if(FNHKWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logFinishGuide", null, null);
                }
            });
        }else if(FNKoreaWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logFinishGuide", null, null);
                }
            });
        }else if(FNENWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logFinishGuide", null, null);
                }
            });
        }
        return "";
    }

    /**
     * Reads index 0 and index 2 and never index 1, but the array still needs at least three
     * entries: ["6.99", "x", "ord1"] yields money "6.99" and order "ord1", while a two-element
     * array throws. There is no base SsjjFNSDK call, so builds matching no region log nothing.
     */
    public String paySuccess(JSONArray data) throws JSONException {
        final String money = data.getString(0);
        final String order_id = data.getString(2);
        if(FNHKWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // HK sends only the amount; the other three regions add the order id under
                    // hw_param_order_id.
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_money", money);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess",data, null);
                }
            });
        }else if(FNKoreaWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_money", money);
                    data.put("hw_param_order_id", order_id);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess", data, null);
                }
            });
        }else if(FNJPWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_money", money);
                    data.put("hw_param_order_id", order_id);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess", data, null);
                }
            });
        }else if(FNENWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("hw_param_log_money", money);
                    data.put("hw_param_order_id", order_id);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logPaySuccess", data, null);
                }
            });
        }
        return "";
    }

    /**
     * Handles all four regions, not only HK. Index 0 is read inside each branch, so on a build
     * matching none of them an empty array is accepted and nothing is sent.
     */
    public String logHK(JSONArray data) throws JSONException {
        if(FNHKWrapper.isTargetPlatform()){
            final String log_str = data.getString(0);

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each branch makes two calls in order: the regional event-log action carrying
                    // the event name, then SsjjFNSDK.invoke of "logGameEvent" with the same name
                    // and a fixed event_value of "1".
                    SsjjFNParams params = new SsjjFNParams();
                    params.put("hw_param_logEventName", log_str);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity,"hw_api_logEventLog",params,null);
                    // Again shadows the JSONArray parameter; params and data are two separate
                    // SsjjFNParams objects, one per call.
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("event", log_str);
                    data.put("event_value", "1");
                    SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", data, null);
                }
            });
        }else if(FNKoreaWrapper.isTargetPlatform()){
            // Korea and EN use the key hw_param_log_eventName and the action hw_api_eventLog,
            // while HK and JP use hw_param_logEventName and hw_api_logEventLog, so each branch's
            // spelling has to stay with its own region.
            final String log_str = data.getString(0);

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams params = new SsjjFNParams();
                    params.put("hw_param_log_eventName", log_str);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity,"hw_api_eventLog",params,null);
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("event", log_str);
                    data.put("event_value", "1");
                    SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", data, null);
                }
            });
        }else if(FNJPWrapper.isTargetPlatform()){
            final String log_str = data.getString(0);
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNParams params = new SsjjFNParams();
                    params.put("hw_param_logEventName", log_str);
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity,"hw_api_logEventLog",params,null);
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("event", log_str);
                    data.put("event_value", "1");
                    SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", data, null);
                }
            });
        }else if(FNENWrapper.isTargetPlatform()){
                final String log_str = data.getString(0);
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SsjjFNParams params = new SsjjFNParams();
                        params.put("hw_param_log_eventName", log_str);
                        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity,"hw_api_eventLog",params,null);
                        SsjjFNParams data = new SsjjFNParams();
                        data.put("event", log_str);
                        data.put("event_value", "1");
                        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGameEvent", data, null);
                    }
                });
         }
        return "";
    }

    /**
     * Ignores its array; only HK and JP builds send the click-enter action, with null params, and
     * every other build does nothing.
     */
    public String clickEnterGame(JSONArray data) throws JSONException {
        if(FNHKWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logClickEnterLog", null, null);
                }
            });
        }else if(FNJPWrapper.isTargetPlatform()){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_logClickEnterLog", null, null);
                }
            });
        }

        return "";
    }
}
