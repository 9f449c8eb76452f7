// Stand-in for the vendor video-ad SDK's live loader entries, by key.
package com.bykv.vk.openvk.component.video.core.loader.entry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntryTypeEnum {
    public static final Map<String, EntryType> instances = new ConcurrentHashMap<>();
}
