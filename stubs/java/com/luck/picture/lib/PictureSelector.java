// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelector (the device's gallery
// and camera, which a run or test answers). forResult starts the device's own picker with
// startActivityForResult(intent, requestCode) on the given Activity:
//   openGallery(ofImage()) -> ACTION_GET_CONTENT, type "image/*" (EXTRA_ALLOW_MULTIPLE when MULTIPLE
//                             and maxSelectNum > 1); openGallery(ofVideo()) -> the same with "video/*";
//   openCamera(ofImage())  -> MediaStore.ACTION_IMAGE_CAPTURE (ofVideo(): ACTION_VIDEO_CAPTURE).
// The device's picker answers only what was picked in it. obtainMultipleResult(data) gives, in
// MULTIPLE selection mode, the media handed to selectionMedia first, then the new picks; in SINGLE
// mode the new pick alone, replacing the earlier one. It reads the picks as a gallery or camera
// gives them, in this order:
//   1. ClipData items (a multiple pick), else 2. the data Uri, else 3. a camera thumbnail Bitmap in
//   the extra "data" (saved as a JPEG in the app's cache dir).
// A file:// Uri (or a plain path) gives its path; a content:// Uri is copied into the app's cache
// dir and that copy's path is given. pictureType is the answer's MIME type (the content resolver's,
// else data.getType()), else "image/jpeg" / "video/mp4" by what was asked for. getCompressPath() is
// the same file when compress(true) was asked (nothing is recompressed), else null. A null answer
// (a cancelled pick) gives an empty list.
// openExternalPreview / externalPictureVideo / externalPictureAudio start ACTION_VIEW of the file
// or URL with "image/*", "video/*", "audio/*".
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /**
     * In the library, the result list travels in the answering Intent's extras. Here the request's
     * settings sit in these statics, so obtainMultipleResult reads whatever the latest forResult
     * call stored, whichever Activity made it.
     */
    private static Context appContext;
    private static int requestedMimeType = PictureMimeType.ofImage();
    private static boolean requestedCompress;
    private static List<LocalMedia> requestedSelection = new ArrayList<>();

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelector themeStyle(int styleRes) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    void request(Intent intent, int requestCode, int mimeType, boolean compress, List<LocalMedia> selection) {
        appContext = activity.getApplicationContext();
        requestedMimeType = mimeType;
        requestedCompress = compress;
        requestedSelection = new ArrayList<>(selection);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        result.addAll(requestedSelection);
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    add(result, clip.getItemAt(i).getUri(), data.getType(), i);
                }
            }
        } else if (data.getData() != null) {
            add(result, data.getData(), data.getType(), 0);
        } else if (data.getParcelableExtra("data") instanceof Bitmap && appContext != null) {
            File out = new File(appContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, os);
                add(result, Uri.fromFile(out), "image/jpeg", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri, String type, int index) {
        String path;
        if ("content".equals(uri.getScheme())) {
            // A content Uri with no stored context, or one whose copy fails, is left out of the
            // result with no notice. The library's own list never drops a pick this way.
            if (appContext == null) {
                return;
            }
            String resolved = appContext.getContentResolver().getType(uri);
            if (resolved != null) {
                type = resolved;
            }
            path = copyToCache(uri, index);
            if (path == null) {
                return;
            }
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = uri.toString();
        }
        if (type == null) {
            type = requestedMimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
        }
        LocalMedia media = new LocalMedia(path, 0, requestedMimeType, type);
        if (requestedCompress) {
            media.setCompressPath(path);
        }
        result.add(media);
    }

    private static String copyToCache(Uri uri, int index) {
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
        File out = new File(appContext.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + "_" + name);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        activity.startActivity(intent);
    }
}
