/*
 * Copies a named map style file from the app assets into internal storage and returns where it was
 * written. The asset customConfigdir/<styleName>.sty is read into memory whole. Any existing file
 * of that name is deleted, then the bytes are written to the files directory.
 */
package com.zenlanex.ipexplore.home.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CustomStyleLoader {
    /**
     * 获取自定义样式文件
     */
    public static String copyStyleFile(Context context, String styleName) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String fileName = styleName + ".sty";
        String dir = null;
        try {
            inputStream = context.getAssets().open("customConfigdir/" + fileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            dir = context.getFilesDir().getAbsolutePath();
            File file = new File(dir + "/" + fileName);
            // Deleting first means each call replaces the stored copy with the asset's current
            // contents.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                // Null is returned only when closing a stream fails.
                return null;
            }
        }
        return dir + "/" + fileName;
    }
}
