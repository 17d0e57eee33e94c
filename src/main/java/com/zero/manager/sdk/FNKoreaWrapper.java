/*
 * Reports whether FNInfo's raw platform id equals FNApiKorea.FN_PLAT_KR, "3001", logging both
 * values as warnings before comparing.
 */
package com.zero.manager.sdk;

import com.ssjj.fnsdk.core.FNInfo;
import com.zero.tools.ZLogger;

public class FNKoreaWrapper {

    /**
     * FNPid : 3001
     */
    public static boolean isTargetPlatform() {
        String fn_pid = FNInfo.getRawFNPid();

        ZLogger.Warning("fn_pid " + fn_pid);

        ZLogger.Warning("FN_PLAT_KR " + FNApiKorea.FN_PLAT_KR);

        return fn_pid.equals(FNApiKorea.FN_PLAT_KR);
    }
}
