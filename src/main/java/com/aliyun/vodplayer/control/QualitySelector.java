/*
 * Picks which entry of a PlayInfoList to play for a wanted quality name. Qualities are indexed 0
 * to 6 by their position in QUALITY_NAMES. For the Mts source, each PlayInfo gets its index from
 * its template ID and then its width; otherwise it comes from its definition name. When the
 * request is not forced, selectPlayInfo moves the wanted index to the nearest available one and
 * stores the name as currentQuality. It then prefers an encrypted stream over a plain one, trying
 * mp4, flv and m3u8 in that order. getDuration reuses the same selection.
 */
package com.aliyun.vodplayer.control;

import android.text.TextUtils;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.control.vod.playinfo.model.PlayInfo;
import com.aliyun.vodplayer.control.vod.playinfo.model.PlayInfoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 品质选择器
 */
public class QualitySelector {

    private static final String TAG = QualitySelector.class.getSimpleName();

    // 注意一定要按照清晰度从低到高的顺序排列
    private static final String[] QUALITY_NAMES = {"FD", "LD", "SD", "HD", "2K", "4K", "OD"};

    /**
     * Matches the name exactly against QUALITY_NAMES. FD maps to ud and the others map to their
     * same-named constant, while null or any unmatched name gives custom.
     */
    public static com.aliyun.clientinforeport.AlivcEventPublicParam.Definition parseQuality(String quality) {
        com.aliyun.clientinforeport.AlivcEventPublicParam.Definition qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition.custom;
        if(QUALITY_NAMES[0].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition.ud;
        }else if(QUALITY_NAMES[1].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition.ld;
        }else if(QUALITY_NAMES[2].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition.sd;
        }else if(QUALITY_NAMES[3].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition.hd;
        } else if(QUALITY_NAMES[4].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition._2k;
        } else if(QUALITY_NAMES[5].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition._4k;
        } else if(QUALITY_NAMES[6].equals(quality)){
            qualityEnum = com.aliyun.clientinforeport.AlivcEventPublicParam.Definition.od;
        }
        return qualityEnum;
    }

    /**
     * 不同清晰度之间降低和升高时的偏移量
     */
    private static final int[] OFFSETS = {
            0,-1, 1,-2, 2 ,-3, 3 , -4, 4, -5, 5, -6, 6
    };

    /**
     * 定义了播放信息的来源
     */
    public static enum SourceType {
        Mts, Saas
    }

    /**
     * NormalOnly tries only unencrypted entries and EncryptionOnly tries only encrypted ones.
     * EncryptionNormal tries encrypted entries first, then unencrypted ones.
     */
    public static enum EncryptionPolicy {
        NormalOnly, EncryptionOnly, EncryptionNormal
    }

    private PlayInfoList playInfoList;
    /**
     * Overwritten by each selectPlayInfo call that reaches a non-empty quality name, even when no
     * matching entry is then found.
     */
    private String currentQuality = QUALITY_NAMES[QUALITY_NAMES.length - 1];
    private String videoId;
    /**
     * Only Mts changes behaviour: it classifies entries by template ID and width. Any other value,
     * including null, classifies them by definition name.
     */
    private SourceType sourceType = null;

    public QualitySelector(PlayInfoList playInfoList, String videoId) {
        // Defaults to Saas, so entries are matched by their definition names.
        this(playInfoList, videoId, SourceType.Saas);
    }

    public QualitySelector(PlayInfoList playInfoList, String videoId, SourceType sourceType) {
        this.playInfoList = playInfoList;
        this.videoId = videoId;
        this.sourceType = sourceType;
    }

    /**
     * Maps a width to an index by upper bounds. For example, 1280 gives 2 (SD), 1281 gives 3 (HD),
     * and anything above 3840 gives -1, which leaves the entry unclassified. Index 6 (OD) is never
     * produced here.
     */
    private static int qualityIndexFromWidth(int width) {
        if (width <= 640) {
            return 0;
        } else if (width <= 960) {
            return 1;
        } else if (width <= 1280) {
            return 2;
        } else if (width <= 1920) {
            return 3;
        } else if (width <= 2560) {
            return 4;
        } else if (width <= 3840) {
            return 5;
        } else {
            return -1;
        }
    }

