/*
 * Runs voice recording, upload, download, playback and speech-to-text through the SDK's generic
 * invoke calls, reporting to Lua through UnityUtils events. The constructor picks the cache-based
 * voice folder and registers one recording listener and one playback listener, so it needs a
 * current Unity activity. startTalk records into the fixed amrUrl file and stores the role and
 * server ids. When the recording listener sees a finished or timed-out recording, it calls
 * uploadMP3, which reads those ids and on success passes the returned code to speech-to-text.
 * Upload, download, recording and playback results reach Lua as four-element arrays from
 * fnServerReturn.
 */
package com.zero.manager.speech;

import android.media.MediaPlayer;
import android.os.Environment;

import com.ssjj.fnsdk.core.SsjjFNListener;
import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;
import com.zero.tools.ZLogger;

import org.json.JSONArray;
import org.json.JSONException;

public class SpeechManager extends BaseManager {
    private MediaPlayer mediaPlayer;
    /**
     * Holds the text of the latest successful recognition. It stays null until one succeeds, and
     * it is what getResultString hands back.
     */
    private String resultsText;
    /**
     * Forwards the first array entry unchanged to the SDK's setOauthData after logging it. Nothing
     * is returned or reported to Lua.
     */
    public void setOauthData(JSONArray jarr) throws JSONException {
        String OauthData = jarr.getString(0);
        ZLogger.Info("验证接口：" + OauthData);

        SsjjFNSDK.getInstance().setOauthData(UnityPlayer.currentActivity, OauthData);
    }

