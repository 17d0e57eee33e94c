/*
 * Reports whether FNInfo's raw platform id equals FNApiJP.FN_PLAT_JP, "20003".
 */
package com.zero.manager.sdk;

import com.ssjj.fnsdk.core.FNInfo;

public class FNJPWrapper {

    /**
     * FNPid : 20003
     */
    public static boolean isTargetPlatform() {
        String fn_pid = FNInfo.getRawFNPid();
        return fn_pid.equals(FNApiJP.FN_PLAT_JP);
    }

}
