// Stand-in for PictureSelector (com.luck.picture.lib), which is not served here: only the members this project calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers a pick without camera or gallery screens: the camera gives the newest picture or video
 * on the device, the gallery the newest ones up to maxSelectNum. It looks in the camera output
 * folder, the app's own Pictures/Movies/DCIM folders and the shared Pictures/Movies/DCIM folders,
 * then finishes at once with RESULT_OK and the files, or RESULT_CANCELED when there are none.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "mime_type";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX_SELECT_NUM = "max_select_num";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_OUTPUT_CAMERA_PATH = "output_camera_path";

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".mov"};
    private static final int MAX_DEPTH = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean video = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        int count = intent.getBooleanExtra(EXTRA_CAMERA, false) ? 1 : intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        // Only pictures are compressed; the stand-in does not re-encode, so the copy is the file.
        boolean compress = intent.getBooleanExtra(EXTRA_COMPRESS, false) && !video;

        ArrayList<LocalMedia> result = new ArrayList<>();
        // The library lists media through MediaStore, but here only these folders are walked,
        // three levels deep, so pictures and videos stored elsewhere on the device are never
        // offered.
        for (File file : newestFiles(folders(video, intent.getStringExtra(EXTRA_OUTPUT_CAMERA_PATH)), video, count)) {
            String path = file.getAbsolutePath();
            result.add(new LocalMedia(path, compress ? path : null, compress));
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        }
        finish();
    }

    private List<File> folders(boolean video, String outputCameraPath) {
        List<File> folders = new ArrayList<>();
        if (!TextUtils.isEmpty(outputCameraPath)) {
            folders.add(new File(outputCameraPath));
        }
        String media = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        folders.add(getExternalFilesDir(media));
        folders.add(getExternalFilesDir(Environment.DIRECTORY_DCIM));
        folders.add(Environment.getExternalStoragePublicDirectory(media));
        folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        return folders;
    }

    /** The newest count files of the kind asked for, newest first. */
    private static List<File> newestFiles(List<File> folders, boolean video, int count) {
        Map<String, File> found = new LinkedHashMap<>();
        for (File folder : folders) {
            collect(folder, video ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS, found, 0);
        }
        List<File> files = new ArrayList<>(found.values());
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files.subList(0, Math.min(Math.max(count, 0), files.size()));
    }

    private static void collect(File folder, String[] extensions, Map<String, File> found, int depth) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collect(child, extensions, found, depth + 1);
                }
            } else if (hasExtension(child.getName(), extensions) && child.length() > 0) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    private static boolean hasExtension(String name, String[] extensions) {
        String lower = name.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
