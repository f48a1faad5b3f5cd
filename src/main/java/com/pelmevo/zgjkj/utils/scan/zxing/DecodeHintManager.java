package com.pelmevo.zgjkj.utils.scan.zxing;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decoding hints a caller put in the scan intent as extras named after zxing's hint types
 * (e.g. TRY_HARDER true, CHARACTER_SET "UTF-8"); null when there are none.
 */
final class DecodeHintManager {

    private DecodeHintManager() {
    }

    static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            if (type == DecodeHintType.CHARACTER_SET || type == DecodeHintType.NEED_RESULT_POINT_CALLBACK
                    || type == DecodeHintType.POSSIBLE_FORMATS || !extras.containsKey(type.name())) {
                continue;
            }
            Object value = extras.get(type.name());
            if (type.getValueType() == Void.class) {
                if (!(value instanceof Boolean) || (Boolean) value) {
                    hints.put(type, Boolean.TRUE);
                }
            } else if (type.getValueType().isInstance(value)) {
                hints.put(type, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }
}
