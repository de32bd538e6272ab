// Stand-in for PictureSelector (com.luck.picture.lib), which is not served here: only the members this project calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the project checks for picked pictures. */
    public static final int CHOOSE_REQUEST = 188;
    /** Result extra holding the chosen LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
