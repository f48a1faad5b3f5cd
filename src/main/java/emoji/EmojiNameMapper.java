package emoji;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emoji the keyboard offers, in keyboard order, each with its picture name (the emoji
 * widgets look up drawables "f" + name and "f_static_" + name; without such a picture the emoji
 * stays text, drawn by the system font). The emoji are Unicode characters, named by their code
 * point in hex.
 */
public class EmojiNameMapper {
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F60F, 0x1F612,
            0x1F613, 0x1F614, 0x1F616, 0x1F618, 0x1F61A, 0x1F61C, 0x1F61D,
            0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F625,
            0x1F628, 0x1F629, 0x1F62A, 0x1F62B, 0x1F62D, 0x1F630, 0x1F631,
            0x1F632, 0x1F633, 0x1F635, 0x1F637, 0x1F44D, 0x1F44E, 0x1F44F,
            0x1F64F, 0x1F4AA, 0x1F339, 0x1F381, 0x1F389, 0x2764
    };

    private static final EmojiNameMapper INSTANCE = new EmojiNameMapper();

    private final Map<String, String> emojiMap;

    private EmojiNameMapper() {
        Map<String, String> map = new LinkedHashMap<>();
        for (int cp : CODE_POINTS) {
            map.put(new String(Character.toChars(cp)), Integer.toHexString(cp));
        }
        emojiMap = Collections.unmodifiableMap(map);
    }

    public static EmojiNameMapper getInstance() {
        return INSTANCE;
    }

    /** Emoji to picture name, in keyboard order. */
    public Map<String, String> getEmojiMap() {
        return emojiMap;
    }

    /** The picture name of an emoji, or null for one not offered. */
    public String getEmojiName(String emoji) {
        return emojiMap.get(emoji);
    }
}
