/*
 * Installs itself as the process-wide default uncaught exception handler, keeping whichever
 * handler was installed before so each crash can be passed on. On a crash it hands the throwable
 * to BaseApplication.mapManager when that is set, logs the message, waits three seconds, then
 * delegates to the previous handler. getInstance lazily creates one shared instance, and init must
 * run before any crash for the chaining to happen.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.zenlanex.baidumap.SdkInitHelper;
import com.zenlanex.ipexplore.app.BaseApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 *
 * 出现未捕获异常信息的时候处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;  
      
    private static CrashHandler instance;  

    public static CrashHandler getInstance (){  
        if (instance == null)  
            instance = new CrashHandler();  
        return instance;  
    }  

    private boolean handleException (final Throwable ex ){    
        if(ex == null) return false;  
        final StringWriter sWriter = new StringWriter();
        final PrintWriter pwriter = new PrintWriter(sWriter);
        ex.printStackTrace(pwriter);
        Throwable cause = ex.getCause();
        while (cause != null){
            cause.printStackTrace(pwriter);
            cause = cause.getCause();
        }
        pwriter.close();
        final String errMsg = sWriter.toString();
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        return true;  
    }

    @Override  
    public void uncaughtException(Thread thread, Throwable ex){
            //百度地图崩溃上报
            try {
                // Any exception from reporting, logging or the three-second sleep is swallowed, so
                // the crash still reaches the previous handler.
                SdkInitHelper mapManager = BaseApplication.mapManager;
                if (mapManager != null)
                    mapManager.reportException(ex);

                Log.e("全局异常",ex.getMessage());
                Thread.sleep(3000);
            } catch (Exception e) {
            }

            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
    }

    public void init (Context context){
        this.context = context;  
        // Must be read before setDefaultUncaughtExceptionHandler replaces it, or the previous
        // handler would be lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);  
    }

}
