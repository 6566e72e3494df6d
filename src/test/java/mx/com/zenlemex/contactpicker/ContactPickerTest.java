/*
 * Robolectric checks of the contact picker helpers: the chip icon depends on whether the text is
 * an email address, and a drawable turned into bytes decodes back to a bitmap of the same size.
 */
package mx.com.zenlemex.contactpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.RuntimeEnvironment;

import com.hootsuite.nachos.chip.ChipSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chipShowsTheEmailIconForAnAddressAndTheMessageIconOtherwise() {
        ContactChipCreator creator = new ContactChipCreator();
        ChipSpan email = creator.createChip(context, "ana@example.org", "1");
        ChipSpan phone = creator.createChip(context, "+52 55 1234 5678", "2");
        Resources res = context.getResources();
        // Drawables loaded from the same resource share one ConstantState, so assertSame shows
        // which icon each chip was given.
        assertSame(res.getDrawable(R.drawable.ic_email_white, null).getConstantState(),
                email.getDrawable().getConstantState());
        assertSame(res.getDrawable(R.drawable.ic_message_white, null).getConstantState(),
                phone.getDrawable().getConstantState());
    }

    @Test
    public void drawableBytesDecodeToABitmapOfTheSameSize() {
        Resources res = context.getResources();
        // Round trip through sendDrawable and extractDrawable, compared below with a direct decode
        // of the same resource.
        byte[] bytes = PickerUtils.sendDrawable(res, R.drawable.ic_email_white);
        Bitmap back = PickerUtils.extractDrawable(bytes);
        Bitmap original = BitmapFactory.decodeResource(res, R.drawable.ic_email_white);
        assertNotNull(back);
        assertEquals(original.getWidth(), back.getWidth());
        assertEquals(original.getHeight(), back.getHeight());
    }
}
