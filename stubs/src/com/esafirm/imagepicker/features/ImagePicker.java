// Stand-in for ImagePicker of the esafirm image picker (com.esafirm.imagepicker.features), which
// no registry here serves. Instead of its own gallery screen, start() launches the system's
// ACTION_GET_CONTENT pick for images (and videos after includeVideo(true)), asking for several
// items after multi() (the default) and one after single(), with request code
// RC_IMAGE_PICKER. shouldHandle accepts that request code with RESULT_OK and a result Intent;
// getImages turns the result's data Uri and clip data into Images whose path is the file path
// (a file: Uri, or a content: Uri the media store knows a file for) or else the Uri string.
// limit, folderMode, toolbarFolderTitle, theme and enableLog shape the library's own screen,
// which the system pick has not: they change nothing, and limit is not enforced.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public static final int RC_IMAGE_PICKER = 553;

    /** The resolver of the app that started the last pick, to find a content: Uri's file. */
    private static ContentResolver resolver;

    private final Activity activity;
    private boolean includeVideo;
    private boolean multiple = true;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
        return this;
    }

    public ImagePicker limit(int limit) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker multi() {
        multiple = true;
        return this;
    }

    public ImagePicker single() {
        multiple = false;
        return this;
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public ImagePicker enableLog(boolean log) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (includeVideo) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        resolver = activity.getApplicationContext().getContentResolver();
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    images.add(new Image(pathOf(uri)));
                }
            }
        }
        if (images.isEmpty() && data.getData() != null) {
            images.add(new Image(pathOf(data.getData())));
        }
        return images;
    }

    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && resolver != null) {
            String[] column = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = resolver.query(uri, column, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null && !path.isEmpty()) {
                        return path;
                    }
                }
            } catch (RuntimeException e) {
                // not a media store item: fall back to the Uri string
            }
        }
        return uri.toString();
    }
}