    /**
     * Returns null for a null entry, or for one wider than 3840 whose template ID carries neither
     * OD marker.
     */
    public static String qualityNameOf(PlayInfo playInfo) {
        if (playInfo == null) {
            return null;
        }
        int index = qualityIndexOf(playInfo);
        if (index == -1) {
            return null;
        }
        return QUALITY_NAMES[index];
    }

    private static int qualityIndexOf(PlayInfo playInfo) {
        if (playInfo == null) {
            return -1;
        }
        // A template match is checked first, so an OD entry is recognised whatever its width.
        int quality = qualityIndexFromUrl(playInfo.getTemplateId());
        if (quality == -1) {
            quality = qualityIndexFromWidth(playInfo.getWidth());
        }

        return quality;
    }

    /**
     * Searches outward from the wanted index: the same index, then one lower, one higher, two
     * lower, and so on up to six either way, so the lower quality wins a tie. For example, wanting
     * HD (3) with only LD (1) and 2K (4) available checks 3, then 2, then 4, and returns 4. With
     * nothing available, the wanted index is returned unchanged.
     */
    private int resolveQualityIndex(String quality) {
        int qualityIndex = qualityIndexOfName(quality);
        List<Integer> available = availableQualityIndices();
        for (int i = 0; i < OFFSETS.length; i++) {
            int index = qualityIndex + OFFSETS[i];
            if (available.contains(index)) {
                return index;
            }
        }
        return qualityIndex;
    }

    /**
     * Returns 6 (OD) when the string contains either of the two fixed template markers. A null,
     * empty or non-matching string gives -1.
     */
    private static int qualityIndexFromUrl(String url) {
        if (TextUtils.isEmpty(url) == false &&
                (url.contains("S00000001-100000") ||
                        url.contains("S00000001-200000"))) {
            return 6;
        }
        return -1;
    }

    /**
     * Collects each distinct index in first-seen order and skips -1. It classifies entries by the
     * same Mts-or-name split as selectPlayInfo, so the two agree on what is available.
     */
    private List<Integer> availableQualityIndices() {
        List<Integer> ret = new ArrayList<Integer>();
        List<PlayInfo> infoList = playInfoList.getPlayInfos();
        if (playInfoList == null || infoList == null) {
            return ret;
        }
        for (PlayInfo playInfo : infoList) {
            int quality;
            if (sourceType == SourceType.Mts) {
                quality = qualityIndexOf(playInfo);
            } else {
                quality = qualityIndexOfName(playInfo.getDefinition());
            }
            if (quality != -1 && ret.contains(quality) == false) {
                ret.add(quality);
            }
        }
        return ret;
    }

    /**
     * Null and unknown names fall through to 6, so they are treated as OD rather than rejected.
     * This method never returns -1.
     */
    private static int qualityIndexOfName(String quality) {
        if (QUALITY_NAMES[0].equals(quality)) {
            return 0;
        } else if (QUALITY_NAMES[1].equals(quality)) {
            return 1;
        } else if (QUALITY_NAMES[2].equals(quality)) {
            return 2;
        } else if (QUALITY_NAMES[3].equals(quality)) {
            return 3;
        } else if (QUALITY_NAMES[4].equals(quality)) {
            return 4;
        } else if (QUALITY_NAMES[5].equals(quality)) {
            return 5;
        } else if (QUALITY_NAMES[6].equals(quality)) {
            return 6;
        } else {
            return 6;
        }
    }

    /**
     * With request true the given name is used as is. With false it is first moved to the nearest
     * available quality.
     */
    public PlayInfo selectPlayInfo(String quality, boolean request) {
        return selectPlayInfo(quality, request, EncryptionPolicy.EncryptionNormal);
    }

