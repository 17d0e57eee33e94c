/*
 * Reports whether the raw platform id equals, as a string, either overseas platform id in FNApiEN.
 */
package com.zero.manager.sdk;

import com.ssjj.fnsdk.core.FNInfo;

public class FNENWrapper {

    public static boolean isTargetPlatform(){
        if (FNInfo.getRawFNPid().equals(FNApiEN.FN_PLAT_EN) || FNInfo.getRawFNPid().equals(FNApiEN.FN_PLAT_HW_EN)) {
            return true;
        }
        return false;
    }
}
