package com.vc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the version of the embedding package.
 */
public class PackageHelper {

    /**
     * Number of dot-separated blocks in the full version form ("1.2.3.4").
     */
    private static final int FULL_VERSION_BLOCKS = 4;

    private PackageHelper() {
    }

    /**
     * @param fullForm true for the four-block numeric form "a.b.c.d" that version checks compare
     *                 (each block is the leading digits of the versionName block, missing blocks
     *                 are 0 and extra ones dropped); false for the versionName as declared
     * @return the version; "" (or "0.0.0.0" in full form) when the package declares none
     */
    public static String getVersionName(Context context, boolean fullForm) {
        String versionName = null;
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = null;
            }
        }
        if (versionName == null) {
            versionName = "";
        }
        return fullForm ? toFullForm(versionName) : versionName;
    }

    private static String toFullForm(String versionName) {
        String[] blocks = versionName.split("\\.");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < FULL_VERSION_BLOCKS; i++) {
            if (i > 0) {
                sb.append('.');
            }
            String digits = "";
            if (i < blocks.length) {
                String block = blocks[i].trim();
                int end = 0;
                while (end < block.length() && Character.isDigit(block.charAt(end))) {
                    end++;
                }
                digits = block.substring(0, end);
            }
            sb.append(digits.isEmpty() ? "0" : digits.replaceFirst("^0+(?=\\d)", ""));
        }
        return sb.toString();
    }
}
