package app.interactors;

import k.Metadata;

import kotlin.text.StringsKt__IndentKt;

import k.k.b.Intrinsics;

@Metadata(d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0011\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004H\u0086\u0002\u00a8\u0006\u0006"}, d2 = {"Lcom/app/instastorytale/business/interactors/getMediaScFromLink;", "", "()V", "invoke", "", "link", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class StoryLinkParser {
    // Returns the part of the link between the prefix's '/' and the next '/', or the error message
    public final String parseLink(String link) {
        String result;
        int endOffset;
        CharSequence shortcode;
        Intrinsics.e(link, "link");
        try {
            if (StringsKt__IndentKt.d(link, "tv/", false, 2)) {
                Intrinsics.e("58787  1 ...... ", "content");
                int start = StringsKt__IndentKt.i(link, "tv/", 0, false);
                String fromPrefix = link.substring(start);
                Intrinsics.d(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = StringsKt__IndentKt.m(fromPrefix, "/", 0, false, 6) + start;
                String afterPrefix = link.substring(start + 3);
                Intrinsics.d(afterPrefix, "this as java.lang.String).substring(startIndex)");
                endOffset = StringsKt__IndentKt.m(afterPrefix, "/", 0, false, 6) + 3;
                shortcode = link.subSequence(firstSlash + 1, endOffset + start);
            } else if (StringsKt__IndentKt.d(link, "p/", false, 2)) {
                Intrinsics.e("58787  2 ...... ", "content");
                int start = StringsKt__IndentKt.i(link, "p/", 0, false);
                String fromPrefix = link.substring(start);
                Intrinsics.d(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = StringsKt__IndentKt.m(fromPrefix, "/", 0, false, 6) + start;
                String afterPrefix = link.substring(start + 3);
                Intrinsics.d(afterPrefix, "this as java.lang.String).substring(startIndex)");
                endOffset = StringsKt__IndentKt.m(afterPrefix, "/", 0, false, 6) + 3;
                shortcode = link.subSequence(firstSlash + 1, endOffset + start);
            } else if (StringsKt__IndentKt.d(link, "reel/", false, 2)) {
                Intrinsics.e("58787  3...... ", "content");
                int start = StringsKt__IndentKt.i(link, "reel/", 0, false);
                String fromPrefix = link.substring(start);
                Intrinsics.d(fromPrefix, "this as java.lang.String).substring(startIndex)");
                int firstSlash = start + StringsKt__IndentKt.m(fromPrefix, "/", 0, false, 6);
                String afterPrefix = link.substring(start + 6);
                Intrinsics.d(afterPrefix, "this as java.lang.String).substring(startIndex)");
                shortcode = link.subSequence(firstSlash + 1, start + 6 + StringsKt__IndentKt.m(afterPrefix, "/", 0, false, 6));
            } else {
                Intrinsics.e("58787  4...... ", "content");
                throw new Exception("Invalid_Link");
            }
            result = shortcode.toString();
        } catch (Exception e) {
            Intrinsics.e("58787 = " + e.getMessage(), "content");
            result = String.valueOf(e.getMessage());
        }
        return result;
    }
}
