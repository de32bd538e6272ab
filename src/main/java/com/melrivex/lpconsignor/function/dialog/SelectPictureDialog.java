/*
 * A bottom-anchored dialog with two action buttons, a cancel button and an optional title, whose
 * clicks are all passed to one OnCallbackListener. Every constructor calls init, which inflates
 * the layout, binds the views and sizes the window, so the views exist before any setter runs. The
 * static factories build a dialog and wire a listener that dismisses it and then opens the camera,
 * the picture picker or the video picker. Each of these goes to the fragment when one is given and
 * to the activity otherwise. The factories do not show the dialog, so the caller must call show()
 * on the returned instance.
 */
package com.melrivex.lpconsignor.function.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.valbeto.frame.base.utils.ScreenUtils;
import com.valbeto.frame.base.utils.StringUtils;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.manager.CameraManager;
import com.melrivex.lpconsignor.manager.CropRatio;

import java.lang.ref.WeakReference;

/**
 * 底部弹窗，用于拍照、选择图片或视频
 */
public class SelectPictureDialog extends Dialog {


    final String TAG = SelectPictureDialog.class.toString();

    /**
     * Receives clicks in layout order: first action, second action, cancel. The dialog never
     * dismisses itself on a click, so each implementation decides whether to call dismiss().
     */
    public interface OnCallbackListener {
        void onFirstBtnClick();

        void onSecondBtnClick();

        void onLastBtnClick();
    }


    protected TextView mFirstBtn;
    protected TextView mSecondBtn;
    protected TextView mBottomBtn;
    protected TextView mTitle;

    /**
     * Custom labels for the two action buttons; null or empty keeps the text from the layout.
     */
    private String mFristBtnText = null;
    private String mSecondBtnText = null;
    private OnCallbackListener mOnCallbackListener;
    /**
     * When false, onBackPressed swallows the back key and the dialog stays open; cancelling by a
     * touch outside is set separately through setCanceledOnTouchOutside.
     */
    private boolean mOnBackPressedNormal = true;

    /**
     * Leaves both labels null, so the buttons keep their layout text.
     */
    public SelectPictureDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    /**
     * The labels must be assigned before init(), because initViews reads them only once, when the
     * views are bound; setting the fields later would not change the buttons.
     */
    public SelectPictureDialog(Context context, int theme, @StringRes int firstBtnText, @StringRes int secondBtnText) {
        super(context, theme);
        mFristBtnText = getContext().getString(firstBtnText);
        mSecondBtnText = getContext().getString(secondBtnText);
        init();
    }

    public SelectPictureDialog(Context context, int theme, String firstBtnText, String secondBtnText) {
        super(context, theme);
        mFristBtnText = firstBtnText;
        mSecondBtnText = secondBtnText;
        init();
    }


    @Override
    public void onBackPressed() {
        if (mOnBackPressedNormal) {
            super.onBackPressed();
        }
    }

    /**
     * Shared by every instance. showCameraAndPhoto overwrites it and its album callback reads it
     * at click time, so the limit applied is the one from the latest showCameraAndPhoto call.
     */
    public static int maxSelectNum = 9;


    public static SelectPictureDialog showCameraAndPhoto(
            final Activity activity,
            final Fragment fragment,
            final int maxSelectNum,
            final CropRatio cropRatio) {

        // Takes the fragment's context when a fragment is passed and the activity otherwise.
        WeakReference<Context> weakReference = fragment == null ? new WeakReference<>(activity) : new WeakReference(fragment.getContext());
        // The first button becomes the camera action and the second the album action.
        final SelectPictureDialog selectPictureDialog = new SelectPictureDialog(weakReference.get(), R.style.dialog_select_picture, StringUtils.INSTANCE.getString(R.string.camera), StringUtils.INSTANCE.getString(R.string.album));
        selectPictureDialog.setCanceledOnTouchOutside(true);
        SelectPictureDialog.maxSelectNum = maxSelectNum;
        selectPictureDialog.setOnCallbackListener(new OnCallbackListener() {
            @Override
            public void onFirstBtnClick() {
                // Each callback dismisses the dialog first and then starts the chosen screen.
                selectPictureDialog.dismiss();
                startCamera(activity, fragment, cropRatio);
            }

            @Override
            public void onSecondBtnClick() {
                selectPictureDialog.dismiss();
                addPic(activity, fragment, SelectPictureDialog.maxSelectNum, cropRatio);
            }

            @Override
            public void onLastBtnClick() {
                selectPictureDialog.dismiss();
            }
        });

        return selectPictureDialog;
    }


