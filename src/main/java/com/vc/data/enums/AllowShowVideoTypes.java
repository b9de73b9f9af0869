package com.vc.data.enums;

/**
 * When the call screen may show video. The preferred-call-type preference stores the constant's
 * name, so callers compare it with {@code toString()}.
 */
public enum AllowShowVideoTypes {
    ALWAYS,
    ASK,
    NEVER
}
