/*
 * Checks SpeechManager's record, upload, play, download and speech-to-text flow against the
 * Channel SDK. SDK callbacks are fired with answer(), and results reach the game as JSON array
 * payloads of NativeDefine.EVENT_SPEECH_MANAGER_ events, chiefly FN_RETURN.
 */
package com.zero.manager.speech;

import static com.ssjj.fnsdk.core.Channel.answer;
import static com.ssjj.fnsdk.core.Channel.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsanex.union.GameCase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SpeechManagerTest extends GameCase {

	private static final String EVENT = "NativeDefine.EVENT_SPEECH_MANAGER_";

	@Test
	public void talkPlayAndDownloadReachTheSdk() {
		start("1");
		// Recordings and downloads go under UnityVoice in the external cache dir; startTalk
		// records to amrFile.amr there with a 30000 ms timeout.
		String voice = activity.getExternalCacheDir() + "/UnityVoice/";
		call("SpeechManager.setOauthData", "tok");
		assertEquals(Arrays.asList("invoke(startRecordVoice, {savePath=" + voice + "amrFile.amr, timeOutMs=30000, "
				+ "getAmplitudePeriod=100, amplitudeMaxLevel=10})"), sdkCalls("SpeechManager.startTalk", "r1", "s1"));
		call("SpeechManager.stopTalk");
		call("SpeechManager.cancelTalk");
		call("SpeechManager.playVoice", "/v.amr");
		call("SpeechManager.stopVoice");
		assertEquals(Arrays.asList("invoke(downloadVoice, {serverId=s1, vcode=v1, savePath=" + voice + "a.mp3})"),
				sdkCalls("SpeechManager.downloadMP3", "s1", "v1", "a.mp3"));
		// downloadMP3 answers true to the caller, while the SDK's result arrives separately as an
		// FN_RETURN event.
		assertEquals("true", call("SpeechManager.downloadMP3", "s1", "v1", "a.mp3"));
		assertEquals("", call("SpeechManager.getResultString"));
		assertTrue(sdk().contains("setOauthData(tok)"));
		assertEquals(Arrays.asList("[1]"), events(EVENT + "STARTTALK_CALLBACK"));
		assertEquals(Arrays.asList("[1]"), events(EVENT + "STOPTALK_CALLBACK"));
		assertEquals(Arrays.asList("[1]"), events(EVENT + "CANCELTALK_CALLBACK"));
		// FN_RETURN arrays hold type, code, text and extra. Play and stop come as type 3 with
		// codes 1 and 3; each download comes as type 1 with the SDK message and the vcode last.
		assertEquals(Arrays.asList("[3,1,\"\",\"\"]", "[3,3,\"\",\"\"]", "[1,1,\"downloadVoice needs the channel's online service\",\"v1\"]",
				"[1,1,\"downloadVoice needs the channel's online service\",\"v1\"]"), events(EVENT + "FN_RETURN"));
	}

	@Test
	public void recorderEventsUploadAndTurnSpeechToText() {
		start("1");
		call("SpeechManager.startTalk", "r1", "s1");
		// Amplitude and level become VOLUME_CHANGED [5,2]. Code 12 ends a recording with its
		// duration and path as type 2 code 0, and code 15 ends one at the time limit as type 2
		// code 3. After each, the idle looper runs an upload of amrFile.amr.
		answer("setCallbackRecordVoice", 11, "", params("amplitude", 5, "amplitudeLevel", 2));
		answer("setCallbackRecordVoice", 12, "", params("savePath", "/rec.amr", "duration", 3));
		idle();
		answer("setCallbackRecordVoice", 15, "", params("savePath", "/rec.amr", "duration", 30, "maxTime", 30));
		// The first upload fails with the SDK's message; this one succeeds as FN_RETURN type 0
		// with vcode v9, and the recognised text "hello" then lands in IFLYTEK_RETURN and
		// getResultString.
		answer("uploadVoice", 0, "", params("vcode", "v9"));
		idle();
		answer("baiduSpeechToText", 0, "", params("text", "hello"));
		call("SpeechManager.cancelTalk");
		answer("cancelRecordVoice", 0, "", params());
		call("SpeechManager.downloadMP3", "s1", "v1", "a.mp3");
		answer("downloadVoice", 0, "", params("savePath", "/d.mp3"));
		assertEquals(Arrays.asList("[5,2]"), events(EVENT + "VOLUME_CHANGED"));
		String upload = "invoke(uploadVoice, {roleId=r1, serverId=s1, voicePath=" + activity.getExternalCacheDir() + "/UnityVoice/amrFile.amr})";
		assertEquals(2, Collections.frequency(sdk(), upload));
		assertEquals(Arrays.asList("[2,0,\"3\",\"\\/rec.amr\"]", "[0,1,\"uploadVoice needs the channel's online service\",\"error\"]",
				"[2,3,\"30\",\"\\/rec.amr\"]", "[0,0,\"v9\",\"success\"]"), events(EVENT + "FN_RETURN").subList(0, 4));
		assertEquals("[1,0,\"\\/d.mp3\",\"v1\"]", events(EVENT + "FN_RETURN").get(events(EVENT + "FN_RETURN").size() - 1));
		assertEquals(Arrays.asList("[\"v9\",\"error\"]", "[\"v9\",\"hello\"]"), events(EVENT + "IFLYTEK_RETURN"));
		assertEquals("hello", call("SpeechManager.getResultString"));
		// cancelTalk sends [1] when called and [0] once the SDK answers the cancel with code 0.
		assertEquals(Arrays.asList("[1]", "[0]"), events(EVENT + "CANCELTALK_CALLBACK"));
	}
}
