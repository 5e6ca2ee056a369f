package app.story.parser;

import com.app.instastorytale.business.domain.Models.PostsModel.allinone;
import com.app.instastorytale.business.domain.Models.PostsModel.reelmentionjsonmodel;
import com.app.instastorytale.business.domain.Models.PostsModel.reelmentions;
import com.app.instastorytale.business.domain.Models.PostsModel.storyfeedjsonmodel;
import com.app.instastorytale.business.domain.Models.PostsModel.storyfeedmedia;
import com.app.instastorytale.business.domain.Models.PostsModel.storyhashtag;
import com.app.instastorytale.business.domain.Models.PostsModel.storyhashtagjsonmodel;
import com.app.instastorytale.business.domain.Models.PostsModel.storylocation;
import com.app.instastorytale.business.domain.Models.PostsModel.storylocationjsonmodel;
import com.app.instastorytale.business.domain.Models.PostsModel.storymusic;
import com.app.instastorytale.business.domain.Models.PostsModel.storymusicjsonmodel;
import com.app.instastorytale.business.domain.Models.PostsModel.storysticker;
import com.app.instastorytale.business.domain.Models.PostsModel.storystickerjsonmodel;

import java.util.ArrayList;

import kotlin.Metadata;


import org.json.JSONArray;
import org.json.JSONException;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t", d2 = {"Lcom/app/instastorytale/business/domain/AllInOneMethods/StoryTouchModelGenerator;", "", "()V", "getAllinOneModel", "Lcom/app/instastorytale/business/domain/Models/PostsModel/allinone;", "modelarray", "Lorg/json/JSONArray;", "i", "", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class StoryTouchModelGenerator {
    // Collects the media and sticker arrays of the story at index i; null when it has none of them
    public static final allinone getAllinOneModel(JSONArray modelarray, int i) throws JSONException {
        allinone allinone = new allinone(null, null, null, null, null, null);
        String feedJson = modelarray.getJSONObject(i).toString();
        int i2 = 0;
        if (feedJson.contains("story_feed_media_cta")) {
            ArrayList<storyfeedmedia> arrayList = new ArrayList<>();
            if (modelarray.getJSONObject(i).getJSONArray("story_feed_media_cta").length() == 1) {
                StoryItemParser.parseFeedMedia(i, 0, arrayList, modelarray, "story_feed_media_cta");
            } else {
                int length = modelarray.getJSONObject(i).getJSONArray("story_feed_media_cta").length();
                for (int i3 = 0; i3 < length; i3++) {
                    StoryItemParser.parseFeedMedia(i, i3, arrayList, modelarray, "story_feed_media_cta");
                }
            }
            allinone.storyFeedMedia = new storyfeedjsonmodel(arrayList);
        } else {
            String feedMediaJson = modelarray.getJSONObject(i).toString();
            if (feedMediaJson.contains("story_feed_media")) {
                ArrayList<storyfeedmedia> arrayList2 = new ArrayList<>();
                if (modelarray.getJSONObject(i).getJSONArray("story_feed_media").length() == 1) {
                    StoryItemParser.parseFeedMedia(i, 0, arrayList2, modelarray, "story_feed_media");
                } else {
                    int length2 = modelarray.getJSONObject(i).getJSONArray("story_feed_media").length();
                    for (int i4 = 0; i4 < length2; i4++) {
                        StoryItemParser.parseFeedMedia(i, i4, arrayList2, modelarray, "story_feed_media");
                    }
                }
                allinone.storyFeedMedia = new storyfeedjsonmodel(arrayList2);
            }
        }
        String linkStickerJson = modelarray.getJSONObject(i).toString();
        if (linkStickerJson.contains("story_link_stickers")) {
            ArrayList<storysticker> arrayList3 = new ArrayList<>();
            if (modelarray.getJSONObject(i).getJSONArray("story_link_stickers").length() == 1) {
                StoryItemParser.parseLinkSticker(i, 0, arrayList3, modelarray);
            } else {
                int length3 = modelarray.getJSONObject(i).getJSONArray("story_link_stickers").length();
                for (int i5 = 0; i5 < length3; i5++) {
                    StoryItemParser.parseLinkSticker(i, i5, arrayList3, modelarray);
                }
            }
            allinone.storyLinkStickers = new storystickerjsonmodel(arrayList3);
        }
        String mentionJson = modelarray.getJSONObject(i).toString();
        if (mentionJson.contains("reel_mentions")) {
            ArrayList<reelmentions> arrayList4 = new ArrayList<>();
            if (modelarray.getJSONObject(i).getJSONArray("reel_mentions").length() == 1) {
                StoryItemParser.parseReelMention(i, 0, arrayList4, modelarray);
            } else {
                int length4 = modelarray.getJSONObject(i).getJSONArray("reel_mentions").length();
                for (int i6 = 0; i6 < length4; i6++) {
                    StoryItemParser.parseReelMention(i, i6, arrayList4, modelarray);
                }
            }
            allinone.reelMentions = new reelmentionjsonmodel(arrayList4);
        } else {
            String bloksJson = modelarray.getJSONObject(i).toString();
            if (bloksJson.contains("story_bloks_stickers")) {
                ArrayList<reelmentions> arrayList5 = new ArrayList<>();
                if (modelarray.getJSONObject(i).getJSONArray("story_bloks_stickers").length() == 1) {
                    StoryItemParser.parseBloksSticker(i, 0, arrayList5, modelarray);
                } else {
                    int length5 = modelarray.getJSONObject(i).getJSONArray("story_bloks_stickers").length();
                    for (int i7 = 0; i7 < length5; i7++) {
                        StoryItemParser.parseBloksSticker(i, i7, arrayList5, modelarray);
                    }
                }
                allinone.reelMentions = new reelmentionjsonmodel(arrayList5);
            }
        }
        String musicJson = modelarray.getJSONObject(i).toString();
        if (musicJson.contains("story_music_stickers")) {
            ArrayList<storymusic> arrayList6 = new ArrayList<>();
            if (modelarray.getJSONObject(i).getJSONArray("story_music_stickers").length() == 1) {
                StoryItemParser.parseMusicSticker(i, 0, arrayList6, modelarray);
            } else {
                int length6 = modelarray.getJSONObject(i).getJSONArray("story_music_stickers").length();
                for (int i8 = 0; i8 < length6; i8++) {
                    StoryItemParser.parseMusicSticker(i, i8, arrayList6, modelarray);
                }
            }
            allinone.storyMusicStickers = new storymusicjsonmodel(arrayList6);
        }
        String locationJson = modelarray.getJSONObject(i).toString();
        if (locationJson.contains("story_locations")) {
            ArrayList<storylocation> arrayList7 = new ArrayList<>();
            if (modelarray.getJSONObject(i).getJSONArray("story_locations").length() == 1) {
                StoryItemParser.parseLocation(i, 0, arrayList7, modelarray);
            } else {
                int length7 = modelarray.getJSONObject(i).getJSONArray("story_locations").length();
                for (int i9 = 0; i9 < length7; i9++) {
                    StoryItemParser.parseLocation(i, i9, arrayList7, modelarray);
                }
            }
            allinone.storyLocations = new storylocationjsonmodel(arrayList7);
        }
        String hashtagJson = modelarray.getJSONObject(i).toString();
        if (hashtagJson.contains("story_hashtags")) {
            ArrayList<storyhashtag> arrayList8 = new ArrayList<>();
            if (modelarray.getJSONObject(i).getJSONArray("story_hashtags").length() == 1) {
                StoryItemParser.parseHashtag(i, 0, arrayList8, modelarray);
            } else {
                int length8 = modelarray.getJSONObject(i).getJSONArray("story_hashtags").length();
                while (i2 < length8) {
                    StoryItemParser.parseHashtag(i, i2, arrayList8, modelarray);
                    i2++;
                }
            }
            allinone.storyHashtags = new storyhashtagjsonmodel(arrayList8);
        }
        if (allinone.storyFeedMedia == null && allinone.reelMentions == null && allinone.storyLinkStickers == null && allinone.storyMusicStickers == null && allinone.storyLocations == null && allinone.storyHashtags == null) {
            return null;
        }
        return allinone;
    }
}
