/*
 * Helpers for the contact picker: a loose email test, and conversion of a drawable resource to PNG
 * bytes and of such bytes back into a Bitmap.
 */
package mx.com.zenlemex.contactpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class PickerUtils {
    public static boolean isEmail(String term) {
        if (term == null) return false;
        // Any "@" is enough, so "a@" counts as an email, while null returns false.
        return term.contains("@");
    }
    public static byte[] sendDrawable(Resources res, int imgId) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, imgId);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
    public static Bitmap extractDrawable(byte[] data) {

        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
