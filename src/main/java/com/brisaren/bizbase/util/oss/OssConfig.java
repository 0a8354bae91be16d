/*
 * Static storage settings, each read again on every call: a size cap, the endpoint, the public and
 * private bucket names, and the object URL prefix. Each can be overridden with a Java system
 * property.
 */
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

    /**
     * 存储服务地址：系统属性 bc.oss.url（测试指向本机的替身存储服务）优先
     */
    public static String getEndpoint() {
        return System.getProperty("bc.oss.url", "https://oss-cn-beijing.aliyuncs.com");
    }

    /**
     * 公共空间名称（系统属性 bc.oss.bucket 可改）
     */
    public static String getPublicBucket() {
        return System.getProperty("bc.oss.bucket", "yylm-object");
    }

    /**
     * 私有空间名称（系统属性 bc.oss.privateBucket 可改）
     */
    public static String getPrivateBucket() {
        return System.getProperty("bc.oss.privateBucket", "yylm-private");
    }

    /**
     * 空间内文件的访问地址前缀（以 / 结尾）：设了 bc.oss.url 时为 "<服务地址>/<空间>/"
     */
    public static String getUrlPrefix(String bucket) {
        String url = System.getProperty("bc.oss.url");
        if (url == null) {
            return "http://" + bucket + ".oss-cn-beijing.aliyuncs.com/";
        }
        return (url.endsWith("/") ? url : url + "/") + bucket + "/";
    }
}
