package unnamed;

/**
 * 常量
 */
public class Constants {
    //本地图片地址前缀
    public static final String IMAGE_URL_PREFIX = "file://";
}
