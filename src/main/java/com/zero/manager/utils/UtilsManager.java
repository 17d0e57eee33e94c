/*
 * Exposes device, network and system helpers to the Unity game. Most public methods take a
 * JSONArray of arguments and return a string. The lifecycle overrides pair up: start registers a
 * connectivity receiver that onDestroy removes, and onStart/onStop add and remove a
 * rotation-setting observer. On each connectivity change, the receiver computes a status code with
 * getNetworkStatus and pushes it through UnityUtils.call and also, on the UI thread, as a Lua
 * event. UI and clipboard work is posted to the UI thread of UnityPlayer.currentActivity, and
 * getTextFromClipboard delivers its text only through a Lua event.
 */
package com.zero.manager.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sy7.ActivityUtils;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;
import com.zero.tools.CpuManager;
import com.zero.tools.ZLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 工具类 包含：<br>
 * 1.获取与网络相关的信息：getMobileInfo, getWifiInfo, getNetworkStatus（主要用于网络监听） <p>
 * 2.获取手机相关的信息：getImei, <p>
 */

public class UtilsManager extends BaseManager {
	
	/**
	 * Connectivity receiver registered in start and removed in onDestroy. It ignores other
	 * actions, and any exception while building or sending the status is caught so it does not
	 * escape onReceive.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				try {
					// Passing null is fine because getNetworkStatus never reads its argument. The
					// value is final so the Runnable below can capture it.
					final String status = getNetworkStatus(null);
					// 无界面更新的回调
					UnityUtils.call("callback_NetworkChange", status);
					// 有界面更新的回调
					UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                    	UnityUtils.SendLuaEvent("NativeDefine.EVENT_UTILS_MANAGER_NETWORK_STATUS", status);
	                    }
	                });
				} catch (Exception e) {
				}
			}
		}
	};
	
	/**
	 * Observer for the auto-rotate setting, registered in onStart and removed in onStop. The
	 * no-argument Handler binds to the Looper of the thread that constructs UtilsManager, so that
	 * thread must have one.
	 */
	private final ContentObserver mRotateMonitor = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
		}
	};
	
	//MEM COMPUTE
	private ActivityManager mActivityManager = null;
	
	
	@Override
	public void start(Bundle bundle) {
		// Registers the connectivity receiver once per start. Android throws
		// IllegalArgumentException when unregisterReceiver runs for a receiver that was never
		// registered, so start must come before onDestroy.
		initNetworkReceiver();
	}
	
	@Override
	public void onStart() {
		// The rotation observer lives only between onStart and onStop, so it is added and removed
		// on every visible cycle.
		regRotationSettingReceiver();
	}
	
	@Override
	public void onStop() {
		unRegRotationSettingReceiver();
	}
	
	/**
	 * The network receiver that start registered is released with the activity.
	 */
	@Override
	public void onDestroy() {
		// Both registration and removal use UnityPlayer.currentActivity, so that activity must be
		// the same one as at start.
		UnityPlayer.currentActivity.unregisterReceiver(mReceiver);
	}
	
	private void initNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        UnityPlayer.currentActivity.registerReceiver(mReceiver, filter);
	}
	
	/**
	 * 获取wifi信息
	 * 
	 * @return 信息：(ssid+速度+信号强度)
	 */
	public String getWifiInfo(JSONArray args) throws JSONException {
		WifiManager wifiManager = (WifiManager)UnityPlayer.currentActivity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// Joins SSID, link speed in Mbps and RSSI in dBm with colons; a 72 Mbps link at -55 dBm
		// gives SSID:72:-55. args is unused.
		return wifiInfo.getSSID() + ":" + wifiInfo.getLinkSpeed() + ":" + wifiInfo.getRssi();
	}
	
	/**
	 * 获取移动网信息
	 * 
	 * @return 运营商信息
	 */
	public String getMobileInfo(JSONArray args) throws JSONException {
		return ActivityUtils.getMno();
	}
	
	/**
	 * 获取网络连接状态
	 * 
	 * @param args 暂无
	 * @return 1:未联网; 3:WIFI; 4:2G; 5:3G; 6:4G; 其他移动网络返回其子类型编号
	 */
	public String getNetworkStatus(JSONArray args) throws JSONException {
		// Starts at "1", the no-network code. It stays "1" when there is no active network, the
		// network is unavailable, or its type is neither mobile nor wifi, such as ethernet.
		String networkStatus = "1";
		ConnectivityManager connectivity = (ConnectivityManager)UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Mobile subtypes not named below keep their raw number; a 5G NR link, subtype 20,
				// returns "20". Every subtype whose own number is 1, 3, 4, 5 or 6 has a case, so a
				// raw number never collides with those codes.
				networkStatus = "" + info.getSubtype();
				switch (info.getSubtype()) {	
				case TelephonyManager.NETWORK_TYPE_UMTS:    // 3G WCDMA 联通，电信
                case TelephonyManager.NETWORK_TYPE_HSDPA:   // 3.5G 高速下行分组接入 3.5G WCDMA
                case TelephonyManager.NETWORK_TYPE_HSUPA:   // 3.5G HSUPA Higher Speed Uplink Packet Access
                case TelephonyManager.NETWORK_TYPE_HSPA:    // 3G (中国移动，联通，电信)
                case TelephonyManager.NETWORK_TYPE_EVDO_0:  // 3G (EVDO 全程 CDMA2000 1xEV-DO) (电信)
                case TelephonyManager.NETWORK_TYPE_EVDO_A:  // 3G 1.8Mbps-3.1Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:  // 3G EVDO 转载 Rev.B (电信)
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    networkStatus = "5";
                    break;
				case TelephonyManager.NETWORK_TYPE_LTE:  // 4G
				    networkStatus = "6";
				    break;
				// 2G包括中国移动，联通，电信
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_IDEN: // International Dispatch Enhanced Network.
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					networkStatus = "4";
					break;
				}
			}
			else if (info.getType() == ConnectivityManager.TYPE_WIFI)
				networkStatus = "3";
		} 
		return networkStatus;
	}
		
	/**
	 * 获取手机的imei
	 * 
	 * @return IMEI
	 */
	public String getImei(JSONArray args) throws JSONException {
		TelephonyManager telephonyManager = (TelephonyManager)UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
	
	public String getRotationSetting(JSONArray args) throws JSONException {
	    // Reads the system auto-rotate switch, defaulting to 0 when unset. 0 gives "false"; any
	    // other value, normally 1, gives "true".
	    int screen_rotation = Settings.System.getInt(UnityPlayer.currentActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
		return screen_rotation == 0 ? "false" : "true";
	}
	
	private void regRotationSettingReceiver() {
		// notifyForDescendants is false, so only this exact setting URI triggers the observer.
		Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
		UnityPlayer.currentActivity.getContentResolver().registerContentObserver(uri, false, mRotateMonitor);
	}
	
	private void unRegRotationSettingReceiver() {
		UnityPlayer.currentActivity.getContentResolver().unregisterContentObserver(mRotateMonitor);
	}
	
	/**
	 * 延迟重启游戏
	 * @param args 延迟毫秒数
	 * @return 是否成功
	 * @throws JSONException
	 */
	public String restartGame(JSONArray args) throws JSONException {
		
		// Stays "false" whenever a step throws, for example when args has no number at index 0.
		String result = "false";
		
		try {
			// Delay in milliseconds; 2000 schedules the relaunch two seconds from now.
			long time = args.getLong(0);
			
	        Context c = UnityPlayer.currentActivity.getBaseContext();
	        PackageManager pm = c.getPackageManager();
	        
	        // The app's own launcher intent. If the package has none, setFlags throws
	        // NullPointerException and the method returns "false" without scheduling anything.
	        Intent intent = pm.getLaunchIntentForPackage(c.getPackageName());
	        
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	        
	        PendingIntent restartIntent = null;
	        // Android 12 起必须指定PendingIntent的可变性
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
	        	// FLAG_CANCEL_CURRENT with request code 0 replaces any restart intent still
	        	// pending from an earlier call, so only the latest delay applies.
	        	restartIntent = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
	        }else {
	        	restartIntent = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	        }
	        
	        AlarmManager mgr = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);
	        // RTC uses wall-clock time and does not wake a sleeping device, so the launch can come
	        // later than the delay.
	        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + time, restartIntent); // time毫秒后重启应用
	        // Ends the process at once; the system holds the alarm set above and fires it
	        // afterwards.
	        System.exit(0);
	        
	        result = "true";
	        
		} catch (Exception e) {
		}
		
		return result;
	}
	
	public String getVersionCode(JSONArray args) throws JSONException {
		return ActivityUtils.getVersionCode();
	}
	
	public String getVersionName(JSONArray args) throws JSONException {
		return ActivityUtils.getVersionName();
	}
	
	public String getOSVersion(JSONArray args) throws JSONException {
		return ActivityUtils.getOSVersion();
	}
	
	public String getMaxCpuFreq(JSONArray args) throws JSONException {
		return CpuManager.getMaxCpuFreq();
	}
	
	
	public String getMinCpuFreq(JSONArray args) throws JSONException {
		return CpuManager.getMinCpuFreq();
	}
	
	public String getCurCpuFreq(JSONArray args) throws JSONException {
		return CpuManager.getCurCpuFreq();
	}
	
	public String getCpuName(JSONArray args) throws JSONException {
		return CpuManager.getCpuName();
	}
	
	/**
	 * 获取手机可用内存(MB)
	 * @return
	 */
	public String getFreeMem(JSONArray args) throws JSONException {
		
		// mActivityManager is fetched on first use and then cached for this method and
		// getTotalPrivateDirtyMem.
		if(mActivityManager == null) {
			mActivityManager = (ActivityManager)UnityPlayer.currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
		}
		
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		mActivityManager.getMemoryInfo(outInfo);
		
		// availMem is in bytes; two integer divisions give whole megabytes, so 1610612736 bytes
		// gives "1536".
		return String.valueOf(outInfo.availMem / 1024 / 1024);
	}
	
	/**
	 * 获取单个进程的私有脏内存
	 * @return 单位kb
	 */
	public String getTotalPrivateDirtyMem(JSONArray args) throws JSONException {
		
		if(mActivityManager == null) {
			mActivityManager = (ActivityManager)UnityPlayer.currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
		}
		
		// A one-element pid array, so mi[0] holds this process's info; getTotalPrivateDirty
		// reports kilobytes.
		int [] pids = {android.os.Process.myPid()};	
		Debug.MemoryInfo [] mi = mActivityManager.getProcessMemoryInfo(pids);
		
		return mi[0].getTotalPrivateDirty() + "";
	}
	
	/**
	 * 获取相册地址
	 */
	public String getCameraPath() {
		// Public DCIM directory path; saveTextureToAlbum writes its copy there.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
	}
	
	/**
	 * 特殊平台跳转
	 * @param args
	 * @throws JSONException
	 */
	public void openURL(JSONArray args) throws JSONException {
		
		// args is either [url] or [url, prefix, package]. With fewer than three items, the url
		// opens in any app that can view it. All activity starts run on the UI thread, and each
		// path checks resolveActivity first so nothing starts when no app can handle the intent.
		final String url = args.getString(0);
		if(args.length() < 3) {
			
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	Intent intent = new Intent();
	    			intent.setAction(Intent.ACTION_VIEW); 
	    			Uri content_url = Uri.parse(url);
	    			intent.setData(content_url);
	    			if(intent.resolveActivity(UnityPlayer.currentActivity.getPackageManager()) != null) {
	    				UnityPlayer.currentActivity.startActivity(intent);
	    			}
	            }
	        });
		}else {
			
			final String cymd = args.getString(1);
			final String packageName = args.getString(2);
			
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	// An empty package name falls back to the plain view intent.
	            	if(packageName.equals("")) {
	                	Intent intent = new Intent();
	        			intent.setAction(Intent.ACTION_VIEW); 
	        			Uri content_url = Uri.parse(url);
	        			intent.setData(content_url);
	        			if(intent.resolveActivity(UnityPlayer.currentActivity.getPackageManager()) != null) {
	        				UnityPlayer.currentActivity.startActivity(intent);
	        			}
	                }else {
	                	
	                	try {
	                		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cymd + url));
	                		intent.setPackage(packageName);
			    			if(intent.resolveActivity(UnityPlayer.currentActivity.getPackageManager()) != null) {
			    				UnityPlayer.currentActivity.startActivity(intent);
			    			}
	            		} catch (Exception e) {
	            			Intent intent = new Intent();
	            			intent.setAction(Intent.ACTION_VIEW); 
	            			Uri content_url = Uri.parse(url);
	            			intent.setData(content_url);
	            			if(intent.resolveActivity(UnityPlayer.currentActivity.getPackageManager()) != null) {
	            				UnityPlayer.currentActivity.startActivity(intent);
	            			}
						}
	                }
	            	
	            }
	        });
		}
	}
	
	/**
	 * 保存图片到系统相册
	 * @param args
	 * @throws JSONException
	 */
	public void saveTextureToAlbum(JSONArray args) throws JSONException {
		
		// Copies the file at args[0] into the public DCIM directory under a fixed name, replacing
		// any earlier copy. A missing source file does nothing, and no result is returned to the
		// caller.
		String sourceFilePath = args.getString(0);
		ZLogger.Warning("刷新相册：{0}", sourceFilePath);
		int byteread = 0; // 单次读取的字节数
		int bytesum = 0; // 已复制的总字节数
        
        InputStream in = null;
        FileOutputStream out = null;
        
        try {
        	
            File oldfile = new File(sourceFilePath);
           
            if (oldfile.exists()) {
            	// 文件存在时
            	// 输入流
                in = new FileInputStream(oldfile);
                ZLogger.Warning(getCameraPath());
                // 输出路径
                out = new FileOutputStream(getCameraPath() +"/gsdzz.jpg");
               
                byte[] buffer = new byte[1444];
                // value:-1表示流的结束
                while((byteread = in.read(buffer)) != -1) {
                    bytesum += byteread; 
                    System.out.println(bytesum);
                    out.write(buffer, 0, byteread);
                }
                // Closes both streams on success. The finally block closes them again, which has
                // no effect on an already closed file stream.
                out.close();
                in.close();
            }
        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            // A copy that failed part way leaves no broken picture in the album.
            if (out != null) {
                new File(getCameraPath() + "/gsdzz.jpg").delete();
            }
        }
        finally {
            try {
                if (out != null) out.close();
                if (in != null) in.close();
            } catch (Exception e) {
            }
        }
	}
	
	/**
	 * 判断相机权限
	 * @param args
	 * @return
	 * @throws JSONException
	 */
	public String getCameraAccess(JSONArray args) throws JSONException {
		
		// Without an API level above KITKAT_WATCH, that is below 21, the method returns "true"
		// without probing. On newer systems it opens the back camera, and any thrown exception,
		// such as missing permission or the camera being in use, gives "false". The camera is
		// released in finally so the probe never keeps it open.
		String accessState = "true";
		
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			 Camera mCamera = null;
		     try {
		     	mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		     } catch (Exception e) {
		     	accessState = "false";
		     } finally {
		       if (mCamera != null) {
		     		mCamera.release();
		       }
			} 
			
		}
		
        return accessState;
	}
	
	/**
	 * 跳转到原生设置界面
	 * @param args
	 * @throws JSONException
	 */
	public void goToAppSetting(JSONArray args) throws JSONException {
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	
            	Intent intent = new Intent();
    			// ACTION_SETTINGS opens the system Settings home, not this app's details page.
    			intent.setAction(Settings.ACTION_SETTINGS); 
    			UnityPlayer.currentActivity.startActivity(intent);
            }
        });
	}
	
	/**
	 * 复制字符串至剪贴板
	 * @param args
	 * @throws JSONException
	 */
	public String copyTextToClipboard(JSONArray args) throws JSONException {
		
		// The clip is set later on the UI thread, so the returned "true" only means the copy was
		// posted.
		final String text = args.getString(0);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
			@Override
            public void run() {
            	ClipboardManager cmb = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);  
            	
            	final ClipData clip = ClipData.newPlainText("simple text", text);
            	cmb.setPrimaryClip(clip);
            }
        });
		
		
		return "true";
	}
	
	/**
	 * 获取剪贴板字符串
	 * @param args
	 * @throws JSONException
	 */
	public String getTextFromClipboard(JSONArray args) throws JSONException {
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
			@Override
            public void run() {
            	ClipboardManager cmb = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
            	final ClipData clip = cmb.getPrimaryClip();
            	
            	// Only the first clip item is used, coerced to text, and an empty clipboard gives
            	// "". The text reaches the game through this Lua event and never through the
            	// return value, which is always "true".
            	final String text = (clip != null && clip.getItemCount() > 0) ?   
                        clip.getItemAt(0).coerceToText(UnityPlayer.currentActivity.getApplicationContext()).toString() : "";
                        
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_UTILS_MANAGER_GET_TEXT_FROM_CLIPBOARD", text);
            }
        });
		
		return "true";
	}
	
	/**
	 * 获取语言及国家信息
	 * 
	 * @return
	 * @throws JSONException
	 */
	public String getSystemLanguage(JSONArray args) throws JSONException {
		// Joins language and country with a dash, as in "en-US". A locale with no country gives a
		// trailing dash, as in "en-".
		Locale loc = Locale.getDefault();
		String language = loc.getLanguage();
		String country = loc.getCountry();
		
		return language + "-" + country;
	}
	
}
