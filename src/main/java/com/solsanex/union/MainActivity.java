/*
 * Hosts a Unity game, initialises a platform SDK, and then loads a separately packaged module,
 * zero.jar, into an IZeroMain instance at run time. Startup needs two independent events, which
 * may come in either order. The SDK init callback sets isSDKInited, and Unity calls checkAppReady
 * with a data path and a callback name; each then calls tryCallUnityGoAhead, which goes ahead only
 * when all three values are present. Once the module is loaded, it receives lifecycle, intent,
 * activity-result and input events after the SDK does, while optional callbacks go to the SDK only
 * if it reports support for them. Dialog texts come from fixed per-language tables chosen from the
 * device locale.
 */
package com.solsanex.union;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.listener.SsjjFNInitListener;
import com.sy7.ActivityUtils;
import com.sy7.IZeroMain;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Stays null until tryCallUnityGoAhead loads the module; every forwarding method checks for
	 * null, so events before that point reach only the superclass and the SDK.
	 */
	private IZeroMain zeroMain = null;
	/**
	 * Set together with persistentDataPath by checkAppReady; while either is null,
	 * tryCallUnityGoAhead logs and does nothing.
	 */
	private String unityCallbackAfterUpdate = null;
	/**
	 * Root under which res/zero.jar is looked for and, if it is absent, copied from the assets.
	 */
	private String persistentDataPath = null;
	/**
	 * Set only on the SDK success path; a failed init leaves it false until a retry succeeds.
	 */
	private boolean isSDKInited = false;
	
	/**
	 * Kept from onCreate because zeroMain.start receives it, possibly long after onCreate has
	 * returned.
	 */
	private Bundle savedInstanceState = null;

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// onCreate already runs on the UI thread, so runOnUiThread executes this body at once
		// rather than posting it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				savedInstanceState = bundle;
				String open_app_from = MainActivity.this.getIntent().getStringExtra("open_app_from");
				// Only a launch whose intent carries this exact source value sets the
				// ActivityUtils flag; other values, or no extra at all, leave it unchanged.
				if ("iqiyi_game_center".equals(open_app_from)) {
					ActivityUtils.isAqyStart = true;
				}
				initSdk();
			}});
	}

	private void initSdk() {
		// Asks the SDK to adapt to a display cutout before init, through the by-name invoke entry
		// with no params and no callback.
		SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "adaptCutout", null, null);
		SsjjFNSDK.getInstance().init(UnityPlayer.currentActivity, new SsjjFNInitListener() {
			@Override
			public void onSucceed() {
				// Hops to the UI thread so isSDKInited is written on the same thread that reads it
				// in tryCallUnityGoAhead.
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("Unity", "init sdk success");
						isSDKInited = true;
						tryCallUnityGoAhead();
					}});
            }

			@Override
			public void onFailed(final String msg) {
				Log.i("Unity", "init sdk failed");
				
 				Locale locale = Locale.getDefault();
				String lang = locale.getLanguage();
				String country = locale.getCountry();
				
				// The init error text wraps the SDK message between two fragments: in English with
				// msg "timeout", it reads "Initialization failed (timeout). If the problem still
				// exists…".
				String tip = GetLocString(LOCSTR_TIP, lang, country);
            	String retry = GetLocString(LOCSTR_RETRY, lang, country);
            	String exit = GetLocString(LOCSTR_EXIT, lang, country);
            	String initErr_1 = GetLocString(LOCSTR_INIT_ERR_1, lang, country);
            	String initErr_2 = GetLocString(LOCSTR_INIT_ERR_2, lang, country);
            	
		    	ActivityUtils.showConfirm(tip, initErr_1+msg+initErr_2, retry, exit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retry calls initSdk again with a fresh listener, so a later success runs
						// the same ready check that the first attempt would have run.
						if (which==AlertDialog.BUTTON_POSITIVE) {
			    			initSdk();
			    		}
			    		else if (which==AlertDialog.BUTTON_NEGATIVE) {
			    			ActivityUtils.simpleExit();
			    		}
					}
		    	});
			}
        });
	}
	
	/**
	 * Unity entry that supplies the persistent data path and the name of the Unity callback to
	 * fire after loading; both are stored on the UI thread before the ready check runs.
	 */
	public void checkAppReady(final String persistentDataPath, final String unityCallbackAfterUpdate) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("Unity", "checkAppReady, persistentDataPath: "+persistentDataPath+", unityCallbackAfterUpdate: "+unityCallbackAfterUpdate);
				MainActivity.this.persistentDataPath = persistentDataPath;
				MainActivity.this.unityCallbackAfterUpdate = unityCallbackAfterUpdate;
				
				tryCallUnityGoAhead();
			}});
	}
	
	// Loads zero.jar and starts it once both the SDK and Unity are ready
	private void tryCallUnityGoAhead() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("Unity", "tryCallUnityGoAhead, persistentDataPath: "+persistentDataPath+", unityCallbackAfterUpdate: "+unityCallbackAfterUpdate+", isSDKInited: "+isSDKInited);
				// Whichever of the SDK success and checkAppReady arrives last finds all three
				// conditions met and performs the load; the earlier one only logs.
				if (persistentDataPath!=null && unityCallbackAfterUpdate!=null && isSDKInited) {
					// lastStep records how far the sequence got, with paths appended from #6 on,
					// so the failure dialog can show where an exception arose.
					String lastStep = "#1";
					try {
						File zeroJarFile = new File(persistentDataPath, "res/zero.jar");
						lastStep = "#2";
						
	    				// An existing jar is used as is; only a missing one is replaced by the
	    				// copy bundled in the assets, after res/ is created under the data path.
	    				if (!zeroJarFile.exists()) {
	    					lastStep = "#3";
	    					zeroJarFile.getParentFile().mkdirs();
	    					
	    					lastStep = "#4";
	    					byte[] bytes = ActivityUtils.getAssetsFile("zero.jar");
	    					
	    					lastStep = "#5";
	    					if (!ActivityUtils.writeFile(zeroJarFile, bytes)) {
	    						// a part-written jar would be taken as whole at the next start
	    						zeroJarFile.delete();
	    						Locale locale = Locale.getDefault();
	    						String lang = locale.getLanguage();
	    						String country = locale.getCountry();
	
	    						String warning = GetLocString(LOCSTR_WARNING, lang, country);
	    			            String sure = GetLocString(LOCSTR_SURE, lang, country);
	    			            String outOfMem = GetLocString(LOCSTR_OUT_OF_MEMORY, lang, country);
	    			            ActivityUtils.showConfirm(warning, outOfMem, sure, new DialogInterface.OnClickListener() {
	    			                @Override
	    			                public void onClick(DialogInterface dialog, int which) {
	    			                	ActivityUtils.simpleExit();
	    			    			}
	    			            });
	    			            // Returning here skips loading entirely; the dialog's single
	    			            // button exits the app.
	    			            return;
	    					}
	    				}
	    				
	    				String zeroJarPath = zeroJarFile.getAbsolutePath();
	    				lastStep = "#6 "+zeroJarPath;
	    		    	// getDir creates or returns the app-private directory named dex, which
	    		    	// serves as the class loader's optimized-output directory.
	    		    	String zeroDexPath = UnityPlayer.currentActivity.getDir("dex", Activity.MODE_PRIVATE).getAbsolutePath();
	    		    	lastStep = "#7 "+zeroDexPath;
	    		    	
	    		    	//deleting the dex file is not necessary, just simply try
	    		    	try {
		    		    	File optFile = new File(zeroDexPath, "zero.dex");
		    		    	// Removing a stale zero.dex makes the loader produce fresh optimized
		    		    	// code from the current jar; any failure here is ignored and loading
		    		    	// goes on.
		    		    	if (optFile.isFile()) optFile.delete();
	    		    	}
	    		    	catch(Exception e) {}
	    					
	    		    	// The activity's class loader is the parent, so shared types such as
	    		    	// IZeroMain resolve to the app's own classes and the cast below can
	    		    	// succeed.
	    		    	DexClassLoader cl = new DexClassLoader(zeroJarPath, zeroDexPath, null, UnityPlayer.currentActivity.getClassLoader());
	    					
	    				lastStep = "#8 "+zeroJarPath+" "+zeroDexPath;
	    	    		Class<?> libProviderClazz = cl.loadClass("com.zero.main.ZeroMain");
	    	    			
	    	    		lastStep = "#9";
	    				// Needs an accessible no-argument constructor on com.zero.main.ZeroMain.
	    				// If start then throws, zeroMain stays assigned and keeps receiving
	    				// forwarded events while the failure dialog shows.
	    				zeroMain = (IZeroMain)(libProviderClazz.newInstance());
	    				
	    				lastStep = "#10";
	    				zeroMain.start(savedInstanceState);
	    				
	    				lastStep = "#11";
	    				// Unity is told to continue only after start returns without throwing; an
	    				// empty string is sent as the argument.
	    				UnityUtils.call(unityCallbackAfterUpdate, "");
	    			}
	    			catch(Exception e) {
	    		        Locale locale = Locale.getDefault();
	    		        String lang = locale.getLanguage();
	    		        String country = locale.getCountry();

	    		        String warning = GetLocString(LOCSTR_WARNING, lang, country);
	    		        String sure = GetLocString(LOCSTR_SURE, lang, country);
				    	String redownload_1 = GetLocString(LOCSTR_REDOWNLOAD_1, lang, country);
				    	String redownload_2 = GetLocString(LOCSTR_REDOWNLOAD_2, lang, country);
				    	
				    	String msg = redownload_1+lastStep+" "+e.getMessage()+redownload_2;
	    				ActivityUtils.showConfirm(warning, msg, sure, new DialogInterface.OnClickListener() {
	    		                @Override
	    		                public void onClick(DialogInterface dialog, int which) {
	    		                	ActivityUtils.simpleExit();
	    		    			}
	    		        });
	    			}
				}
			}});
	}
	
	public void exit() {
		ActivityUtils.simpleExit();
	}
	
    /**
     * Sets, on the UI thread, the default Unity object that UnityUtils sends callbacks to.
     */
    public void setDefaultCallbackGameObj(final String gameObj){
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityUtils.setDefaultCallbackGameObj(gameObj);
			}});
    }
    
    /**
     * Unity entry for a two-button dialog; the press goes back to Unity through the named callback
     * rather than through a Java listener.
     */
    public void showConfirm(final String title, final String msg, final String ok, final String cancel, final String unityCallbackWhenClick) {
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActivityUtils.showConfirm(title, msg, ok, cancel, unityCallbackWhenClick);
			}});
    }
    
    public String getVersionCode() {
    	return ActivityUtils.getVersionCode();
    }
    
    public String getVersionName() {
    	return ActivityUtils.getVersionName();
    }
    
    public String getOSVersion() {
    	return ActivityUtils.getOSVersion();
    }
    
    public String getMno() {
    	return ActivityUtils.getMno();
    }
    
    /**
     * Passes calls from Unity through to the loaded module; before the module is assigned, it
     * returns an empty string.
     */
    public String callByJson(String func, String json) {
    	if (zeroMain != null) {
    		return zeroMain.callByJson(func, json);
    	}
    	return "";
    }
    
  	public String getSystemLanguage() {
		Locale locale = Locale.getDefault();
		String lang = locale.getLanguage();
		String country = locale.getCountry();
		// Joins language and country with a hyphen: zh and CN give "zh-CN", and an empty country
		// leaves a trailing hyphen, as in "en-".
		return (lang + "-" + country);
  	}
  	
  	public void showAppUpgrade(String cv, String nv, final String url) {
    	Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        String country = locale.getCountry();

		String tip = GetLocString(LOCSTR_TIP, lang, country);
    	String forceUpdate = GetLocString(LOCSTR_FORCE_UPDATE, lang, country);
        String sure = GetLocString(LOCSTR_SURE, lang, country);

        // The format takes the new version first, then the current one: cv "1.0" and nv "1.1" in
        // English give "Discover a new version (1.1), Current version (1.0), Update Now".
        ActivityUtils.showConfirm(tip, String.format(forceUpdate, nv, cv), sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
		                Intent intent = new Intent();
		                intent.setAction("android.intent.action.VIEW");
		                Uri content_url = Uri.parse(url);
		                intent.setData(content_url);
		                // Starts the view only when some activity can handle the URL, so an
		                // unhandled scheme does nothing instead of throwing
		                // ActivityNotFoundException.
		                if (intent.resolveActivity(UnityPlayer.currentActivity.getPackageManager()) != null) {
		                	UnityPlayer.currentActivity.startActivity(intent);
		                }
					}
					});
			}
        });
  	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The SDK sees each forwarded event first, then zeroMain if it is loaded; the same order
		// holds in the lifecycle methods below.
		SsjjFNSDK.getInstance().onNewIntent(intent);
		if (zeroMain != null) {
			zeroMain.onNewIntent(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		if (zeroMain != null) {
			zeroMain.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		SsjjFNSDK.getInstance().onStart();
		if (zeroMain != null) {
			zeroMain.onStart();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SsjjFNSDK.getInstance().onRestart();
		if (zeroMain != null) {
			zeroMain.onRestart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SsjjFNSDK.getInstance().onResume();
		if (zeroMain != null) {
			zeroMain.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SsjjFNSDK.getInstance().onPause();
		if (zeroMain != null) {
			zeroMain.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		SsjjFNSDK.getInstance().onStop();
		if (zeroMain != null) {
			zeroMain.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SsjjFNSDK.getInstance().onDestroy();
		if (zeroMain != null) {
			zeroMain.onDestroy();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The superclass handles the event first, and its result goes to zeroMain, which decides
		// the final return value once loaded.
		boolean rst = super.dispatchKeyEvent(event);
		if (zeroMain != null) {
			return zeroMain.dispatchKeyEvent(event, rst);
		}

		return rst;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		boolean rst = super.dispatchGenericMotionEvent(event);
		if (zeroMain != null) {
			return zeroMain.dispatchGenericMotionEvent(event, rst);
		}

		return rst;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		boolean rst = super.onGenericMotionEvent(event);
		if (zeroMain != null) {
			return zeroMain.onGenericMotionEvent(event, rst);
		}

		return rst;
	}
	
	
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Optional callbacks reach the SDK only when it reports support for them, through the
        // by-name invoke with values stored under named keys.
        if (SsjjFNSDK.getInstance().isSurportFunc("onRequestPermissionsResult")) {
            SsjjFNParams params = new SsjjFNParams();
            params.putObj("requestCode", requestCode);
            params.putObj("permissions", permissions);
            params.putObj("grantResults", grantResults);
            SsjjFNSDK.getInstance().invoke(this, "onRequestPermissionsResult", params, null);
        }
    }
	
	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        // The SDK receives outState after the superclass has written into it, so its own
	        // entries sit alongside the activity's.
	        if (SsjjFNSDK.getInstance().isSurportFunc("onSaveInstanceState")) {
	            SsjjFNParams params = new SsjjFNParams();
	            params.putObj("bundle", outState);
	            SsjjFNSDK.getInstance().invoke(this, "onSaveInstanceState", params, null);
	        }
	    }

	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	        super.onRestoreInstanceState(savedInstanceState);
	        if (SsjjFNSDK.getInstance().isSurportFunc("onRestoreInstanceState")) {
	            SsjjFNParams params = new SsjjFNParams();
	            params.putObj("bundle", savedInstanceState);
	            SsjjFNSDK.getInstance().invoke(this, "onRestoreInstanceState", params, null);
	        }
	    }

	    @Override
	    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	        if (SsjjFNSDK.getInstance().isSurportFunc("onConfigurationChanged")) {
	            SsjjFNParams params = new SsjjFNParams();
	            params.putObj("configuration", newConfig);
	            SsjjFNSDK.getInstance().invoke(this, "onConfigurationChanged", params, null);
	        }
	    }

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	
		if (SsjjFNSDK.getInstance().isSurportFunc("onAttachedToWindow")) {
			SsjjFNSDK.getInstance().invoke(this, "onAttachedToWindow", null, null);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	
		if (SsjjFNSDK.getInstance().isSurportFunc("onWindowFocusChanged")) {
			SsjjFNParams params = new SsjjFNParams();
			params.putObj("hasFocus", hasFocus);
			SsjjFNSDK.getInstance().invoke(this, "onWindowFocusChanged", params, null);
		}
	}
	
	/**
	 * Indexes into each language table below; every table holds 11 texts in this order. Each _1/_2
	 * pair is the text before and after an inserted message or step.
	 */
	private static int LOCSTR_TIP = 0;
	private static int LOCSTR_RETRY = 1;
	private static int LOCSTR_EXIT = 2;
	private static int LOCSTR_INIT_ERR_1 = 3;
	private static int LOCSTR_INIT_ERR_2 = 4;
	private static int LOCSTR_WARNING = 5;
	private static int LOCSTR_SURE = 6;
	private static int LOCSTR_OUT_OF_MEMORY = 7;
	private static int LOCSTR_REDOWNLOAD_1 = 8;
	private static int LOCSTR_REDOWNLOAD_2 = 9;
	private static int LOCSTR_FORCE_UPDATE = 10;
	
	/**
	 * Simplified Chinese table; the LOCSTR_FORCE_UPDATE entry has two %s slots that showAppUpgrade
	 * fills with String.format.
	 */
	private static final String[] ChnString = { "提示", "重试", "退出", "初始化失败(", ")，如果重试未能解决问题建议重新下载游戏安装！(519)" ,"警告", "确定",
		"无法写入基础文件，建议检查剩余空间是否足够或重新下载游戏安装！(517)", "无法解释基础文件(", ")，建议重新下载游戏安装！(518)",
		"发现新版本(%s),当前版本(%s),立即更新"};
	
	private static final String[] TwnString = { "提示", "重試", "退出", "初始化失敗(", ")，如果重試未能解決問題建議重新下載安裝！(519)", "注意", "確認",
		"無法寫入基礎文件，建議檢查剩餘空間是否充足或重新下載安裝！(517)", "無法解析基礎文件(", ")，建議重新下載安裝！(518)",
		"發現新版本(%s),當前版本(%s),立即更新"};
	
	private static final String[] KorString = { "제시", "재시도", "나가기", "초기화 실패(", "), 문제 해결하지 못하는 경우 재설치 추천합니다.(519)", "경고", "확인",
		"베이스데이터 로딩 실패. 램공간 확인하거나 게임 재설치하세요(517)", "베이스데이터 해석 실패. (", "), 게임 재설치 추천합니다.(518)",
		"새 버전 발견(%s),현재 버전(%s),즉시 업데이트"};
	
	private static final String[] JpnString = { "ヒント", "もう一度", "退出", "初期化に失敗(", ")、再起動或は再インストールしてください(519)", "注意", "確認",
		"データ書込み失敗。スペースが十分かどうかを確認して下さい。或は再インストール(517)", "データ解析失敗(", ")、再インストールしてください(518)",
		"新しいバージョンが見つかりました(%s),現行版(%s),すぐに更新" };
	
	private static final String[] EngString = { "Hint", "Retry", "Leave", "Initialization failed (", "). If the problem still exists after a second try, we suggest you re-download and re-install the game! (519)", 
		"Warning", "Confirm", "Cannot write to basic documents. We suggest you check if you have enough storage space left or re-download and re-install the game! (517)", 
		"Cannot explain basic documents (", "). We suggest you re-download and re-install the game! (518)",
		"Discover a new version (%s), Current version (%s), Update Now"};
	
	private static final String[] VnmString = { "Nhắc nhở", "Thử lại", "Thoát", "Khởi tạo thất bại(", ")，nếu thử lại không xử lý được vấn đề hãy tải và cài lại game！(519)", "Cảnh báo", "Xác nhận",
		"Không thể viết vào tệp cơ bản，hãy kiểm tra dung lượng còn lại có đủ không hoặc tải và cài lại game！(517)", "Không thể giải thích tệp cơ bản(", ")，đề nghị tải và cài lại game！(518)",
		"Phát hiện phiên bản mới (%s), phiên bản hiện tại (%s), cập nhật ngay"};
	
	private static final String[] TaiString = { "แจ้งเตือน", "ลองใหม่", "ออก", "ค่าเริ่มต้นล้มเหลว(", ") หากลองปัญหาที่ยังแก้ไขไม่ได้แนะนำให้ดาวน์โหลดและติดตั้งเกมใหม่！(519)", "เตือน", "ยืนยัน",
		"ไม่สามารถบันทึกไฟล์พื้นฐานได้ แนะนำให้ตรวจสอบพื้นที่หรือดาวน์โหลดและติดตั้งเกมใหม่！(517)", "ไฟล์พื้นฐานอธิบายไม่ได้(", ") แนะนำให้ดาวน์โหลดและติดตั้งเกมใหม่！(518)",
		"พบเวอร์ชั่นใหม่(%s) เวอร์ชั่นขณะนี้(%s) อัพเดททันที"};
	
	private static final String[] IdnString = { "Notice", "Coba lagi", "Keluar", "Inisialisasi gagal (", "), jika setelah mencoba lagi masih tetap tidak bisa menyelesaikan masalah, disarankan untuk mengunduh dan menginstall ulang game! (519)", 
		"Peringatan", "OK", "Tidak dapat menulis file dasar, disarankan untuk memeriksa sisa memori atau mengunduh dan menginstall ulang game! (517)", 
		"Tidak dapat menjelaskan file dasar (", "), disarankan untuk mengunduh dan menginstall ulang game! (518)",
		"Menemukan versi baru (%s), versi saat ini (%s), segera update"};
	
	/**
	 * Picks a table by language code and falls back to English for any unlisted code. zh with CN,
	 * hans or chs (in any case) gives Simplified Chinese, any other zh country gives Traditional,
	 * and "in" is the legacy code Locale reports for Indonesian. For example, ko with LOCSTR_RETRY
	 * returns "재시도".
	 */
	private static String GetLocString(int idx, String lang, String country) {
		String[] strArray = EngString;
        if (lang.equals("zh")) {
        	if (country.equalsIgnoreCase("cn") || country.equalsIgnoreCase("hans") || country.equalsIgnoreCase("chs")) {
        		strArray = ChnString;
        	}
        	else {
        		strArray = TwnString;
        	}
        }
        else if (lang.equals("en")) {
        	strArray = EngString;
        }
        else if (lang.equals("vi")) {
        	strArray = VnmString;
        }
        else if (lang.equals("ko")) {
        	strArray = KorString;
        }
        else if (lang.equals("ja")) {
        	strArray = JpnString;
        }
        else if (lang.equals("th")) {
        	strArray = TaiString;
        }
        else if (lang.equals("in")) {
        	strArray = IdnString;
        }
        
		return strArray[idx];
	}
}
