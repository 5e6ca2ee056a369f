package app.interactors;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\t\n\u0000\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0019\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0086\u0002\u00a8\u0006\t"}, d2 = {"Lcom/app/instastorytale/business/interactors/getDateFromEpochSeconds;", "", "()V", "invoke", "", "epochmode", "", "epoch", "", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class EpochDateFormatter {
    public final String formatEpochSeconds(boolean epochmode, long epoch) {
        SimpleDateFormat simpleDateFormat;
        Date date;
        if (Build.VERSION.SDK_INT >= 29) {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            date = new Date(epoch * 1000);
        } else if (epochmode) {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            date = new Date(epoch * 1000);
        } else {
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            date = new Date(epoch);
        }
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "str");
        return format;
    }
}
