/*
 * Reports whether FNInfo's raw platform id equals FNApiHK.FN_PLAT_HK, "2001".
 */
package com.zero.manager.sdk;

import com.ssjj.fnsdk.core.FNInfo;

public class FNHKWrapper {

    /**
     * FNPid : 2001
     */
    public static boolean isTargetPlatform() {
        String fn_pid = FNInfo.getRawFNPid();
        return fn_pid.equals(FNApiHK.FN_PLAT_HK);
    }

}
