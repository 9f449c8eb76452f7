/*
 * Produces and persists a stable device UUID string. A stored value is reused when it passes
 * isValidId; otherwise update derives a name-based UUID from a supplied id, or falls back to
 * resolveCloseAd, which tries a fixed chain of device sources. The shared instance keeps the
 * current UUID in closeAd and a matching source description in enabled, and both are written to
 * MMKV as a pair. fetchCloseAd retries with the stored id after a 1500 ms delay, and computeHash
 * encodes the source description for callers.
 */
package app.core.sdk.device.id;

import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.device.info.DeviceInfo;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.sdk.device.common.AppHolder;
import app.core.sdk.common.util.AdEvent2;
import app.core.sdk.common.util.Logger2;
import app.core.sdk.common.util.PrefsStore;

/**
 * 返回一个可用的 uuid
 * <p>
 * 1. 保存过就直接使用；
 * 2. 尝试生成，规则：
 * 按顺序尝试多种设备标识，可用则使用它
 * 如果所有都不可用，则使用默认值
 * <p>
 */

public class UnusedPlaceholder {
    /**
     * The current UUID. fetchCloseAd and update reload it from preferences first, then whichever
     * source succeeds replaces it.
     */
    public String closeAd;
    /**
     * Source description saved next to the UUID and encoded by computeHash; it stays empty until a
     * source succeeds or computeHash loads it.
     */
    public String enabled;
    /**
     * Attempt counter. update skips only an empty id that arrives while this is zero or less, and
     * fetchCloseAd increments it before each retry, so later empty ids reach logging and
     * resolution.
     */
    public int adInfo;
    /**
     * Time of the first miss in fetchCloseAd. It is set only while zero and is never reset, so
     * every call more than 1500 ms later retries.
     */
    public long cacheManager;

    // 单例模式
    public static UnusedPlaceholder cache;

    /**
     * Creates one instance lazily on the first call and returns it afterwards, so the fields above
     * act as process-wide state.
     */
    public static UnusedPlaceholder getInstance() {
        if (cache == null) {
            cache = new UnusedPlaceholder();
        }
        return cache;
    }

