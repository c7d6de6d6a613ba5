package unnamed;

/**
 * 路径常量
 */
public class PathConstants {
    //本地文件地址前缀
    public static final String FILE_PREFIX = "file://";
}
