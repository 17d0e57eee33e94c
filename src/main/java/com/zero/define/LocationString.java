/*
 * Looks up a localized user-facing message by index, picking one string table according to which
 * platform wrapper reports itself as the target. The public int constants are indices shared by
 * every language table, so all tables must keep the same entry order. GetString first picks a
 * table: Chinese is the default, then the wrapper platform checks can override it. On the English
 * platform, the device's default locale language can narrow the choice further.
 */
package com.zero.define;

import com.zero.manager.sdk.FNENWrapper;
import com.zero.manager.sdk.FNHKWrapper;
import com.zero.manager.sdk.FNJPWrapper;
import com.zero.manager.sdk.FNKoreaWrapper;

import java.util.Locale;

public class LocationString 
{
	/**
	 * Each constant is an index into every language table below, so each table must hold at least
	 * 12 entries in the same order; for example GetString(OK) returns entry 4 of whichever table
	 * is chosen.
	 */
	public static int TIP 	= 0;
	public static int RETRY = 1;
	public static int EXIT 	= 2;
	public static int WARNING = 3;
	public static int OK	= 4;
	public static int CANT_WRITE = 5;
	public static int RESTART 	 = 6;
	public static int UPDATE_FAIL = 7;
	public static int LOGIN_FAIL 	 = 8;
	public static int LOGIN_CANCEL	 = 9;
	public static int CHECK_UPDATE 	 = 10;
	/**
	 * The text at this index carries two %s placeholders, which the English table describes as the
	 * new version followed by the current version, so it needs formatting with two arguments in
	 * that order.
	 */
	public static int CHECK_UPDATE_CONTENT = 11;
	
	
	/**
	 * Besides serving Chinese, this table is the fallback when none of the platform checks in
	 * GetString reports true.
	 */
	private static final String[] ChnString = new String[]
	{
		"提示",
		"重试",
		"退出",
		"警告",
		"确定",
		"无法写入基础文件，建议检查剩余空间是否足够或重新下载游戏安装！(517)",
		"检查到更新, 需要重新启动应用",
		"检测版本失败(523)",
		"登录失败",
		"登录取消",
		"检查更新",
		"发现新版本(%s),当前版本(%s),立即更新"
	};

	private static final String[] TwnString = new String[] 
	{
		"提示",
		"重試",
		"退出",
		"警告",
		"確定",
		"無法寫入基礎檔，建議檢查剩餘空間是否足夠或重新下載遊戲安裝！(517)",
		"檢查到更新, 需要重新開機應用",
		"檢測版本失敗(523)",
		"登錄失敗",
		"登錄取消",
		"檢測更新",
		"發現新版本(%s),當前版本(%s),立即更新",
	};
	
	private static final String[] KorString = new String[] 
	{
		"제시",
		"재시도",
		"나가기",
		"警告",
		"확인",
		"无法写入基础文件，建议检查剩余空间是否足够或重新下载游戏安装！(517)",
		"업데이트 있습니다. 재실행하세요.",
		"버전 확인 실패(523)",
		"로그인 실패",
		"로그인 취소",
		"업데이트 확인",
		"새 버전 발견(%s),현재 버전(%s),즉시 업데이트"
	};
	
	private static final String[] JpnString = new String[]
	{
		"ヒント",
		"もう一度",
		"退出",
		"警告",
		"確認",
		"无法写入基础文件，建议检查剩余空间是否足够或重新下载游戏安装！(517)",
		"アップデートを確認しました。再起動してください",
		"バージョン確認失敗(523)",
		"ログインに失敗しました",
		"ログインキャンセル",
		"アップデートを確認する",
		"新しいバージョンが見つかりました(%s),現行版(%s),すぐに更新"
	};
	
	private static final String[] EngString = new String[]
    {
		"Hint",
		"Retry",
		"Leave",
		"Warning",
		"Confirm",
		"Cannot write to basic documents. We suggest you check if you have enough storage space left or re-download and re-install the game! (517)",
		"There is a new update. You need to reboot the application.",
		"Failed to check game version (523)",
		"Login Failed",
		"Login Cancelled",
		"Check the Update",
		"Discover a new version (%s), Current version (%s), Update Now"
    };
	
	private static final String[] VnmString = new String[]
    {
	    "Nhắc nhở",
	    "Thử lại",
	    "Thoát",
	    "Cảnh báo",
	    "Xác nhận",
	    "Không thể viết vào tệp cơ bản，hãy kiểm tra dung lượng còn lại có đủ không hoặc tải và cài lại game！(517)",
	    "Kiểm tra thấy cập nhật, cần khởi động lại ứng dụng",
	    "Kiểm tra phiên bản thất bại(523)",
	    "Đăng nhập thất bại",
	    "Hủy đăng nhập",
	    "Kiểm tra cập nhật",
	    "Phát hiện phiên bản mới (%s), phiên bản hiện tại (%s), cập nhật ngay"
    };
	
	private static final String[] TaiString = new String[]
    {
	    "แจ้งเตือน",
	    "ลองใหม่",
	    "ออก",
	    "เตือน",
	    "ยืนยัน",
	    "ไม่สามารถบันทึกไฟล์พื้นฐานได้ แนะนำให้ตรวจสอบพื้นที่หรือดาวน์โหลดและติดตั้งเกมใหม่！(517)",
	    "ตรวจสอบพบการอัพเดท ต้องรีสตาร์ทแอพพลิเคชั่นใหม่",
	    "ตรวจสอบเวอร์ชั่นล้มเหลว(523)",
	    "ล็อกอินล้มเหลว",
	    "ล็อกอินยกเลิก",
	    "ตรวจสอบอัพเดท",
	    "พบเวอร์ชั่นใหม่(%s) เวอร์ชั่นขณะนี้(%s) อัพเดททันที"
    };

	private static final String[] IdnString = new String[]
    {
	    "Notice",
	    "Coba lagi",
	    "Keluar",
	    "Peringatan",
	    "OK",
	    "Tidak dapat menulis file dasar, disarankan untuk memeriksa sisa memori atau mengunduh dan menginstall ulang game! (517)",
	    "Update baru terdeteksi, perlu restart app",
	    "Gagal mendeteksi versi (523)",
	    "Login gagal",
	    "Batal login",
	    "Periksa update",
	    "Menemukan versi baru (%s), versi saat ini (%s), segera update",
    };
	
	/**
	 * Returns the entry at position type of the selected table; a type outside 0 to 11, including
	 * a negative one, throws ArrayIndexOutOfBoundsException.
	 */
	public static String GetString(int type)
	{
		String[] listString = ChnString;
		
		// The platform checks run in this order and the first one that reports true wins, so if
		// both the HK and Korea wrappers report true the Taiwan table is used.
		if(FNHKWrapper.isTargetPlatform()){
			listString = TwnString;
		}else if(FNKoreaWrapper.isTargetPlatform()){
			listString = KorString;
		}else if(FNJPWrapper.isTargetPlatform()){
			listString = JpnString;
		}else if(FNENWrapper.isTargetPlatform()){
			// English is assigned before the locale check so that it remains the result on this
			// platform when the device language matches none of the branches below.
			listString = EngString;
			
			String strLang = Locale.getDefault().getLanguage();//不同语言的环境下显示对应的字符串
			
			if(strLang == "en"){
				listString = EngString;
			}else if(strLang == "vi"){
				listString = VnmString;
			}else if(strLang == "th"){
				listString = TaiString;
			}else if(strLang == "in"){
				listString = IdnString;
			}else if(strLang == "zh"){
				listString = ChnString;
			}
		}
		
		
		return listString[type];
	}
}
