package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks media through the platform's pickers and opens previews of picked media.
 */
public final class PictureSelector {
    /** The media kind of the last pick, used to type its results. */
    static int lastMimeType = PictureMimeType.ofAll();
    /** Whether the last pick asked for compressed copies; the platform pickers make none, so the picked file (a picked content uri read into a file) stands for it. */
    static boolean lastCompress;
    /** Whether the last pick asked for a crop; the picked picture read into a file stands for the cut. */
    static boolean lastCrop;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** The media a pick returned in onActivityResult; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) result.add(media(uri, data.getType()));
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData(), data.getType()));
        }
        return result;
    }

    private static LocalMedia media(Uri uri, String type) {
        if (type == null || type.endsWith("*")) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            String guessed = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            try {
                if (guessed == null) guessed = AppContextUtils.getContext().getContentResolver().getType(uri);
            } catch (IllegalArgumentException unknown) {
                // the media store doesn't hold the uri: as on a device, its type stays unknown
            }
            if (guessed != null) type = guessed;
            else if (lastMimeType == PictureMimeType.ofVideo()) type = PictureMimeType.ofMP4();
            else if (lastMimeType == PictureMimeType.ofAudio()) type = "audio/mpeg";
            else type = PictureMimeType.ofJPEG();
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        LocalMedia media = new LocalMedia(path, type);
        // one file (a picked content uri read once) stands for both the compressed copy and the cut
        String file = lastCompress || lastCrop ? PictureFileUtils.getPath(AppContextUtils.getContext(), uri) : null;
        if (lastCompress) {
            media.setCompressPath(file);
            media.setCompressed(true);
        }
        if (lastCrop) {
            media.setCutPath(file);
        }
        // a picture carries its own size (its bounds, read without decoding it)
        if (media.getMimeType() == PictureMimeType.ofImage()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = AppContextUtils.getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (IOException ignored) {
                // unreadable: no size
            }
            media.setWidth(bounds.outWidth);
            media.setHeight(bounds.outHeight);
        }
        return media;
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureExternalPreviewActivity.EXTRA_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    public void externalPictureVideo(String path) {
        Intent intent = new Intent(activity, PictureVideoPlayActivity.class);
        intent.putExtra(PictureVideoPlayActivity.EXTRA_PATH, path);
        activity.startActivity(intent);
    }

    public void externalPictureAudio(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : com.blankj.utilcode.util.UriUtils.file2Uri(new java.io.File(path));
        intent.setDataAndType(uri, "audio/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
