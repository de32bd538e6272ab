// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), whose served 1.1.9 lacks BGAPhotoPreviewActivity.IntentBuilder: only the members this project calls.
package cn.bingoogolapple.photopicker.activity;

import android.content.Intent;

import java.util.ArrayList;

/** Only the reader of the photos kept in the picker preview's result. */
public final class BGAPhotoPickerPreviewActivity {

    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    private BGAPhotoPickerPreviewActivity() {
    }

    /** The photos kept, from the data of onActivityResult; empty when there is none. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos != null ? photos : new ArrayList<String>();
    }
}
