/*
 * Null-safe existence check: a null path gives false instead of throwing.
 */
package unnamed;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }
}
