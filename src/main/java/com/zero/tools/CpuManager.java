package com.zero.tools;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads the CPU from the device's files: cpu0's frequencies in kHz, and the name in /proc/cpuinfo.
 * Each answers "N/A" where the file can't be read or doesn't hold the value.
 */
public class CpuManager {

    private static final String CPU0 = "/sys/devices/system/cpu/cpu0/cpufreq/";

    public static String getMaxCpuFreq() {
        return readLine(CPU0 + "cpuinfo_max_freq");
    }

    public static String getMinCpuFreq() {
        return readLine(CPU0 + "cpuinfo_min_freq");
    }

    public static String getCurCpuFreq() {
        return readLine(CPU0 + "scaling_cur_freq");
    }

    /**
     * The "Hardware" line names an Android phone's chip; a PC's /proc/cpuinfo has "model name".
     */
    public static String getCpuName() {
        String modelName = "N/A";
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] pair = line.split(":", 2);
                if (pair.length == 2 && pair[0].trim().equals("Hardware")) {
                    return pair[1].trim();
                }
                if (pair.length == 2 && pair[0].trim().equals("model name") && modelName.equals("N/A")) {
                    modelName = pair[1].trim();
                }
            }
        } catch (Exception e) {
        }
        return modelName;
    }

    private static String readLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "N/A" : line.trim();
        } catch (Exception e) {
            return "N/A";
        }
    }
}
