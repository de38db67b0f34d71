/*
 * Loads an image from a path passed in the intent, compresses it, shows it, and lets the user open
 * one of seven editing fragments over the picture; each fragment reports back through
 * BitmapEditCallback. A finished edit is pushed onto bitmapHistory, and currentStep indexes the
 * bitmap on screen, so the back and forward buttons walk that list while a new edit drops any
 * states ahead of it. Each time a fragment is opened from scratch, the current bitmap is written
 * to a temporary Uri that is recorded in uriHistory; onDestroy deletes those Uris and recycles
 * every bitmap. Save writes the current bitmap as a PNG and returns its absolute path to the
 * caller.
 */
package com.lantavel.picture_edit;

import callback.BitmapEditCallback;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.BitmapUtils;
import com.lantavel.picture_edit.fragment.AdjustFragment;
import com.lantavel.picture_edit.fragment.CropFragment;
import com.lantavel.picture_edit.fragment.DoodleFragment;
import com.lantavel.picture_edit.fragment.FilterFragment;
import com.lantavel.picture_edit.fragment.MosaicFragment;
import com.lantavel.picture_edit.fragment.TextFragment;
import com.lantavel.picture_edit.fragment.WatermarkFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PictureEditActivity extends FragmentActivity implements View.OnClickListener, BitmapEditCallback {

    /**
     * Used in two ways: onCreate reads the image path from the intent as a plain string under this
     * key, and each fragment receives a Uri of the current bitmap under the same key in its
     * arguments.
     */
    public static final String EXTRA_IMAGE_URI = "EXTRA_PIC_EDIT_IMAGE_URI";
    public static final int PICTURE_EDIT_RESULT = 0x184; // 编辑后的图片

    /**
     * Result extra that carries the absolute path of the saved PNG, set only when saving succeeds.
     */
    public static final String PICTURE_EDIT_PATH = "XY_PICTURE_EDIT_RESULT";
    public static final int PICTURE_EDIT_REQUEST = 0x184; // 编辑后的图片

    /**
     * Boolean intent extras, one per tool; applyToolVisibility shows a tool only when its extra is
     * true, so an absent extra hides that tool.
     */
    public static final String PICTURE_EDIT_ADJUST = "PICTURE_EDIT_ADJUST";
    public static final String PICTURE_EDIT_WATERMARK = "PICTURE_EDIT_WATERMARK";
    public static final String PICTURE_EDIT_MOSAIC = "PICTURE_EDIT_MOSAIC";
    public static final String PICTURE_EDIT_ADDTEXT = "PICTURE_EDIT_ADDTEXT";
    public static final String PICTURE_EDIT_CROP = "PICTURE_EDIT_CROP";
    public static final String PICTURE_EDIT_FILTER = "PICTURE_EDIT_FILTER";
    public static final String PICTURE_EDIT_DOODLE = "PICTURE_EDIT_DOODLE";

    private static final String TAG = "PictureEditActivity";

    /**
     * Set to the activity itself in onCreate and passed to BitmapUtils.bitmapToUri when fragment
     * inputs are written out.
     */
    private Context appContext;

    /**
     * Bitmap shown in pictureView; every path that moves currentStep also sets this to the history
     * entry at that index.
     */
    private Bitmap currentBitmap;
    /**
     * Tool fragment open over the picture, or null while the toolbars are showing; cancel, finish
     * and back use it to know what to hide.
     */
    private Fragment currentFragment;

    /**
     * Undo list: the entry at currentStep is on screen, and the entries after it are states that
     * forward can return to until a new edit truncates them.
     */
    private List<Bitmap> bitmapHistory;
    /**
     * Uris of the compressed source file and of the temporary copies handed to fragments, all
     * deleted in onDestroy.
     */
    private List<Uri> uriHistory;

    private FragmentManager fragmentManager;

    private com.lantavel.picture_edit.fragment.AdjustFragment adjustFragment;

    private com.lantavel.picture_edit.fragment.WatermarkFragment watermarkFragment;

    private MosaicFragment mosaicFragment;

    private DoodleFragment doodleFragment;

    private com.lantavel.picture_edit.fragment.TextFragment textFragment;

    private CropFragment cropFragment;

    private FilterFragment filterFragment;

    private RelativeLayout topContainer;
    private LinearLayout bottomContainer;
    private FrameLayout fragmentContainer;

    private ImageView pictureView;

    private ImageButton cancelButton;
    private ImageButton saveButton;
    private ImageButton backButton;
    private ImageButton forwardButton;

    private ImageButton adjustButton;
    private ImageButton watermarkButton;
    private ImageButton mosaicButton;
    private ImageButton doodleButton;
    private ImageButton textButton;
    private ImageButton cropButton;
    private ImageButton filterButton;
    /**
     * -1 means nothing is loaded yet; the first loaded image moves it to 0.
     */
    private int currentStep = -1;

    /**
     * Path string taken from the intent; loadImage does nothing when it is null.
     */
    String imagePath;

    /**
     * Always builds a fresh crop fragment, so it starts from the current bitmap and not from the
     * state of an earlier session. Doodle, mosaic, watermark and text follow the same pattern.
     */
    private void showCropFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Removing the old instance in the same transaction that adds the new one keeps a single
        // crop fragment in the container.
        if (cropFragment != null) transaction.remove(cropFragment);

        cropFragment = new CropFragment();
        cropFragment.setCallback(this);

        Bundle args = new Bundle();
        // The bitmap reaches the fragment as a Uri of a temporary copy, which insertBitmapUri also
        // records for deletion; before the image loads, currentBitmap is null and this argument is
        // null.
        args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

        cropFragment.setArguments(args);

        transaction.add(R.id.frameLayout, cropFragment);

        currentFragment = cropFragment;

        transaction.commit();

        // The bars stay hidden while the tool is open; hideFragment shows them again.
        setToolbarVisible(false);
    }

    private void showDoodleFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (doodleFragment != null) transaction.remove(doodleFragment);

        doodleFragment = new DoodleFragment();
        doodleFragment.setListener(this);

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

        doodleFragment.setArguments(args);

        transaction.add(R.id.frameLayout, doodleFragment);

        currentFragment = doodleFragment;

        transaction.commit();

        setToolbarVisible(false);
    }

    /**
     * Unlike crop, the filter fragment is created once and reused: only the first opening writes a
     * temporary Uri, and later openings hand the Bitmap over directly and show the hidden
     * instance.
     */
    private void showFilterFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (filterFragment == null) {

            filterFragment = new FilterFragment();
            filterFragment.setListener(this);

            Bundle args = new Bundle();
            args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

            filterFragment.setArguments(args);

            transaction.add(R.id.frameLayout, filterFragment);

        } else {
            // The reused fragment gets the current bitmap so that undo and redo done since its
            // last use are reflected.
            filterFragment.setBitmap(currentBitmap);
            transaction.show(filterFragment);
        }

        currentFragment = filterFragment;

        transaction.commit();

        setToolbarVisible(false);
    }

    private void showFragment(Fragment fragment) {

        setToolbarVisible(false);

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragment == null) {
            transaction.add(R.id.frameLayout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    private void showMosaicFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (mosaicFragment != null) transaction.remove(mosaicFragment);

        mosaicFragment = new MosaicFragment();
        mosaicFragment.setListener(this);

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

        mosaicFragment.setArguments(args);

        transaction.add(R.id.frameLayout, mosaicFragment);

        currentFragment = mosaicFragment;

        transaction.commit();

        setToolbarVisible(false);
    }

    /**
     * 工具栏显隐
     *
     * @param visible 是否显示
     */
    private void setToolbarVisible(boolean visible) {

        if (visible) {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the bars give up their layout space while a tool is
            // open.
            topContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 根据当前bitmap历史记录更新后退 前进按钮状态
     */
    private void updateButtonStates() {

        if (bitmapHistory == null && bitmapHistory.size() == 1) return;

        // With three entries: step 2 disables forward only, step 0 disables back only, and step 1
        // enables both.
        if (currentStep == bitmapHistory.size() - 1) {//到末尾
            forwardButton.setEnabled(false);
            backButton.setEnabled(true);
        } else if (currentStep == 0) {//第一个bitmap
            forwardButton.setEnabled(true);
            backButton.setEnabled(false);
        } else {
            forwardButton.setEnabled(true);
            backButton.setEnabled(true);
        }

        Log.d("dev", "mCurrentStep : " + currentStep + "           mBitmapListsize : " + bitmapHistory.size());
    }

    // 向bitmap历史添加一项记录
    private void addBitmapStep(File file) {

        // Used for the initially loaded image. It appends without truncating and does not call
        // updateButtonStates, so back and forward keep the disabled state set in bindViews.
        currentBitmap = BitmapUtils.decodeFile(file);
        currentStep++;
        bitmapHistory.add(currentBitmap);
        pictureView.setImageBitmap(currentBitmap);

        // The compressed file joins uriHistory, so onDestroy deletes it along with the temporary
        // fragment inputs.
        uriHistory.add(Uri.fromFile(file));

        Log.d("dev", "mCurrentStep : " + currentStep + "           mBitmapListsize : " + bitmapHistory.size());
    }

    /**
     * onDestroy calls this with the application context, and each Uri is passed to
     * BitmapUtils.deleteUri.
     */
    private void deleteUris(List<Uri> uris, Context context) {
        if (uris != null || uris.size() > 0) {
            for (Uri uri : uris) {
                BitmapUtils.deleteUri(uri, context);
            }
        }
    }

    /**
     * 隐藏指定的fragment并显示工具栏
     */
    private void hideFragment(Fragment fragment) {

        // Hides rather than removes, so the reused filter and adjust fragments keep their state
        // and can be shown again; the other tools are removed when they are next opened.
        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.hide(fragment);
        transaction.commit();
        setToolbarVisible(true);
    }

    /**
     * Writes the bitmap out through BitmapUtils.bitmapToUri and records the Uri so it can be
     * deleted later. A null bitmap, or a failed conversion, returns null and records nothing.
     */
    private Uri insertBitmapUri(Bitmap bitmap) {

        if (bitmap == null) return null;

        if (uriHistory == null) {
            uriHistory = new ArrayList<>();
        }

        Uri uri = BitmapUtils.bitmapToUri(appContext, bitmap);

        if (uri != null) {
            uriHistory.add(uri);
        }

        return uri;
    }

    /**
     * 将String 转化为uri并加入到现有的 uri 列表中
     */
    private Uri uriFromString(String path) {

        if (path == null || path.length() == 0) return null;

        if (uriHistory == null) {
            uriHistory = new ArrayList<>();
        }

        Uri uri = Uri.parse(path);

        if (uri != null) uriHistory.add(uri);

        return uri;
    }

    /**
     * file -> compress -> bitmap
     */
    private void loadImage() {

        // The compressor hands the compressed file to onSuccess, which makes it history step 0 and
        // shows both toolbars.
        if (imagePath == null) return;

        // 压缩图片
        PictureCompressor.INSTANCE.compress(this, imagePath, new ImageLoadCallback() {

            /**
             * @param file 压缩后的图片
             */
            @Override
            public void onSuccess(@NonNull File file) {

                addBitmapStep(file);

                // The null checks allow the callback to run even if the views have not been bound.
                if (topContainer != null) topContainer.setVisibility(View.VISIBLE);
                if (bottomContainer != null) bottomContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompletion() {

            }
        });
    }


    /**
     * bind view id and add listener
     */
    private void bindViews() {

        topContainer = (RelativeLayout) findViewById(R.id.top_container);

        bottomContainer = (LinearLayout) findViewById(R.id.bottom_container);

        fragmentContainer = (FrameLayout) findViewById(R.id.frameLayout);

        pictureView = (ImageView) findViewById(R.id.iv_picture_edit);

        cancelButton = (ImageButton) findViewById(R.id.ib_picture_edit_cancel);
        saveButton = (ImageButton) findViewById(R.id.ib_picture_edit_save);
        backButton = (ImageButton) findViewById(R.id.ib_picture_edit_back);
        forwardButton = (ImageButton) findViewById(R.id.ib_picture_edit_forward);

        // Both buttons start disabled; they are first updated when a finished edit calls
        // updateButtonStates.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        adjustButton = (ImageButton) findViewById(R.id.ib_picture_edit_adjust);
        watermarkButton = (ImageButton) findViewById(R.id.ib_picture_edit_watermark);
        mosaicButton = (ImageButton) findViewById(R.id.ib_picture_edit_mosaic);
        textButton = (ImageButton) findViewById(R.id.ib_picture_edit_text);
        cropButton = (ImageButton) findViewById(R.id.ib_picture_edit_crop);
        filterButton = (ImageButton) findViewById(R.id.ib_picture_edit_filter);
        doodleButton = (ImageButton) findViewById(R.id.ib_picture_edit_doodle);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);

        adjustButton.setOnClickListener(this);
        watermarkButton.setOnClickListener(this);
        mosaicButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        doodleButton.setOnClickListener(this);
    }

    /**
     * @param topIndex 顶部index
     */
    private <T> List<T> truncateList(List<T> src, int topIndex) {
        // Removes entries from the end down to topIndex + 1, so indices 0 to topIndex survive;
        // working backwards avoids shifting the indices still to be removed. For example, size 5
        // with topIndex 2 removes indices 4 and 3, leaving 3 entries. A negative topIndex, such as
        // -1 before anything loads, or one at or past the end leaves the list untouched. The list
        // is changed in place and the same object is returned.
        if (src != null && topIndex >= 0 && src.size() > topIndex) {

            // 保留 0 到topIndex 之间
            for (int i = src.size() - 1; i > topIndex; i--) {
                src.remove(i);
            }
        }

        return src;
    }

    /**
     * 根据intent 数据显示按钮
     */
    private void applyToolVisibility() {

        // getBooleanExtra defaults to false, so a caller that sets none of the tool extras gets a
        // screen with no tools.
        adjustButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_ADJUST, false) ? View.VISIBLE : View.GONE);
        watermarkButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_WATERMARK, false) ? View.VISIBLE : View.GONE);
        mosaicButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_MOSAIC, false) ? View.VISIBLE : View.GONE);
        textButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_ADDTEXT, false) ? View.VISIBLE : View.GONE);
        cropButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_CROP, false) ? View.VISIBLE : View.GONE);
        filterButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_FILTER, false) ? View.VISIBLE : View.GONE);
        doodleButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_DOODLE, false) ? View.VISIBLE : View.GONE);
        // each tool sits over its word in a cell of its own: the cell goes with the tool
        for (View tool : new View[]{adjustButton, watermarkButton, mosaicButton, textButton, cropButton, filterButton, doodleButton}) {
            ((View) tool.getParent()).setVisibility(tool.getVisibility());
        }
    }

    /**
     * Built fresh each time, like crop, so it starts from the current bitmap.
     */
    private void showWatermarkFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (watermarkFragment != null) transaction.remove(watermarkFragment);

        watermarkFragment = new WatermarkFragment();
        watermarkFragment.setCallback(this);

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

        watermarkFragment.setArguments(args);

        transaction.add(R.id.frameLayout, watermarkFragment);

        currentFragment = watermarkFragment;

        transaction.commit();

        setToolbarVisible(false);
    }

    /**
     * Built fresh each time, like crop, so it starts from the current bitmap.
     */
    private void showTextFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (textFragment != null) transaction.remove(textFragment);

        textFragment = new TextFragment();
        textFragment.setCallback(this);

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

        textFragment.setArguments(args);

        transaction.add(R.id.frameLayout, textFragment);

        currentFragment = textFragment;

        transaction.commit();

        setToolbarVisible(false);
    }

    /**
     * Reused like the filter fragment: it is created with a Uri once, then given the current
     * Bitmap and shown on later openings.
     */
    private void showAdjustFragment() {

        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (adjustFragment == null) {

            adjustFragment = new AdjustFragment();
            adjustFragment.setCallback(this);

            Bundle args = new Bundle();

            args.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));

            adjustFragment.setArguments(args);

            transaction.add(R.id.frameLayout, adjustFragment);
        } else {
            adjustFragment.setBitmap(currentBitmap);
            transaction.show(adjustFragment);
        }

        currentFragment = adjustFragment;

        transaction.commit();

        setToolbarVisible(false);
    }

    /**
     * Closes the tool and brings back the toolbars, leaving the history and currentBitmap
     * untouched.
     */
    @Override
    public void bitmapEditCancel() {
        if (currentFragment != null) hideFragment(currentFragment);
        currentFragment = null;
        setToolbarVisible(true);
    }

    @Override
    public void bitmapEditFinish(Bitmap bitmap) {

        // The fragment is hidden before the result is examined, so the tool closes even when
        // nothing is recorded.
        if (currentFragment != null) hideFragment(currentFragment);
        currentFragment = null;
        setToolbarVisible(true);

        // A null result is treated like a cancel.
        if (bitmap == null) return;

        // Returning the very same Bitmap object means nothing changed, so no history step is
        // added.
        if (bitmap == currentBitmap) return;

        // 保留已有的点以此为初始回退至该位置

        bitmapHistory = truncateList(bitmapHistory, currentStep);

        // Example: with history [A, B, C] and currentStep 1 after one back press, finishing with D
        // truncates to [A, B], moves currentStep to 2 and appends D, giving [A, B, D]; C can no
        // longer be reached with forward.
        currentBitmap = bitmap;
        pictureView.setImageBitmap(bitmap);

        currentStep++;
        bitmapHistory.add(bitmap);

        // Also writes a temporary copy of the new bitmap, whose Uri joins uriHistory for deletion.
        Uri uri = insertBitmapUri(bitmap);

        updateButtonStates();

        Log.d("dev", "mCurrentStep : " + currentStep + "           mBitmapListsize : " + bitmapHistory.size());
    }

    @Override
    public void onBackPressed() {

        // While a tool is open, back closes it and restores the toolbars instead of leaving the
        // activity; any edit in progress is not recorded.
        if (currentFragment != null) {

            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
            hideFragment(currentFragment);
            currentFragment = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.ib_picture_edit_cancel) {
            // No result is set on this path, so the caller receives RESULT_CANCELED.
            finish();
        } else if (id == R.id.ib_picture_edit_save) { // 保存图片

            // Saving with no image loaded, or a failed write, leaves the activity open without a
            // result.
            if (currentBitmap == null) return;

            File file = saveImage(currentBitmap);

            if (file == null) return;

            Intent intent = new Intent();
            intent.putExtra(PICTURE_EDIT_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, intent);

            Log.d("picture_edit", "file path : " + file.getAbsolutePath());

            finish();
        } else if (id == R.id.ib_picture_edit_back) {

            // No bounds check here: the index stays in range only because updateButtonStates
            // disables back at step 0 and forward at the last entry.
            currentStep--;
            currentBitmap = bitmapHistory.get(currentStep);
            pictureView.setImageBitmap(currentBitmap);
            updateButtonStates();
        } else if (id == R.id.ib_picture_edit_forward) {
            currentStep++;
            currentBitmap = bitmapHistory.get(currentStep);
            pictureView.setImageBitmap(currentBitmap);
            updateButtonStates();
        } else if (id == R.id.ib_picture_edit_adjust) {
            showAdjustFragment();
        } else if (id == R.id.ib_picture_edit_watermark) {
            showWatermarkFragment();
        } else if (id == R.id.ib_picture_edit_mosaic) {
            showMosaicFragment();
        } else if (id == R.id.ib_picture_edit_doodle) {
            showDoodleFragment();
        } else if (id == R.id.ib_picture_edit_text) {
            showTextFragment();
        } else if (id == R.id.ib_picture_edit_crop) {
            showCropFragment();
        } else if (id == R.id.ib_picture_edit_filter) {
            showFilterFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_edit);

        // The path is read as a plain string even though the key name mentions a Uri.
        imagePath = getIntent().getStringExtra(PictureEditActivity.EXTRA_IMAGE_URI);
        bitmapHistory = new ArrayList<>();
        uriHistory = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        appContext = this;

        // Views must be bound before loadImage, because its callback sets the image on
        // pictureView.
        bindViews();

        loadImage(); // 显示需要编辑的图片

        applyToolVisibility();
    }

    @Override
    protected void onDestroy() {

        // currentBitmap is usually also in bitmapHistory, so the isRecycled checks stop the same
        // bitmap from being recycled twice.
        if (currentBitmap != null && !currentBitmap.isRecycled()) currentBitmap.recycle();

        if (bitmapHistory != null) {
            for (Bitmap bitmap : bitmapHistory) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        // Deletes the compressed source file and every temporary fragment input recorded during
        // the session.
        if (uriHistory != null && !uriHistory.isEmpty()) {
            deleteUris(uriHistory, getApplicationContext());
        }
        super.onDestroy();
    }

    @SuppressLint("WrongThread")
    public File saveImage(Bitmap bitmap) {

        // The name comes from the current time in milliseconds, in the form picture_<millis>.png,
        // so saves made in separate milliseconds get separate files.
        String bitName = "picture_" + (new Date().getTime()) + ".png";

        // The file goes in the app's own external pictures directory.
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitName);

        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {

            // For PNG the quality value is ignored, since the format is lossless; a false return
            // from compress yields null rather than a partly written file path.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return null;

            out.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The try-with-resources block has closed the stream by this point, so the caller gets a
        // complete file.
        return file;
    }

}
