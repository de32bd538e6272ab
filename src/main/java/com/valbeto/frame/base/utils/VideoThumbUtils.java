/*
 * Extracts a small thumbnail frame from a video file, writes it as a JPEG at quality 100 beside
 * the video, and returns that JPEG's absolute path. It returns an empty string when no frame can
 * be made or writing fails.
 */
package com.valbeto.frame.base.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoThumbUtils {
    public static String saveBitmap(File file) {
        //得到缩略图
        Bitmap bm = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bm == null) {
            return "";
        }
        File saveFile = null;
        try {
                // The suffix is appended to the full name, so clip.mp4 yields clip.mp4.jpg, and
                // any existing file at that path is overwritten.
                saveFile=new File(file.getParentFile().getPath()+"/"+file.getName()+".jpg");
            if (!saveFile.exists()) {
                saveFile.getParentFile().mkdirs();
                saveFile.createNewFile();
            }
            FileOutputStream fileOutputStream=new FileOutputStream(saveFile);
            bm.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return saveFile.getAbsolutePath();
    }
}