    //语音下载mp3
    public String downloadMP3(JSONArray jarr) throws JSONException {
        // Expects a server id, a voice code and a file-name suffix. The suffix is appended
        // straight to the voice folder, so "abc.mp3" yields voicePath followed by abc.mp3.
        String ServerID = jarr.getString(0);
        final String vcode = jarr.getString(1);
        String format = jarr.getString(2);

        final String savePath = GetVoicePath() + format;
        // When the SDK lacks downloadVoice nothing is sent at all, yet "true" is still returned.
        // The real outcome arrives only later, as a type 1 fnServerReturn.
        if (SsjjFNSDK.getInstance().isSurportFunc("downloadVoice")) {
            //调用底层接口
            SsjjFNParams Params=new SsjjFNParams();
            Params.add("serverId",ServerID);//服务器id
            Params.add("vcode",vcode);//录音code码
            Params.add("savePath",savePath);//录音保存路径

            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                    "downloadVoice", Params, new SsjjFNListener() {
                        @Override
                        public void onCallback(int eventCode, String msg, SsjjFNParams Params) {
                            if (eventCode == 0) { //成功

                                String str_getPath = Params.get("savePath");//下载成功后录音root路径
                                // Success sends [1,0,savedPath,vcode] and failure sends
                                // [1,1,message,vcode], so Lua can match each result to the code it
                                // requested.
                                fnServerReturn(1, 0, str_getPath, vcode);
                            } else {
                                fnServerReturn(1, 1, msg, vcode);
                            }

                        }
                    });
        }
        return "true";
    }
    //语音上传mp3
    public void uploadMP3() {
        // The ids come from the last startTalk(JSONArray) call. Before any such call, both are
        // empty strings.
        String roleId = this.getRoleId();
        String serverId = this.getServerId();

        boolean isCan =  SsjjFNSDK.getInstance().isSurportFunc("uploadVoice");
        ZLogger.Info("是否支持上传录音:", isCan + "");

        if(isCan) {
            //调用底层接口
            SsjjFNParams Params = new SsjjFNParams();
            Params.add("roleId", roleId);//角色id
            Params.add("serverId", serverId);//服务器id
            // The upload always takes the fixed amrUrl file that startTalk records into, not the
            // path reported by the recording event.
            Params.add("voicePath", amrUrl);//上传语音路径

            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                    "uploadVoice", Params, new SsjjFNListener() {

                        @Override
                        public void onCallback(int eventCode, String msg, SsjjFNParams Params) {
                            if (eventCode == 0) { //成功
                                String strCode = Params.get("vcode");
                                // On success, the code first goes to speech-to-text, which reads
                                // the same amrUrl file, and then [0,0,code,"success"] is sent.
                                // Failure sends [0,1,message,"error"], and no recognition runs.
                                baiduSpeechToText(strCode);
                                fnServerReturn(0, 0, strCode, "success");
                                ZLogger.Info("上传录音成功！");
                            } else {
                                fnServerReturn(0, 1, msg, "error");
                                ZLogger.Info("上传录音失败！");
                            }
                        }
                    });
        }

    }

    /**
     * Builds the JSON array. For example fnServerReturn(2, 0, "5", "p") gives [2,0,"5","p"]; msg
     * and extra are escaped as JSON strings, and null as "null".
     */
    public void fnServerReturn(int type, int status, String msg, String extra){
        String returnData = new JSONArray().put(type).put(status).put(String.valueOf(msg)).put(String.valueOf(extra)).toString();
        // Callers in this class use type 0 for upload, 1 for download, 2 for a finished recording
        // and 3 for playback.
        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_FN_RETURN", returnData);
    }

    /**
     * These ids are kept from the latest startTalk(JSONArray) and read back by uploadMP3 through
     * getRoleId and getServerId.
     */
    private String mRoleId = "";
    private String mServerId = "";
    public void startTalk(JSONArray jarr) throws JSONException {

        mRoleId = jarr.getString(0);
        mServerId = jarr.getString(1);

        // The ids are stored but not passed into the recording call; they matter only for the
        // later upload.
        startTalk(mRoleId, mServerId);
    }

    public void stopTalk(JSONArray jarr) throws JSONException {
        stopTalk();
    }

    public void cancelTalk(JSONArray jarr) throws JSONException {
        cancelTalk();
    }

    public void playVoice(JSONArray jarr) throws JSONException {

        String path = jarr.getString(0);
        playVoice(path);
    }

    public void stopVoice(JSONArray jarr) throws JSONException {
        stopVoice();
    }

    /**
     * Returns whatever the last successful recognition stored, or null before any. It does not
     * start recognition itself.
     */
    public String getResultString(JSONArray jarr) throws JSONException {

        return getResultsText();
    }

    /**
     * These initializers run before the constructor body, which replaces voicePath with a folder
     * under the external cache directory.
     */
    private String voicePath = Environment.getExternalStorageDirectory() + "/UnityVoice/";
    private String pcmUrl = voicePath + "pcmFile.pcm";
    private String amrUrl = voicePath + "amrFile.amr";

    public SpeechManager(){
        // 使用外部缓存目录存放录音
        voicePath = UnityPlayer.currentActivity.getExternalCacheDir() + "/UnityVoice/";

        // The file paths are rebuilt because their initializers used the old voicePath. Without
        // this, they would still point under the external storage root.
        pcmUrl = voicePath + "pcmFile.pcm";
        amrUrl = voicePath + "amrFile.amr";

        // Both listeners are registered once per instance. Recording and playback results flow
        // through them rather than through the callbacks of startTalk or playVoice.
        recordEventListener();
        playVoiceEventListener();
    }


    //设置录音回调监听函数
    public void recordEventListener(){
        //调用底层接口
        SsjjFNParams params = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                "setCallbackRecordVoice", params,  new SsjjFNListener() {

                    @Override
                    public void onCallback(int eventCode, String msg, SsjjFNParams params) {

                        // A finished recording triggers the upload and then sends
                        // [2,0,duration,savePath]. The duration is read through get with a
                        // fallback of 0.
                        if(eventCode == 12) {    //录音完成
                            String strSavePath = params.get("savePath");
                            int voiceTime = (int)params.get("duration", 0);//录音时长
                            uploadMP3();
                            fnServerReturn(2, 0, "" + voiceTime, strSavePath);

                            ZLogger.Info("录音完成 时长{0} 路径{1}", "" + voiceTime, strSavePath);
                        }
                        else if(eventCode == 11) //更新音量
                        {
                            int v = (int)params.get("amplitude",0);
                            int vl = (int)params.get("amplitudeLevel",0);
                            // The two values read from the amplitude and amplitudeLevel keys are
                            // sent as a bare array; for example, 37 and 4 give [37,4].
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_VOLUME_CHANGED", "[" + v + "," + vl + "]");
                        }
                        else if(eventCode == 15)  //录音超时，自动完成录音
                        {
                            String strSavePath = params.get("savePath");
                            int voiceTime = (int)params.get("duration", 0);
                            int maxTime = (int)params.get("maxTime", 0);
                            // A timed-out recording is uploaded and recognized just like a
                            // finished one, but it is reported with status 3 as
                            // [2,3,duration,savePath].
                            uploadMP3();  //上传录音，成功后转文字
                            fnServerReturn(2, 3, "" + voiceTime, strSavePath);
                            ZLogger.Info("录音超时，自动完成录音 时长{0} 超时{1} 路径{2}",
                                    "" + voiceTime, "" + maxTime, strSavePath);
                        }
                    }
                });
    }

    //开始录音
    public void startTalk(String roleId, String serverId) {
        //调用底层接口
        SsjjFNParams params = new SsjjFNParams();
        // Every recording targets the same amrUrl file, with timeOutMs 30000, getAmplitudePeriod
        // 100 and amplitudeMaxLevel 10. The resulting events reach the listener set in
        // recordEventListener.
        params.put("savePath", amrUrl);
        params.put("timeOutMs", "30000");
        params.put("getAmplitudePeriod", "100");
        params.put("amplitudeMaxLevel", "10");

        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                "startRecordVoice", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int eventCode, String msg, SsjjFNParams params) {
                        // This callback only reports whether starting worked, as [0] or [1]. The
                        // recording result itself arrives through the recording listener.
                        if (eventCode == 0){
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_STARTTALK_CALLBACK", "[0]");
                        }else {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_STARTTALK_CALLBACK", "[1]");
                        }
                    }
                });
    }

    //结束录音

    public void stopTalk(){
        // Sends [0] or [1] for the finish request alone. The saved path and duration come
        // separately through the recording listener.
        SsjjFNParams params = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                "finishRecordVoice", params, new SsjjFNListener() {
                    @Override
                    public void onCallback(int eventCode , String msg, SsjjFNParams params) {
                        if (eventCode == 0){
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_STOPTALK_CALLBACK", "[0]");
                        }else {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_STOPTALK_CALLBACK", "[1]");
                        }
                    }
                });
    }

    //取消录音
    public void cancelTalk() {
            // Reports only whether the cancel request succeeded, as [0] or [1], on its own event.
            SsjjFNParams params = new SsjjFNParams();
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                    "cancelRecordVoice", params,  new SsjjFNListener() {

                @Override
                public void onCallback(int eventCode, String msg, SsjjFNParams params) {
                    if (eventCode == 0){
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_CANCELTALK_CALLBACK", "[0]");
                    }else {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_CANCELTALK_CALLBACK", "[1]");
                    }
                }
            });
        }

    //是否正在录音
    public void IsRecording(){
        SsjjFNParams params = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                "isRecordingVoice", params,  new SsjjFNListener() {

                    @Override
                    public void onCallback(int eventCode, String msg, SsjjFNParams params) {
                    }
                });
    }

    //=========播音类===================



    //设置播音回调监听函数
    public void playVoiceEventListener(){
        //调用底层接口
        SsjjFNParams params = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                "setCallbackPlayVoice", params,  new SsjjFNListener(){
                    @Override
                    public void onCallback(int eventCode, String msg, SsjjFNParams params) {

                        // Start and completion both send [3,0,"",""], so Lua sees the same array
                        // for either. Failure sends status 1 and stop sends status 3.
                        if(eventCode == 10) {//开始播放
                            fnServerReturn(3, 0, "", "");
                            ZLogger.Info("开始播放");
                        }
                        else if(eventCode == 12) {//播放完成
                            fnServerReturn(3, 0, "", "");
                            ZLogger.Info("播放完成");
                        }
                        else if(eventCode == 13) {//播放失败
                            fnServerReturn(3, 1, "", "");
                            ZLogger.Info("播放失败");
                        }
                        else if(eventCode == 16) {//停止播放
                            fnServerReturn(3, 3, "", "");
                            ZLogger.Info("停止播放");
                        }
                    }
                });
    }

        //开始播放
        public void playVoice(String path){
            //调用底层接口
            SsjjFNParams params = new SsjjFNParams();
            // The path is passed unchanged. This callback only logs, and Lua hears about playback
            // through the playback listener.
            params.put("voicePath", path);
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                    "startPlayVoice", params,  new SsjjFNListener(){

                        @Override
                        public void onCallback(int eventCode, String msg, SsjjFNParams params) {
                            if(eventCode == 0) {
                                ZLogger.Info("开始播放");
                            }
                            else {
                                ZLogger.Info("播放失败");
                            }
                        }
                    });
        }

        //停止播放
        public void stopVoice() {
            //调用底层接口
            SsjjFNParams params = new SsjjFNParams();
            // The stop result is only logged here. Lua learns of a stop only through the playback
            // listener's status 3 array.
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                    "stopPlayVoice", params,  new SsjjFNListener(){

                        @Override
                        public void onCallback(int eventCode, String msg, SsjjFNParams params) {
                            if(eventCode == 0) {
                                ZLogger.Info("停止播放");
                            }
                            else {
                                ZLogger.Info("停止失败");
                            }
                        }
                    });
        }

        //是否正在播放
        public void isPlayingVoice() {
            //调用底层接口
            SsjjFNParams params = new SsjjFNParams();
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                    "isPlayingVoice", params,  new SsjjFNListener(){

                        @Override
                        public void onCallback(int eventCode, String msg, SsjjFNParams params) {
                            if(eventCode == 0) {
                                ZLogger.Info("停止播放");
                            }
                            else {
                                ZLogger.Info("停止失败");
                            }
                        }
                    });
        }



    //=============voice to text===========
    public void baiduSpeechToText(final String v_code){

                //调用底层接口
                SsjjFNParams params = new SsjjFNParams();
                // Recognition always reads the fixed amrUrl file as amr at rate 8000. v_code only
                // travels along to label the result.
                params.put("voicePath", amrUrl);
                params.put("format", "amr");
                params.put("rate", "8000");
                SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
                        "baiduSpeechToText", params, new SsjjFNListener() {

                            @Override
                            public void onCallback(int eventCode, String msg, SsjjFNParams params) {

                                if(eventCode == 0) {

                                    // The text is stored before the event is sent, so a later
                                    // getResultString sees it. The event carries [code,text], with
                                    // "error" in place of the text on failure.
                                    resultsText = (String) params.get("text", "");

                                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_IFLYTEK_RETURN",
                                    new JSONArray().put(String.valueOf(v_code)).put(String.valueOf(resultsText)).toString());

                                    ZLogger.Info("百度识别返回：{0}:{1}", v_code, resultsText);
                                } else {

                                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SPEECH_MANAGER_IFLYTEK_RETURN",
                                            new JSONArray().put(String.valueOf(v_code)).put("error").toString());
                                    ZLogger.Info("百度识别失败");
                                }
                            }
                        });

    }


    public String getResultsText(){
        return resultsText;
    }
    public String getServerId() {
        return mServerId;
    }
    public String getRoleId() {
        return mRoleId;
    }
    /**
     * The folder ends with a slash, so downloadMP3 can append a file name directly.
     */
    public String GetVoicePath(){
        return voicePath;
    }
}
