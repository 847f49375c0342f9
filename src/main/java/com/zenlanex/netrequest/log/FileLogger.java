/*
 * Configures XLog globally with a caller-given tag. It always prints to logcat, and also to one
 * fixed-name file, but only when both external storage read and write permissions are granted. The
 * file sits in a folder named after the app package under the external storage root, and
 * getLogFilePath returns its full path. A lazily created shared instance is the entry point, and
 * writeLog rebuilds the whole configuration on each call.
 */
package com.zenlanex.netrequest.log;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import backup.LimitedNumberSizeBackupStrategy;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import com.zenlanex.netrequest.NetRequestConfig;

import zalviria.LegacyFlattener;

import java.io.File;

/**
 * 文件日志
 */
public class FileLogger {

    /**
     * sdcard根路径
     */
    private static final String EXTERNAL_ROOT = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * 日志目录
     */
    private static final String LOG_DIR = "log";

    /**
     * 日志目录路径
     */
    private static final String LOG_PATH =
            EXTERNAL_ROOT + File.separator + NetRequestConfig.getContext().getPackageName();

    private static FileLogger instance;

    public static FileLogger getInstance() {
        if (instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }

    /**
     * Matches the file FilePrinter writes, since its folder is LOG_PATH and the name generator
     * always returns LOG_DIR.
     */
    public String getLogFilePath() {
        return LOG_PATH + File.separator + LOG_DIR;
    }

    /**
     * 初始化日志输出，content 作为日志标签；有存储权限时同时输出到文件
     */
    public void writeLog(String content) {
        // Creates the package folder that FilePrinter is later given as its folder.
        File logFileDir = new File(LOG_PATH);
        // generate log output path
        if (!logFileDir.exists()) {
            logFileDir.mkdirs();
        }

        LogConfiguration logConfig = new LogConfiguration.Builder().tag(content).build();

        AndroidPrinter logPrinter = new AndroidPrinter(true);

        // Ignores level and timestamp and reports itself as not changeable, so every record goes
        // to the same file, named log.
        FileNameGenerator fileNameGenerator = new FileNameGenerator() {
            @Override
            public boolean isFileNameChangeable() {
                return false;
            }

            @Override
            public String generateFileName(int logLevel, long timestamp) {
                return LOG_DIR;
            }
        };

        FilePrinter filePrinter;
        if (ContextCompat.checkSelfPermission(NetRequestConfig.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NetRequestConfig.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            filePrinter = new FilePrinter.Builder(LOG_PATH)
                    .fileNameGenerator(fileNameGenerator)
                    .flattener(new LegacyFlattener())
                    .backupStrategy(new LimitedNumberSizeBackupStrategy(1048576L))
                    .build();
            XLog.init(logConfig,
                    logPrinter,
                    filePrinter);
        } else {
            // Without both permissions, records reach logcat only.
            XLog.init(logConfig,
                    logPrinter);
        }


    }
}
