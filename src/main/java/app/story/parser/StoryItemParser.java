/*
 * Reads single stickers out of story-item JSON. Each parse method resolves items[item][key][idx]
 * through sticker, follows a fixed path below it and appends exactly one model to out; the caller
 * supplies the indices and loops over them. Required fields are read with getString or
 * getJSONObject, so a missing field throws JSONException back to the caller and nothing is
 * appended. Optional fields use optString with a null fallback, so an absent field becomes null.
 */
package app.story.parser;

import com.app.instastorytale.business.domain.Models.PostsModel.reelmentions;
import com.app.instastorytale.business.domain.Models.PostsModel.storyfeedmedia;
import com.app.instastorytale.business.domain.Models.PostsModel.storyhashtag;
import com.app.instastorytale.business.domain.Models.PostsModel.storylocation;
import com.app.instastorytale.business.domain.Models.PostsModel.storymusic;
import com.app.instastorytale.business.domain.Models.PostsModel.storysticker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one sticker (index idx of the given key) of the story item at index item and adds it to
 * out; used by StoryTouchModelGenerator.
 */
final class StoryItemParser {
    /**
     * Only static methods; never instantiated.
     */
    private StoryItemParser() {
    }

    /**
     * Throws JSONException when the item index is out of range or key is absent or not an array.
     * For example, item 2, idx 0 and key "story_hashtags" give items[2].story_hashtags[0].
     */
    private static JSONObject sticker(JSONArray items, int item, int idx, String key) throws JSONException {
        return items.getJSONObject(item).getJSONArray(key).getJSONObject(idx);
    }

    /**
     * The caller passes the array key, so the same reader serves whichever array holds feed media;
     * media_code may be null.
     */
    static void parseFeedMedia(int item, int idx, ArrayList<storyfeedmedia> out, JSONArray items, String key) throws JSONException {
        JSONObject media = sticker(items, item, idx, key);
        out.add(new storyfeedmedia(media.getString("media_id"), media.optString("media_code", null)));
    }

    static void parseLinkSticker(int item, int idx, ArrayList<storysticker> out, JSONArray items) throws JSONException {
        // The url is required, but display_url may be missing.
        JSONObject link = sticker(items, item, idx, "story_link_stickers").getJSONObject("story_link");
        out.add(new storysticker(link.getString("url"), link.optString("display_url", null)));
    }

    static void parseReelMention(int item, int idx, ArrayList<reelmentions> out, JSONArray items) throws JSONException {
        // Reel mentions and bloks mentions both end up as reelmentions through addMention.
        addMention(sticker(items, item, idx, "reel_mentions").getJSONObject("user"), out);
    }

    static void parseBloksSticker(int item, int idx, ArrayList<reelmentions> out, JSONArray items) throws JSONException {
        // A missing level anywhere along bloks_sticker, sticker_data and ig_mention throws before
        // anything is added.
        JSONObject mention = sticker(items, item, idx, "story_bloks_stickers").getJSONObject("bloks_sticker")
                .getJSONObject("sticker_data").getJSONObject("ig_mention");
        addMention(mention, out);
    }

    private static void addMention(JSONObject user, ArrayList<reelmentions> out) throws JSONException {
        // Only username is required; a user without a full name or picture still gets an entry.
        out.add(new reelmentions(user.getString("username"), user.optString("full_name", null),
                user.optString("profile_pic_url", null)));
    }

    static void parseMusicSticker(int item, int idx, ArrayList<storymusic> out, JSONArray items) throws JSONException {
        JSONObject music = sticker(items, item, idx, "story_music_stickers");
        // Every field is optional, so a music sticker with none of these keys still adds an entry
        // whose fields are all null.
        out.add(new storymusic(music.optString("musicUrl", null), music.optString("musicName", null),
                music.optString("artistIgLink", null), music.optString("artistProfile", null),
                music.optString("artistIgProfile", null), music.optString("artistName", null),
                music.optString("musicThumbnail", null), music.optString("musicIdForThumbnail", null)));
    }

    static void parseLocation(int item, int idx, ArrayList<storylocation> out, JSONArray items) throws JSONException {
        JSONObject location = sticker(items, item, idx, "story_locations").getJSONObject("location");
        // getString also accepts a numeric pk and turns it into text, so 123 becomes "123".
        out.add(new storylocation(location.getString("pk"), location.getString("name")));
    }

    static void parseHashtag(int item, int idx, ArrayList<storyhashtag> out, JSONArray items) throws JSONException {
        out.add(new storyhashtag(sticker(items, item, idx, "story_hashtags").getJSONObject("hashtag").getString("name")));
    }
}