    /**
     * 选择 视频 和 照片
     */
    public static SelectPictureDialog showVedioAndPhoto(
            final Activity activity,
            final Fragment fragment,
            final int maxSelectNum) {
        // The activity is read through this reference at click time, and the callbacks pass on
        // whatever get() returns then.
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);

        // This constructor keeps the layout's button texts; here the first button picks pictures
        // and the second picks videos.
        final SelectPictureDialog selectPictureDialog = new SelectPictureDialog(activity, R.style.dialog_select_picture);
        selectPictureDialog.setCanceledOnTouchOutside(true);
        selectPictureDialog.setOnCallbackListener(new OnCallbackListener() {
            @Override
            public void onFirstBtnClick() {
                selectPictureDialog.dismiss();
                //添加图片
                addPic(weakReference.get(), fragment, maxSelectNum, CropRatio.NO_CROP);
            }

            @Override
            public void onSecondBtnClick() {
                selectPictureDialog.dismiss();
                // At most one video, whatever maxSelectNum was passed.
                addVideo(weakReference.get(), fragment, 1);
            }

            @Override
            public void onLastBtnClick() {
                selectPictureDialog.dismiss();
            }
        });

        return selectPictureDialog;
    }


    /**
     * 添加 图片
     */
    private static void addPic(Activity activity, Fragment fragment, int maxSelectNum, CropRatio cropRatio) {
        // CameraManager is given the fragment when one exists and the activity otherwise.
        if (fragment == null) CameraManager.INSTANCE.openSelectPicture(activity, maxSelectNum, cropRatio);
        else CameraManager.INSTANCE.openSelectPicture(fragment, maxSelectNum, cropRatio);
    }


    /**
     * 添加 视频
     */
    private static void addVideo(Activity activity, Fragment fragment, int maxSelectNum) {

        // Opens the gallery for videos only, with compression on, and delivers the selection under
        // request code 2 to the fragment if given, else to the activity.
        if (fragment == null) {


            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(maxSelectNum)
                    .compress(true)
                    .forResult(2);
        } else {

            PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(maxSelectNum)
                    .compress(true)
                    .forResult(2);
        }
    }


    private static void startCamera(Activity activity, Fragment fragment, CropRatio cropRatio) {
        // Same fragment-first choice as addPic.
        if (fragment == null)
            CameraManager.INSTANCE.openCamera(activity, cropRatio);
        else
            CameraManager.INSTANCE.openCamera(fragment, cropRatio);
    }


    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        mOnCallbackListener = onCallbackListener;
    }

    public void setOnBackPressedNormal(boolean mOnBackPressedNormal) {
        this.mOnBackPressedNormal = mOnBackPressedNormal;
    }

    /**
     * Shows the title above the buttons; without a call the title line stays hidden.
     */
    public void setTitle(String title) {
        // mTitle is bound by init in every constructor. This method overloads
        // Dialog.setTitle(CharSequence), so only String arguments reach it.
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    private void init() {
        // The layout is inflated with a null parent, so the root's layout params from the XML are
        // not applied, and the window attributes set below size the dialog.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_select_picture, null);
        initViews(view);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width from ScreenUtils; with bottom gravity the dialog spans the bottom
        // edge.
        lp.width = (int) ScreenUtils.INSTANCE.getScreenWidth(dialogWindow.getContext());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.translate_from_bottom_anim);
        // Keeps the soft keyboard hidden on open and pans rather than resizes if it appears.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initViews(View view) {
        // The first action button is the view with id dialog_select_middle_btn and the second is
        // dialog_select_bottom_btn.
        mFirstBtn = (TextView) view.findViewById(R.id.dialog_select_middle_btn);
        mSecondBtn = (TextView) view.findViewById(R.id.dialog_select_bottom_btn);
        mBottomBtn = (TextView) view.findViewById(R.id.dialog_select_picture_cancel);
        mTitle = (TextView) view.findViewById(R.id.dialog_select_picture_title);

        // An empty or null label leaves the layout's text in place.
        if (!TextUtils.isEmpty(mFristBtnText))
            mFirstBtn.setText(mFristBtnText);

        if (!TextUtils.isEmpty(mSecondBtnText))
            mSecondBtn.setText(mSecondBtnText);

        mFirstBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener these buttons do nothing, the cancel button included.
                if (mOnCallbackListener != null)
                    mOnCallbackListener.onFirstBtnClick();
            }
        });

        mSecondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCallbackListener != null)
                    mOnCallbackListener.onSecondBtnClick();
            }
        });
        mBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCallbackListener != null)
                    mOnCallbackListener.onLastBtnClick();
            }
        });
    }
}
