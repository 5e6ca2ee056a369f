package app.interactors;

import android.util.Log;

import kotlin.Metadata;


import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0011\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004H\u0086\u0002\u00a8\u0006\u0006"}, d2 = {"Lcom/app/instastorytale/business/interactors/getMediaScFromLink;", "", "()V", "invoke", "", "link", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class StoryLinkParser {
    // Returns the part of the link between the prefix's '/' and the next '/', or Invalid_Link on failure
    public final String parseLink(String link) {
        String result;
        int endOffset;
        CharSequence shortcode;
        Intrinsics.checkNotNullParameter(link, "link");
        try {
            if (link.contains("tv/")) {
                Log.e("content", "58787  1 ...... ");
                int start = link.indexOf("tv/");
                String fromPrefix = link.substring(start);
                Intrinsics.checkNotNullExpressionValue(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = fromPrefix.indexOf("/") + start;
                String afterPrefix = link.substring(start + 3);
                Intrinsics.checkNotNullExpressionValue(afterPrefix, "this as java.lang.String).substring(startIndex)");
                endOffset = (afterPrefix.indexOf("/") < 0 ? afterPrefix.length() : afterPrefix.indexOf("/")) + 3;
                shortcode = link.subSequence(firstSlash + 1, endOffset + start);
            } else if (link.contains("p/")) {
                Log.e("content", "58787  2 ...... ");
                int start = link.indexOf("p/");
                String fromPrefix = link.substring(start);
                Intrinsics.checkNotNullExpressionValue(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = fromPrefix.indexOf("/") + start;
                String afterPrefix = link.substring(start + 3);
                Intrinsics.checkNotNullExpressionValue(afterPrefix, "this as java.lang.String).substring(startIndex)");
                endOffset = (afterPrefix.indexOf("/") < 0 ? afterPrefix.length() : afterPrefix.indexOf("/")) + 3;
                shortcode = link.subSequence(firstSlash + 1, endOffset + start);
            } else if (link.contains("reel/")) {
                Log.e("content", "58787  3...... ");
                int start = link.indexOf("reel/");
                String fromPrefix = link.substring(start);
                Intrinsics.checkNotNullExpressionValue(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = start + fromPrefix.indexOf("/");
                String afterPrefix = link.substring(start + 6);
                Intrinsics.checkNotNullExpressionValue(afterPrefix, "this as java.lang.String).substring(startIndex)");
                shortcode = link.subSequence(firstSlash + 1, start + 6 + (afterPrefix.indexOf("/") < 0 ? afterPrefix.length() : afterPrefix.indexOf("/")));
            } else {
                Log.e("content", "58787  4...... ");
                throw new Exception("Invalid_Link");
            }
            result = shortcode.toString();
        } catch (Exception e) {
            Log.e("content", "58787 = " + e.getMessage());
            result = "Invalid_Link";
        }
        return result;
    }
}
