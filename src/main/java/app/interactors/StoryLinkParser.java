package app.interactors;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StoryLinkParser {
    // Returns the part of the link between the prefix's '/' and the next '/', or the error message
    public final String parseLink(String link) {
        String result;
        int endOffset;
        CharSequence shortcode;
        Intrinsics.checkNotNullParameter(link, "link");
        try {
            if (StringsKt.contains(link, "tv/", false)) {
                Intrinsics.checkNotNullParameter("58787  1 ...... ", "content");
                int start = StringsKt.indexOf(link, "tv/", 0, false);
                String fromPrefix = link.substring(start);
                Intrinsics.checkNotNullExpressionValue(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = StringsKt.indexOf(fromPrefix, "/", 0, false) + start;
                String afterPrefix = link.substring(start + 3);
                Intrinsics.checkNotNullExpressionValue(afterPrefix, "this as java.lang.String).substring(startIndex)");
                endOffset = StringsKt.indexOf(afterPrefix, "/", 0, false) + 3;
                shortcode = link.subSequence(firstSlash + 1, endOffset + start);
            } else if (StringsKt.contains(link, "p/", false)) {
                Intrinsics.checkNotNullParameter("58787  2 ...... ", "content");
                int start = StringsKt.indexOf(link, "p/", 0, false);
                String fromPrefix = link.substring(start);
                Intrinsics.checkNotNullExpressionValue(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = StringsKt.indexOf(fromPrefix, "/", 0, false) + start;
                String afterPrefix = link.substring(start + 3);
                Intrinsics.checkNotNullExpressionValue(afterPrefix, "this as java.lang.String).substring(startIndex)");
                endOffset = StringsKt.indexOf(afterPrefix, "/", 0, false) + 3;
                shortcode = link.subSequence(firstSlash + 1, endOffset + start);
            } else if (StringsKt.contains(link, "reel/", false)) {
                Intrinsics.checkNotNullParameter("58787  3...... ", "content");
                int start = StringsKt.indexOf(link, "reel/", 0, false);
                String fromPrefix = link.substring(start);
                Intrinsics.checkNotNullExpressionValue(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = start + StringsKt.indexOf(fromPrefix, "/", 0, false);
                String afterPrefix = link.substring(start + 6);
                Intrinsics.checkNotNullExpressionValue(afterPrefix, "this as java.lang.String).substring(startIndex)");
                shortcode = link.subSequence(firstSlash + 1, start + 6 + StringsKt.indexOf(afterPrefix, "/", 0, false));
            } else {
                Intrinsics.checkNotNullParameter("58787  4...... ", "content");
                throw new Exception("Invalid_Link");
            }
            result = shortcode.toString();
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter("58787 = " + e.getMessage(), "content");
            result = String.valueOf(e.getMessage());
        }
        return result;
    }
}
