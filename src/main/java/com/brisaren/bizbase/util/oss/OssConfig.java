package com.brisaren.bizbase.util.oss;

/**
 * Oss client配置常亮类
 */
public class OssConfig {

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static int maxSize = 5 * 1024 * 1024;  //5m

    /**
     * 获取最大限定的图片大小
     */
    public static int getMaxSize() {
        return maxSize;
    }
}
