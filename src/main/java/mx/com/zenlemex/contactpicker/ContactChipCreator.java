package mx.com.zenlemex.contactpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;

public class ContactChipCreator extends ChipSpanChipCreator {
    @Override
    public ChipSpan createChip(Context context, CharSequence charSequence, Object o) {
        Drawable drawable;
        if (PickerUtils.isEmail(charSequence.toString())){
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_email_white, null);
        }else{
            drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_message_white, null);

        }
        // The Object argument is passed on unchanged as the chip's data.
        return new ChipSpan(context, charSequence, drawable, o);
    }
}