    public PlayInfo selectPlayInfo(String quality, boolean request, EncryptionPolicy encryptionPolicy) {
        if (playInfoList == null) {
            VcPlayerLog.w(TAG, "mPlayInfoList == null");
                return null;
        }
        List<PlayInfo> playInfos = playInfoList.getPlayInfos();
        if (playInfos == null) {
            VcPlayerLog.w(TAG, "playInfos == null");
                return null;
        }

        // Only non-forced requests are adjusted. A forced unknown name still matches OD entries
        // below, because qualityIndexOfName maps it to 6.
        if (!request) {
            int finalQualityIndex = resolveQualityIndex(quality);
            quality = QUALITY_NAMES[finalQualityIndex];
        }
        VcPlayerLog.w(TAG, "finalQualityStr == " + quality);

        // Can only be true for a forced request, since an adjusted name always comes from
        // QUALITY_NAMES. A null or empty name returns null without changing currentQuality.
        if (TextUtils.isEmpty(quality)) {
            return null;
        }
        this.currentQuality = quality;
        int qualityIndex = qualityIndexOfName(quality);
        // Keyed by lower-cased format. If several entries share a quality, an encryption flag and
        // a format, the last one in the list wins.
        HashMap<String, PlayInfo> normalMap = new HashMap<String, PlayInfo>();
        HashMap<String, PlayInfo> encyptMap = new HashMap<String, PlayInfo>();

        for (PlayInfo playInfo : playInfos) {
            int playInfoQualityIndex;
            if (sourceType == SourceType.Mts) {
                playInfoQualityIndex = qualityIndexOf(playInfo);
            } else {
                playInfoQualityIndex = qualityIndexOfName(playInfo.getDefinition());
            }
            if (qualityIndex != playInfoQualityIndex) {
                continue;
            }
            if (playInfo.isEncrypted()) {
                encyptMap.put(playInfo.getFormat().toLowerCase(), playInfo);
            } else {
                normalMap.put(playInfo.getFormat().toLowerCase(), playInfo);
            }
        }

        // Encrypted entries are tried first, in mp4, flv, m3u8 order. An entry in any other format
        // is never returned.
        if (encryptionPolicy == EncryptionPolicy.EncryptionNormal ||
                encryptionPolicy == EncryptionPolicy.EncryptionOnly) {
            VcPlayerLog.w(TAG, "看看是否能播放加密视频");
            PlayInfo info = encyptMap.get("mp4");
            VcPlayerLog.w(TAG, "mp4Info == " + info);
            if (info != null) {
                return info;
            }
            info = encyptMap.get("flv");
            VcPlayerLog.w(TAG, "flvInfo == " + info);
            if (info != null) {
                return info;
            }
            info = encyptMap.get("m3u8");
            VcPlayerLog.w(TAG, "m3u8Info == " + info);
            if (info != null) {
                return info;
            }
        }
        // EncryptionOnly stops here, so it never falls back to an unencrypted stream.
        if (encryptionPolicy == EncryptionPolicy.EncryptionOnly) {
            return null;
        }

        if (encryptionPolicy == EncryptionPolicy.EncryptionNormal ||
                encryptionPolicy == EncryptionPolicy.NormalOnly) {
            VcPlayerLog.w(TAG, "看看是否能播放不加密视频");
            PlayInfo info = normalMap.get("mp4");
            VcPlayerLog.w(TAG, "mp4Info == " + info);
            if (info != null) {
                return info;
            }
            info = normalMap.get("flv");
            VcPlayerLog.w(TAG, "flvInfo == " + info);
            if (info != null) {
                return info;
            }
            info = normalMap.get("m3u8");
            VcPlayerLog.w(TAG, "m3u8Info == " + info);
            if (info != null) {
                return info;
            }
        }
        if (encryptionPolicy == EncryptionPolicy.NormalOnly) {
            return null;
        }
        VcPlayerLog.w(TAG, "return null ");
        return null;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Runs a full non-default-policy selection, so it also updates currentQuality. It returns 0.0
     * when no entry matches.
     */
    public double getDuration(String quality, boolean request) {
        PlayInfo playInfo = selectPlayInfo(quality, request);
        if (playInfo == null) {
            return 0.0;
        }
        return playInfo.getDuration();
    }

    public String getCurrentQuality() {
        return currentQuality;
    }
}