    /**
     * 判断 id 是否有效
     *
     * @param id id
     * @return true 有效 false 无效
     */
    public boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // The pattern describes rejected ids, so a match means invalid; matches() requires the
        // whole id to fit, not just a substring.
        Matcher matcher = Pattern.compile(Base64DecryptUtils.decrypt(new byte[]{}, 80)).matcher(id);
        boolean isInvalid = matcher.matches();
        return !isInvalid;
    }

    public String fetchCloseAd() {
        closeAd = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 94), "");
        if (TextUtils.isEmpty(closeAd)) {
            if (AppHolder.getInfo().hasDeviceFlag()) {
                // 应用启动之内，如果 id 没有获得，间隔 1500ms 后再尝试获取一次
                long last = cacheManager;
                long now = System.currentTimeMillis();
                boolean available = false;
                // Example: a first miss at 1000 ms only records the time and returns empty; a call
                // at 2400 ms does nothing (1400 is not over 1500), while one at 2600 ms retries
                // with the stored id and forces resolution.
                if (last == 0) {
                    cacheManager = now;
                } else {
                    available = now - last > 1500;
                }
                if (available) {
                    adInfo++;
                    update(DeviceInfo.getStoredId(), true);
                }
            }
        }
        return closeAd;
    }

    public void update(String id) {
        update(id, false);
    }


    public void update(String id, boolean update) {
        // A stored value that passes isValidId wins, and the passed id is then ignored entirely.
        closeAd = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 103), "");
        if (!isValidId(closeAd)) {
            // 首次传入空 id 时只计数，不做处理
            if (adInfo <= 0 && TextUtils.isEmpty(id)) {
                adInfo++;
            } else {
                String message = Base64DecryptUtils.decrypt(new byte[]{}, 170) + id;
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 143), message);
                if (isValidId(id)) {
                    // 用传入的 id 计算 uuid
                    enabled = HexDecryptUtils.decrypt(new byte[]{}, 77);
                    // nameUUIDFromBytes is deterministic (MD5 name-based), so the same id yields
                    // the same UUID on every run.
                    closeAd = UUID.nameUUIDFromBytes(id.getBytes()).toString();
                    // 保存uuid
                    PrefsStore.getMMKV().putString(Base64DecryptUtils.decrypt(new byte[]{}, 165), closeAd);
                    PrefsStore.getMMKV().putString(HexDecryptUtils.decrypt(new byte[]{}, 73), enabled);
                } else {
                    // Without a signature, the fallback chain runs only when the caller forces it,
                    // as fetchCloseAd does.
                    boolean shouldResolve = AppHolder.getInfo().getSignature() != null || update;
                    if (shouldResolve) {
                        resolveCloseAd();
                    }
                }
            }
        }
    }

    /**
     * 计算唯一id
     * <p>
     * 按顺序尝试多种来源生成 uuid，生成后存储在本地
     */
    public final void resolveCloseAd() {
        // Each step below runs only while closeAd still fails isValidId, so the first source
        // giving a valid UUID wins and later steps are skipped; each successful step sets enabled
        // and closeAd together.
        int sdk = Build.VERSION.SDK_INT;
        // 1. API 26 以下，使用设备 id 与 hardware 的组合
        if (sdk < 26) {
            // String concatenation renders null parts as text, so this is empty only when both
            // parts are empty strings.
            String androidId = DeviceInfo.getDeviceId2() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(androidId)) {
                enabled = DeviceInfo.getHardware() + Base64DecryptUtils.decrypt(new byte[]{}, 76);
                closeAd = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            androidId = HexDecryptUtils.decrypt(new byte[]{}, 2) + androidId;
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 59), androidId);
        }

        // 2. 尝试已保存的设备 id
        if (!isValidId(closeAd)) {
            String androidId = DeviceInfo.getStoredDeviceId();
            if (!TextUtils.isEmpty(androidId)) {
                enabled = androidId + Base64DecryptUtils.decrypt(new byte[]{}, 6);
                closeAd = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            androidId = Base64DecryptUtils.decrypt(new byte[]{}, 92) + androidId;
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 40), androidId);
        }

        // 3. 检查备用方案是否ID可用
        if (!isValidId(closeAd)) {
            String otherId = DeviceInfo.getOrCreateUuid2();
            if (!TextUtils.isEmpty(otherId)) {
                enabled = otherId + Base64DecryptUtils.decrypt(new byte[]{}, 155);
                closeAd = UUID.nameUUIDFromBytes(otherId.getBytes()).toString();
            }
            otherId = ((HexDecryptUtils.decrypt(new byte[]{}, 88) + otherId));
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 233), otherId);
        }

        // 4. 特定品牌的设备，使用系统属性与 hardware 的组合
        if (!isValidId(closeAd)) {
            String brand = DeviceInfo.getBrand();
            if (!TextUtils.isEmpty(brand)
                    && (brand.toLowerCase().equals(Base64DecryptUtils.decrypt(new byte[]{}, 234)) || brand.toLowerCase().equals(HexDecryptUtils.decrypt(new byte[]{}, 111)))) {
                String androidId = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardware();
                if (!TextUtils.isEmpty(androidId)) {
                    enabled = DeviceInfo.getHardware() + HexDecryptUtils.decrypt(new byte[]{}, 177);
                    closeAd = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
                }
                androidId = HexDecryptUtils.decrypt(new byte[]{}, 25) + androidId;
                Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 212), androidId);
            }
        }

        // 5. API 26 及以上，检查序列号是否可用
        if (!isValidId(closeAd) && sdk >= 26) {
            String androidId = DeviceInfo.getSerialNumber();
            //noinspection SuspiciousNameCombination
            if (!TextUtils.isEmpty(androidId) && !androidId.equals(HexDecryptUtils.decrypt(new byte[]{}, 209))) {
                androidId = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(androidId)) {
                    enabled = DeviceInfo.getBuildId() + Base64DecryptUtils.decrypt(new byte[]{}, 68);
                    closeAd = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
                }
                androidId = Base64DecryptUtils.decrypt(new byte[]{}, 169) + androidId;
                Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 94), androidId);
            }
        }

        // 6. 检查开机时间
        if (!isValidId(closeAd)) {
            String androidId = DeviceInfo.getBootTimeMillis() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(androidId)) {
                enabled = DeviceInfo.getHardware() + Base64DecryptUtils.decrypt(new byte[]{}, 112);
                closeAd = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            androidId = Base64DecryptUtils.decrypt(new byte[]{}, 227) + androidId;
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 81), androidId);
        }

        // 7. 都没获得可用的 id，使用默认值
        if (!isValidId(closeAd)) {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 60), Base64DecryptUtils.decrypt(new byte[]{}, 192));
            closeAd = Base64DecryptUtils.decrypt(new byte[]{}, 246);
        }

        // A value equal to this constant stays in memory but is not written, so the stored
        // preferences keep their previous contents.
        if (!closeAd.equals(Base64DecryptUtils.decrypt(new byte[]{}, 238))) {
            // 保存id和uuid
            PrefsStore.getMMKV().putString(Base64DecryptUtils.decrypt(new byte[]{}, 78), closeAd);
            PrefsStore.getMMKV().putString(Base64DecryptUtils.decrypt(new byte[]{}, 108), enabled);
        }
    }

    /**
     * 对保存的 id 编码
     *
     * @return 编码后的 id
     */
    public String computeHash() {
        // The stored description is read only when the in-memory one is empty, and a constant
        // covers the case where both are empty.
        if (TextUtils.isEmpty(enabled) && TextUtils.isEmpty(enabled = PrefsStore.getMMKV().getString(Base64DecryptUtils.decrypt(new byte[]{}, 37), ""))) {
            enabled = HexDecryptUtils.decrypt(new byte[]{}, 46);
        }
        String sign = enabled;
        // The encoded bytes are those of the source description, not of the UUID itself.
        String signBase64 = AdEvent2.encode(sign.getBytes());
        String message = Base64DecryptUtils.decrypt(new byte[]{}, 221) + signBase64;
        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 182), message);
        return signBase64;
    }

}
