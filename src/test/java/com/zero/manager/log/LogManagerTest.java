/*
 * Checks how LogManager's game log calls turn into SDK calls for each channel pid. The home
 * channel "1" makes only the base log* calls. Each other pid adds its own special invoke calls,
 * and these lists are compared in call order. When a call gets too few arguments, it must produce
 * no SDK call and no failure.
 */
package com.zero.manager.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solsanex.union.GameCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LogManagerTest extends GameCase {

	/**
	 * Expected result when a call should reach no SDK method.
	 */
	private static final List<String> NONE = Collections.emptyList();

	@Test
	public void gameLogsReachTheSdk() {
		start("1");
		assertEquals(Arrays.asList("logLoginFinish(u1)"), sdkCalls("LogManager.loginFinish", "u1"));
		assertEquals(Arrays.asList("logSelectServer(5, Alice, s1)"), sdkCalls("LogManager.selectServer", "5", "Alice", "s1"));
		assertEquals(Arrays.asList("logCreateRole(r1, Alice, s1, One)"), sdkCalls("LogManager.createRole", "r1", "Alice", "s1", "One"));
		assertEquals(Arrays.asList("logEnterGame(r1, Alice, 5, s1, One)"),
				sdkCalls("LogManager.enterGame", "r1", "Alice", "5", "s1", "One"));
		assertEquals(Arrays.asList("logRoleLevel(6, s1)"), sdkCalls("LogManager.roleLevelUp", "6", "s1"));
		// the home channel has no platform logs
		assertEquals(NONE, sdkCalls("LogManager.finishGuide"));
		assertEquals(NONE, sdkCalls("LogManager.paySuccess", "9.99", "x", "o1"));
		assertEquals(NONE, sdkCalls("LogManager.logHK", "e1"));
		assertEquals(NONE, sdkCalls("LogManager.clickEnterGame"));
	}

	/** The platform logs that each platform adds, the first of HK, Korea, JP and EN that matches. */
	@Test
	public void eachPlatformAddsItsOwnLogs() {
		// Expected platform calls, shared between pids, so that each row below only picks which
		// ones a pid makes and in what order.
		String server = "special invoke(hw_api_loginServerLog, {hw_param_log_serverId=s1})";
		String roleName = "special invoke(hw_api_logRoleLoginLog, {hw_param_log_roleName=Alice})";
		String role = "special invoke(hw_api_logRoleLoginLog, {hw_param_log_roleName=Alice, hw_param_log_roleId=r1})";
		String guide = "special invoke(hw_api_logFinishGuide, null)";
		String money = "special invoke(hw_api_logPaySuccess, {hw_param_log_money=9.99})";
		String order = "special invoke(hw_api_logPaySuccess, {hw_param_log_money=9.99, hw_param_order_id=o1})";
		String logEvent = "special invoke(hw_api_logEventLog, {hw_param_logEventName=e1})";
		String event = "special invoke(hw_api_eventLog, {hw_param_log_eventName=e1})";
		String game = "invoke(logGameEvent, {event=e1, event_value=1})";
		String click = "special invoke(hw_api_logClickEnterLog, null)";
		// Each row is a pid followed by the platform calls it must make for the six log calls
		// below, in order. For example, 20003 makes no guide call and sends the order id with the
		// money, while 2001 sends only the money and only the role name.
		String[][] platforms = {
				{"2001", server, roleName, guide, money, logEvent, game, click},
				{"3001", server, role, guide, order, event, game},
				{"20003", server, role, order, logEvent, game, click},
				{"4001", server, role, guide, order, event, game},
				{"4014", server, role, guide, order, event, game}};
		for (String[] platform : platforms) {
			start(platform[0]);
			List<String> logs = new ArrayList<String>();
			logs.addAll(sdkCalls("LogManager.selectServer", "5", "Alice", "s1"));
			logs.addAll(sdkCalls("LogManager.enterGame", "r1", "Alice", "5", "s1", "One"));
			logs.addAll(sdkCalls("LogManager.finishGuide"));
			logs.addAll(sdkCalls("LogManager.paySuccess", "9.99", "x", "o1"));
			logs.addAll(sdkCalls("LogManager.logHK", "e1"));
			logs.addAll(sdkCalls("LogManager.clickEnterGame"));
			// Drops the base calls, whose names start with "log", so only the platform calls are
			// compared. The logGameEvent entry starts with "invoke" and so stays in the list.
			logs.removeIf(line -> line.startsWith("log"));
			// The pid is the assertion message, so a failure names the platform whose list
			// differs.
			assertEquals(platform[0], Arrays.asList(platform).subList(1, platform.length), logs);
		}
	}

	@Test
	public void shortArgumentsSendNothing() {
		// the home channel reads logHK's argument only for a platform
		start("1");
		call("LogManager.logHK");
		assertFalse(String.join("\n", logs("Zero")).contains("failed"));
		// On 20003 each log call gets one argument fewer than it reads, and it must send nothing
		// rather than a partial call.
		start("20003");
		assertEquals(NONE, sdkCalls("LogManager.selectServer", "5", "Alice"));
		assertEquals(NONE, sdkCalls("LogManager.enterGame", "r1", "Alice", "5", "s1"));
		assertEquals(NONE, sdkCalls("LogManager.paySuccess", "9.99", "x"));
		assertEquals(NONE, sdkCalls("LogManager.logHK"));
	}
}
