package vn.com.cyretro.amisrecuitment.common;

import java.io.File;

/**
 * Tiện ích file
 */
public class FileUtils {

    /**
     * File tồn tại, là file thường và có dữ liệu
     */
    public static boolean isFileExist(File file) {
        try {
            return file != null && file.exists() && file.isFile() && file.length() > 0;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }
}
