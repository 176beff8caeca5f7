package com.ys7.sdk.devops.files.pack;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件打包管理类
 */
public class PackFilesManager {

    /**
     * A single thread runs the asynchronous jobs one at a time, in the order they were submitted,
     * so they never write to tempDir at the same time.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private PackFilesManager() {

    }

    /**
     * 异步打包文件
     *
     * @param sandboxPaths 沙盒文件相对路径（相对应用数据目录）
     * @param sdcardPaths  sdcard文件相对路径（相对外部存储应用目录）
     * @param listener     异步监听
     */
    public static void packAsync(List<String> sandboxPaths, List<String> sdcardPaths, PackResultListener listener) {
        executor.submit(new PackRunnable(sandboxPaths, sdcardPaths, listener));
    }

    /**
     * 同步打包文件
     *
     * @param sandboxPaths 沙盒文件相对路径（相对应用数据目录）
     * @param sdcardPaths  sdcard文件相对路径（相对外部存储应用目录）
     * @param listener     同步监听
     */
    public static void packSync(List<String> sandboxPaths, List<String> sdcardPaths, PackResultListener listener) {
        // Runs on the caller's thread, so the listener has been called before this method returns.
        new PackRunnable(sandboxPaths, sdcardPaths, listener).run();
    }

    /**
     * 打包完成监听
     */
    public interface PackResultListener {

        /**
         * 打包成功
         *
         * @param filePath 最后文件路径地址
         */
        void onSuccess(String filePath);

        /**
         * 打包失败
         *
         * @param msg 消息
         */
        void onFail(String msg);
    }
}
