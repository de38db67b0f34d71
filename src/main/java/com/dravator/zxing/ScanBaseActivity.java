/*
 * Base screen for QR scanning that subclasses finish by supplying the scan layout. onCreate reads
 * a ScanConfig from the intent extras, inflates the subclass layout into a ViewStub, wires this
 * activity as the scan delegate, applies the config and asks for camera permission. The camera
 * starts 50 ms after each resume when permission is held, stops in onStop and is released in
 * onDestroy. A decoded text is returned under "KEY_RESULT" and the screen closes, while an empty
 * decode resumes scanning. The album path goes requestAlbumPermission, then pickImageFromAlbum,
 * then onActivityResult, which decodes the picked image. A single explanatory dialog is shown
 * before each permission request and dismissed when the answer arrives.
 */
package com.dravator.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravator.zxing.view.QRCodeScanView;
import com.dravator.zxing.view.QRCodeView;
import com.dravator.zxing.view.ScanView;

import utils.PermissionSettings;
import utils.UriPathResolver;

public abstract class ScanBaseActivity extends AppCompatActivity implements QRCodeView.ScanResultDelegate {


  /**
   * Request codes tell the camera and storage answers apart in onRequestPermissionsResult and mark
   * the image pick in onActivityResult.
   */
  private static final int REQUEST_CAMERA_PERMISSION = 0x10;
  private static final int REQUEST_STORAGE_PERMISSION = 0x11;
  private static final int REQUEST_PICK_IMAGE = 0x12;

  protected ScanConfig scanConfig;
  protected Context context;
  protected QRCodeScanView scanView;
  /**
   * Reused while the reference is held; it is set to null after dismissal so the next request
   * builds a fresh dialog.
   */
  private PermissionApplyDialog permissionDialog;

  private void startCamera() {
    scanView.startScanning();
  }

  protected boolean checkPermissionGranted(String permission) {
    int checkResult = ContextCompat.checkSelfPermission(this, permission);
    return checkResult == PackageManager.PERMISSION_GRANTED;
  }

  public void dismissPermissionApplyInformDialog() {
    // Only a showing dialog is dismissed and dropped; one that exists but is hidden stays for
    // reuse.
    if (permissionDialog != null && permissionDialog.isShowing()) {
      permissionDialog.dismiss();
      permissionDialog = null;
    }
  }

  protected void finishScan() {
    finishWithResult(null);
  }

  protected void finishWithResult(String result) {
    // An empty or null result finishes without setResult, so the caller receives the default
    // RESULT_CANCELED with no data.
    if (!TextUtils.isEmpty(result)) {
      Intent data = new Intent();
      data.putExtra("KEY_RESULT", result);
      setResult(Activity.RESULT_OK, data);
    }
    finish();
  }

  protected int getLayoutId() {
    return R.layout.zxing_activity_scan_base;
  }

