package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * <p>
 * 文件描述：动态解析路径用户接口<br>
 */
public interface PathResolver {
    /**
     * 路径动态解析
     * @param originPath 原始路径
     * @return 解析后的路径
     */
    String resolve(String originPath);
}
