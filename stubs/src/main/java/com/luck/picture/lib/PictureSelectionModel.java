// Stand-in for PictureSelector (com.luck.picture.lib), which is not served here: only the members this project calls.
package com.luck.picture.lib;

import android.content.Intent;

/** The settings of one pick; forResult starts it. */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean compress;
    private String outputCameraPath;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Whether pictures also get a compressed copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Cropping needs an image editor, which the stand-in has not: pictures come back uncropped. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /** The crop ratio; no effect, as pictures are not cropped here. */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    /** Longest recording; no effect, as the stand-in camera returns a file already on the device. */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    /** Recording quality; no effect, as the stand-in camera returns a file already on the device. */
    public PictureSelectionModel videoQuality(int videoQuality) {
        return this;
    }

    /** The folder the camera saves into. */
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    /** Starts the pick; the result reaches onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        intent.putExtra(PictureSelectorActivity.EXTRA_OUTPUT_CAMERA_PATH, outputCameraPath);
        selector.startForResult(intent, requestCode);
    }
}