  protected void loadConfig(@Nullable Bundle savedInstanceState) {
    // onCreate passes the intent extras here, so missing extras or a missing "KEY_CONFIG" entry
    // both give a default config.
    if (savedInstanceState == null) {
      scanConfig = new ScanConfig();
    } else {
      scanConfig = savedInstanceState.getParcelable("KEY_CONFIG");
      if (scanConfig == null) {
        scanConfig = new ScanConfig();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, or a result without data, is ignored and scanning carries on.
    if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE && data != null) {
      Uri uri = data.getData();
      // The content Uri is turned into a path because decodeImage takes a path string.
      String uriPath = UriPathResolver.getPath(context, uri);
      if (scanView != null) {
        scanView.decodeImage(uriPath);
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // Config must be loaded before initScanView, whose applyScanConfig reads scanConfig.
    loadConfig(getIntent().getExtras());
    setContentView(getLayoutId());
    // The stub lives in the content layout, so it must be inflated after setContentView and before
    // initScanView looks up the scan view inside it.
    inflateScanView();
    initScanView(savedInstanceState);
    requestCameraPermission();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (scanView != null) {
      scanView.destroy();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    dismissPermissionApplyInformDialog();
    if (requestCode == REQUEST_CAMERA_PERMISSION) {
      // An empty grantResults, as from an interrupted request, counts as a denial.
      if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        showCameraPermissionDeniedDialog();
      }
    } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
      // A denied storage request does nothing further and the screen stays on scanning.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        pickImageFromAlbum();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Without camera permission nothing is started, and the denial dialog from
    // onRequestPermissionsResult takes over.
    if (checkPermissionGranted(Manifest.permission.CAMERA) && scanView != null) {
      //延迟50毫秒
      new Handler(Looper.getMainLooper()).postDelayed(this::startCamera, 50);
    }
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    if (TextUtils.isEmpty(result)) {
      Toast.makeText(context, R.string.qrcode_no_code, Toast.LENGTH_SHORT).show();
      // The screen stays open after an empty decode, so the user can try again.
      scanView.continueScanning(); //继续扫描
    } else {
      finishWithResult(result);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (scanView != null) {
      scanView.stopCamera();
    }
  }

  protected void requestCameraPermission() {
    if (!checkPermissionGranted(Manifest.permission.CAMERA)) {
      showPermissionApplyInformDialog(getString(R.string.camera_permission_apply_tip),
          getString(R.string.camera_permission_use_instructions));
      //申请CAMERA权限
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
          REQUEST_CAMERA_PERMISSION);
    }
  }

  protected void applyScanConfig(ScanView scanView) {
    // A zero or false setting means unset and leaves the view default, so the config can never
    // push a value back to 0 or false.
    if (scanConfig.getRectWidth() != 0) {
      scanView.setRectWidth(scanConfig.getRectWidth());
    }
    if (!TextUtils.isEmpty(scanConfig.getTipText())) {
      scanView.setTipText(scanConfig.getTipText());
    }


    if (scanConfig.getScanLineColor() != 0) {
      scanView.setScanLineColor(scanConfig.getScanLineColor());
    }
    if (scanConfig.getScanLineResId() != 0) {
      scanView.setScanLineBitmap(
          BitmapFactory.decodeResource(getResources(), scanConfig.getScanLineResId()));
    }
    if (scanConfig.getBorderColor() != 0) {
      scanView.setBorderColor(scanConfig.getBorderColor());
    }

    if (scanConfig.getMaskColor() != 0) {
      scanView.setMaskColor(scanConfig.getMaskColor());
    }

    if (scanConfig.getCornerColor() != 0) {
      scanView.setCornerColor(scanConfig.getCornerColor());
    }
    if (scanConfig.getCornerLength() != 0) {
      scanView.setCornerLength(scanConfig.getCornerLength());
    }
    if (scanConfig.getCornerSize() != 0) {
      scanView.setCornerSize(scanConfig.getCornerSize());
    }
    if (scanConfig.isOnlyDecodeScanBoxArea()) {
      scanView.setOnlyDecodeScanBoxArea(scanConfig.isOnlyDecodeScanBoxArea());
    }
    if (scanConfig.isShowLocationPoint()) {
      scanView.setShowLocationPoint(scanConfig.isShowLocationPoint());
    }

    if (scanConfig.getAnimTime() != 0) {
      scanView.setAnimTime(scanConfig.getAnimTime());
    }
    if (scanConfig.getBorderSize() != 0) {
      scanView.setBorderSize(scanConfig.getBorderSize());
    }
    if (scanConfig.getScanLineMargin() != 0) {
      scanView.setScanLineMargin(scanConfig.getScanLineMargin());
    }
    if (scanConfig.getVerticalBias() != 0) {
      scanView.setVerticalBias(scanConfig.getVerticalBias());
    }
    if (scanConfig.isTipTextBelowRect()) {
      scanView.setTipTextBelowRect(scanConfig.isTipTextBelowRect());
    }
    if (scanConfig.getTipBackgroundRadius() != 0) {
      scanView.setTipBackgroundRadius(scanConfig.getTipBackgroundRadius());
    }
  }

  protected void inflateScanView() {
    // Inflating replaces the stub in the hierarchy, so this can run only once for each
    // setContentView.
    ViewStub viewStub = (ViewStub) findViewById(R.id.zxing_view_stub);
    viewStub.setLayoutResource(getScanViewLayoutId());
    viewStub.inflate();
  }

  public void showPermissionApplyInformDialog(String content, String deploy) {
    if (permissionDialog == null) {
      // The texts are fixed when the dialog is built, so later calls reuse the old text until the
      // dialog is dismissed and dropped.
      permissionDialog = new PermissionApplyDialog(this, content, deploy);
    }
    if (!permissionDialog.isShowing()) {
      permissionDialog.show();
    }
  }

  protected void initScanView(Bundle savedInstanceState) {
    scanView = findViewById(R.id.zxing_scan_view);
    scanView.setDelegate(this);

    // Settings go to the inner ScanView that QRCodeScanView exposes, not to the wrapper.
    applyScanConfig(scanView.getScanView());
  }

  /**
   * Empty hook that subclasses may override to react when the camera fails to open.
   */
  @Override
  public void onScanQRCodeOpenCameraError() {

  }

  @Override
  public void onCameraAmbientBrightnessChanged(boolean isDark) {

  }

  /**
   * The layout must contain a QRCodeScanView with id zxing_scan_view, because initScanView looks
   * it up and uses it without a null check.
   */
  protected abstract int getScanViewLayoutId();

  protected void pickImageFromAlbum() {
    startActivityForResult(
        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
        REQUEST_PICK_IMAGE);
  }

  protected void requestAlbumPermission() {
    // With the permission already held, the picker opens at once and no dialog is shown.
    if (checkPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
      pickImageFromAlbum();
    } else {
      showPermissionApplyInformDialog(getString(R.string.album_permission_apply_tip),
          getString(R.string.album_permission_use_instructions));
      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          REQUEST_STORAGE_PERMISSION);
    }
  }

  protected void showCameraPermissionDeniedDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(getString(R.string.requests_for_permissions));
    builder.setMessage(getString(R.string.camera_permission_tip, getString(R.string.app_name)));
    // The settings button leaves this screen open so the user can come back, while the neutral
    // button ends the scan with no result.
    builder.setNegativeButton(getString(R.string.go_open),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            PermissionSettings.openSettings(context);
          }
        })
        .setNeutralButton(getString(R.string.cancel),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                finishScan();
              }
            });
    AlertDialog permissionDialog = builder.create();
    permissionDialog.show();
  }
}
