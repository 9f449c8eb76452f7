/*
 * Maps string keys to integer codes, pixel sizes, bounds and true/false membership answers, using
 * only static methods and no shared state, so the methods can be called in any order. Each method
 * first picks a switch case from the key's hashCode and then confirms the match with equals
 * against a string produced by Base64DecryptUtils or HexDecryptUtils, leaving a local index at -1
 * when nothing matches. The code-returning methods turn that index into a chosen string and pass
 * it to CodeLookup.lookup. The size methods turn it into a base number and scale it through
 * AdSizeCalculator.computeSize. pickValue and pickFallback choose between the two
 * UnusedPlaceholder calls.
 */
package app.sdk.lib.core.common.ads;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.sdk.lib.core.common.ads.size.AdSizeCalculator;
import app.sdk.lib.core.common.ads.util.screen.UnusedPlaceholder;

/**
 * 按类型 Key 解析编码、尺寸与比例的工具类。
 *
 * 各方法先按哈希值预筛选，再与解密后的字符串比对。
 */
public class AdSource {

    /**
     * 将类型 Key 映射为编码。
     *
     * @param advertKey 类型 Key
     *
     * @return 映射后的编码
     */
    public static int resolveCode(String advertKey) {
        // Empty or null keys skip the hash switch and go straight to their own lookup string, so
        // the switch below only ever sees a non-null key.
        if (TextUtils.isEmpty(advertKey)) {
            return CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 15));
        }
        // Stays -1 unless both the hash case and the equals check below succeed; -1 is then
        // handled by the default branch of the second switch.
        int index = -1;
        // A matching hashCode alone is not proof of a match, since different strings can share a
        // hash, so each case repeats the check with equals before setting the index.
        switch (advertKey.hashCode()) {
            case -791633793:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 49))) {
                    index = 1;
                }
                break;
            case -791633792:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 192))) {
                    index = 2;
                }
                break;
            case -791633791:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 206))) {
                    index = 5;
                }
                break;
            case -791633790:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 63))) {
                    index = 6;
                }
                break;
            case -791633789:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 185))) {
                    index = 11;
                }
                break;
            case -791633788:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 9))) {
                    index = 12;
                }
                break;
            case -791633787:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 99))) {
                    index = 13;
                }
                break;
            case -791633786:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 41))) {
                    index = 14;
                }
                break;
            case 1733928081:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 94))) {
                    index = 15;
                }
                break;
            case 1733928082:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 145))) {
                    index = 0;
                }
                break;
            case 1733928083:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 158))) {
                    index = 3;
                }
                break;
            case 1733928084:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 114))) {
                    index = 4;
                }
                break;
            case 1733928085:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 58))) {
                    index = 7;
                }
                break;
            case 1733928086:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 84))) {
                    index = 8;
                }
                break;
            case 1733928087:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 45))) {
                    index = 9;
                }
                break;
            case 1733928088:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 128))) {
                    index = 10;
                }
                break;
            default:
                break;
        }
        // The index values are not in case order: for example hash -791633791 yields 5 and
        // 1733928082 yields 0, so the grouping below depends on the index assigned in each case,
        // not on its position in the first switch.
        String mappedCode;
        switch (index) {
            // Indices 0, 1 and 2 each get a string of their own.
            case 0:
                mappedCode = Base64DecryptUtils.decrypt(new byte[]{}, 183);
                break;
            case 1:
                mappedCode = HexDecryptUtils.decrypt(new byte[]{}, 29);
                break;
            case 2:
                mappedCode = Base64DecryptUtils.decrypt(new byte[]{}, 235);
                break;
            // Twelve keys, indices 3 through 14, all resolve to the same string and so to the same
            // code.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                mappedCode = Base64DecryptUtils.decrypt(new byte[]{}, 103);
                break;
            // Index 15 has no case here, so a matched key with index 15 lands in this default
            // branch together with every unmatched key.
            default:
                mappedCode = HexDecryptUtils.decrypt(new byte[]{}, 84);
                break;
        }
        // Whatever string was chosen above, the returned int is whatever CodeLookup.lookup gives
        // for it; this method adds no further checks on the result.
        return CodeLookup.lookup(mappedCode);
    }

    /**
     * 校验 Key 是否不在已收录的列表中。
     *
     * @param advertKey 原始 Key
     *
     * @return 未收录返回 true，为空返回 false
     */
    public static boolean isUnknown(String advertKey) {
        // An empty or null key counts as known here: the method returns false instead of treating
        // it as unlisted.
        if (TextUtils.isEmpty(advertKey)) {
            return false;
        }
        int index = -1;
        // Six listed keys are matched here in two runs of three hash values each; a key whose hash
        // matches but whose text differs still leaves the index at -1.
        switch (advertKey.hashCode()) {
            case -158236773:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 237))) {
                    index = 0;
                }
                break;
            case -158236772:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 87))) {
                    index = 1;
                }
                break;
            case -158236771:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 217))) {
                    index = 2;
                }
                break;
            case 543108269:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 202))) {
                    index = 3;
                }
                break;
            case 543108270:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 111))) {
                    index = 4;
                }
                break;
            case 543108271:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 144))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // True only when the key matched none of the six cases; the index value itself is not used
        // beyond this test.
        return index == -1;
    }

    /**
     * 检查 Key 是否不在已收录的列表中。
     *
     * @param alias 别名
     *
     * @return 未收录返回 true，为空返回 false
     */
    public static boolean isValidKey(String alias) {
        // As in isUnknown, empty or null input returns false without entering the switch.
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        int index = -1;
        // Sixteen hash cases with their own equals checks; the compared strings are decrypted with
        // arguments of their own, so this list is not assumed to match the one in resolveCode.
        switch (alias.hashCode()) {
            case -791633793:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 172))) {
                    index = 0;
                }
                break;
            case -791633792:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 61))) {
                    index = 1;
                }
                break;
            case -791633791:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 242))) {
                    index = 2;
                }
                break;
            case -791633790:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 156))) {
                    index = 3;
                }
                break;
            case -791633789:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 221))) {
                    index = 4;
                }
                break;
            case -791633788:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 196))) {
                    index = 5;
                }
                break;
            case -791633787:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 60))) {
                    index = 6;
                }
                break;
            case -791633786:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 10))) {
                    index = 7;
                }
                break;
            case 1733928081:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 127))) {
                    index = 8;
                }
                break;
            case 1733928082:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 67))) {
                    index = 9;
                }
                break;
            case 1733928083:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 42))) {
                    index = 10;
                }
                break;
            case 1733928084:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 240))) {
                    index = 11;
                }
                break;
            case 1733928085:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 163))) {
                    index = 12;
                }
                break;
            case 1733928086:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 124))) {
                    index = 13;
                }
                break;
            case 1733928087:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 11))) {
                    index = 14;
                }
                break;
            case 1733928088:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 214))) {
                    index = 15;
                }
                break;
            default:
                break;
        }
        // Returns true when the alias matched none of the sixteen cases and false when it matched
        // one, which is the reverse of what the method name suggests.
        return index == -1;
    }

    /**
     * 按 Key 所属分组选取对应的取值。
     *
     * @param context 运行态上下文
     * @param advertKey 原串的 Key
     *
     * @return 取值结果
     */
    public static int pickValue(Context context, String advertKey) {
        // There is no empty check, so a null key throws NullPointerException at hashCode; an empty
        // key has hash 0, matches no case and ends with index -1.
        int index = -1;
        switch (advertKey.hashCode()) {
            case -791633789:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 228))) {
                    index = 4;
                }
                break;
            case -791633788:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 139))) {
                    index = 5;
                }
                break;
            case -791633787:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 31))) {
                    index = 6;
                }
                break;
            case -791633786:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 245))) {
                    index = 7;
                }
                break;
            case 1733928085:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 5))) {
                    index = 0;
                }
                break;
            case 1733928086:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 73))) {
                    index = 1;
                }
                break;
            case 1733928087:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 176))) {
                    index = 2;
                }
                break;
            case 1733928088:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 251))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        // Indices 4 to 7 and the unmatched value -1 all take this branch, so any key not
        // recognized below gets the onLoadSuccessInternal result.
        if (index != 0 && index != 1 && index != 2 && index != 3) {
            return UnusedPlaceholder.onLoadSuccessInternal(context);
        }
        // Only keys given index 0 to 3 reach getFallbackInternal; pickFallback uses the same split
        // but swaps the two calls.
        return UnusedPlaceholder.getFallbackInternal(context);
    }

    /**
     * 将显示位 Key 映射为编码。
     *
     * @param aliasKey 显示位 Key
     *
     * @return 映射后的编码
     */
    public static int resolveSlot(String aliasKey) {
        // Empty or null input uses its own lookup string rather than the default branch below.
        if (TextUtils.isEmpty(aliasKey)) {
            return CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 190));
        }
        // Five cases share one run of consecutive hash values; index 4 is assigned but has no
        // branch of its own below.
        int index = -1;
        switch (aliasKey.hashCode()) {
            case -336959851:
                if (aliasKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 253))) {
                    index = 4;
                }
                break;
            case -336959850:
                if (aliasKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 86))) {
                    index = 0;
                }
                break;
            case -336959849:
                if (aliasKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 3))) {
                    index = 1;
                }
                break;
            case -336959848:
                if (aliasKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 228))) {
                    index = 3;
                }
                break;
            case -336959847:
                if (aliasKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 47))) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        String mappedPos;
        // Index 0 gets its own string.
        if (index == 0) {
            mappedPos = HexDecryptUtils.decrypt(new byte[]{}, 104);
        } else if (index == 1 || index == 2) {
            mappedPos = HexDecryptUtils.decrypt(new byte[]{}, 117);
        } else if (index == 3) {
            mappedPos = Base64DecryptUtils.decrypt(new byte[]{}, 170);
        } else {
            mappedPos = HexDecryptUtils.decrypt(new byte[]{}, 116);
        }
        return CodeLookup.lookup(mappedPos);
    }

    /**
     * 按类型取对应的尺寸值，换算后乘以 2。
     *
     * @param context 上下文
     * @param slot 类型 Key
     *
     * @return 换算后的高度，未匹配或为空时返回 0
     */
    public static int getHeight(Context context, String slot) {
        // Empty or null input returns 0 at once, before computeSize is called.
        if (TextUtils.isEmpty(slot)) {
            return 0;
        }
        // Eight keys are recognized here in pairs, and the pairs decide the base size below; the
        // other eight hash values used by resolveCode are not listed, so those keys get 0.
        int index = -1;
        switch (slot.hashCode()) {
            case -791633789:
                if (slot.equals(HexDecryptUtils.decrypt(new byte[]{}, 25))) {
                    index = 0;
                }
                break;
            case -791633788:
                if (slot.equals(HexDecryptUtils.decrypt(new byte[]{}, 236))) {
                    index = 1;
                }
                break;
            case -791633787:
                if (slot.equals(Base64DecryptUtils.decrypt(new byte[]{}, 188))) {
                    index = 2;
                }
                break;
            case -791633786:
                if (slot.equals(Base64DecryptUtils.decrypt(new byte[]{}, 30))) {
                    index = 3;
                }
                break;
            case 1733928085:
                if (slot.equals(Base64DecryptUtils.decrypt(new byte[]{}, 218))) {
                    index = 4;
                }
                break;
            case 1733928086:
                if (slot.equals(HexDecryptUtils.decrypt(new byte[]{}, 124))) {
                    index = 5;
                }
                break;
            case 1733928087:
                if (slot.equals(Base64DecryptUtils.decrypt(new byte[]{}, 244))) {
                    index = 6;
                }
                break;
            case 1733928088:
                if (slot.equals(HexDecryptUtils.decrypt(new byte[]{}, 73))) {
                    index = 7;
                }
                break;
            default:
                break;
        }
        // Base sizes grow by pair: indices 0 and 1 give 10, 2 and 3 give 60, 4 and 5 give 177, and
        // 6 and 7 give 270.
        int sizeValue;
        switch (index) {
            case 0:
            case 1:
                sizeValue = 10;
                break;
            case 2:
            case 3:
                sizeValue = 60;
                break;
            case 4:
            case 5:
                sizeValue = 177;
                break;
            case 6:
            case 7:
                sizeValue = 270;
                break;
            default:
                // Unmatched keys return 0 directly instead of a scaled value, so a caller cannot
                // tell an unknown key from an empty one.
                return 0;
        }
        // The base number goes to computeSize with the context, and that result is doubled; for
        // index 2 the return is computeSize(context, 60) * 2.
        return AdSizeCalculator.computeSize(context, sizeValue) * 2;
    }

    /**
     * 按 Key 所属分组选取对应的取值，分组与 pickValue 相反。
     *
     * @param context 上下文
     * @param alias 标识
     *
     * @return 取值结果
     */
    public static int pickFallback(Context context, String alias) {
        int index = -1;
        // A null alias throws NullPointerException here because there is no empty check; an empty
        // alias has hash 0 and stays unmatched.
        switch (alias.hashCode()) {
            case -791633789:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 118))) {
                    index = 4;
                }
                break;
            case -791633788:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 8))) {
                    index = 5;
                }
                break;
            case -791633787:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 159))) {
                    index = 6;
                }
                break;
            case -791633786:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 25))) {
                    index = 7;
                }
                break;
            case 1733928085:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 86))) {
                    index = 0;
                }
                break;
            case 1733928086:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 33))) {
                    index = 1;
                }
                break;
            case 1733928087:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 244))) {
                    index = 2;
                }
                break;
            case 1733928088:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 122))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        // Unmatched keys and indices 4 to 7 get getFallbackInternal here, which is the reverse of
        // pickValue for the same index.
        if (index != 0 && index != 1 && index != 2 && index != 3) {
            return UnusedPlaceholder.getFallbackInternal(context);
        }
        // Indices 0 to 3 get onLoadSuccessInternal.
        return UnusedPlaceholder.onLoadSuccessInternal(context);
    }

    /**
     * 按类型限定最小值，并以 9/16 的比例推算另一边。
     *
     * @param tag 类型 Key
     * @param defaultW 预期宽度
     * @param defaultH 预期高度
     *
     * @return 两个元素的数组 {宽, 高}
     */
    public static int[] computeBounds(String tag, int defaultW, int defaultH) {
        // tag must be non-null since hashCode is called directly; an empty tag has hash 0, stays
        // at -1 and gets the 1000 height minimum below.
        int index = -1;
        switch (tag.hashCode()) {
            case -791633789:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 5))) {
                    index = 2;
                }
                break;
            case -791633788:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 122))) {
                    index = 3;
                }
                break;
            case -791633787:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 196))) {
                    index = 6;
                }
                break;
            case -791633786:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 152))) {
                    index = 7;
                }
                break;
            case 1733928085:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 21))) {
                    index = 0;
                }
                break;
            case 1733928086:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 86))) {
                    index = 1;
                }
                break;
            case 1733928087:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 207))) {
                    index = 4;
                }
                break;
            case 1733928088:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 221))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // Indices 0 to 3 take the width-led branch (else); everything else, including unmatched
        // tags, takes this height-led branch.
        if (index != 0 && index != 1 && index != 2 && index != 3) {
            if (index != 4 && index != 5) {
                // Indices 6, 7 and -1 raise the height to at least 1000, so an unknown tag with
                // defaultH 800 ends as {562, 1000}, since 1000 * 9 / 16 = 562 after integer
                // division.
                if (defaultH < 1000) {
                    defaultH = 1000;
                }
            } else if (defaultH < 650) {
                defaultH = 650;
            }
            // The width passed in is discarded on this branch and always recomputed from the
            // height; for a height above about 238 million, defaultH * 9 overflows int before the
            // division.
            defaultW = defaultH * 9 / 16;
        } else {
            // Width-led types raise the width to at least 650 and ignore the height passed in.
            if (defaultW < 650) {
                defaultW = 650;
            }
            // Integer division truncates: a width of 650 gives height 365, and 1280 gives exactly
            // 720.
            defaultH = defaultW * 9 / 16;
        }
        // The returned array is always {width, height}, with one side raised to its minimum if
        // needed and the other derived from it at 9/16.
        return new int[]{defaultW, defaultH};
    }

    /**
     * 按类型取对应的尺寸值，换算后乘以 2。
     *
     * @param context 上下文
     * @param alias 类型 Key
     *
     * @return 换算后的宽度，未匹配或为空时返回 0
     */
    public static int getWidth(Context context, String alias) {
        // Empty or null input returns 0 without calling computeSize.
        if (TextUtils.isEmpty(alias)) {
            return 0;
        }
        int index = -1;
        // Uses the same eight hash values as getHeight, but the compared strings and the index
        // order of each case are set separately here.
        switch (alias.hashCode()) {
            case -791633789:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 16))) {
                    index = 0;
                }
                break;
            case -791633788:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 228))) {
                    index = 1;
                }
                break;
            case -791633787:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 250))) {
                    index = 2;
                }
                break;
            case -791633786:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 141))) {
                    index = 3;
                }
                break;
            case 1733928085:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 141))) {
                    index = 4;
                }
                break;
            case 1733928086:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 203))) {
                    index = 5;
                }
                break;
            case 1733928087:
                if (alias.equals(Base64DecryptUtils.decrypt(new byte[]{}, 27))) {
                    index = 6;
                }
                break;
            case 1733928088:
                if (alias.equals(HexDecryptUtils.decrypt(new byte[]{}, 145))) {
                    index = 7;
                }
                break;
            default:
                break;
        }
        // Base widths shrink by pair: indices 0 and 1 give 295, 2 and 3 give 190, 4 and 5 give 60,
        // and 6 and 7 give 12.
        int sizeValue;
        switch (index) {
            case 0:
            case 1:
                sizeValue = 295;
                break;
            case 2:
            case 3:
                sizeValue = 190;
                break;
            case 4:
            case 5:
                sizeValue = 60;
                break;
            case 6:
            case 7:
                sizeValue = 12;
                break;
            default:
                // An unmatched alias returns 0 rather than a default size.
                return 0;
        }
        // As in getHeight, the base size is passed through computeSize and doubled, so index 4
        // returns computeSize(context, 60) * 2.
        return AdSizeCalculator.computeSize(context, sizeValue) * 2;
    }

    /**
     * 确认 Key 是否不在已收录的列表中，为空返回 false。
     */
    public static boolean isUnmapped(String advertKey) {
        // Empty or null input is reported as mapped by returning false.
        if (TextUtils.isEmpty(advertKey)) {
            return false;
        }
        int index = -1;
        // Checks the same five hash values as resolveSlot, each confirmed by its own equals call.
        switch (advertKey.hashCode()) {
            case -336959851:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 124))) {
                    index = 0;
                }
                break;
            case -336959850:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 103))) {
                    index = 1;
                }
                break;
            case -336959849:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 44))) {
                    index = 2;
                }
                break;
            case -336959848:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 204))) {
                    index = 3;
                }
                break;
            case -336959847:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 41))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // True only when none of the five cases matched.
        return index == -1;
    }

    /**
     * 将 Key 映射为编码。
     */
    public static int resolveAlt(String advertKey) {
        // Empty or null input uses its own lookup string and skips the switch.
        if (TextUtils.isEmpty(advertKey)) {
            return CodeLookup.lookup(Base64DecryptUtils.decrypt(new byte[]{}, 24));
        }
        int index = -1;
        // Uses the same six hash values as isUnknown, so a key that isUnknown treats as unlisted
        // may still be matched here if the compared strings differ.
        switch (advertKey.hashCode()) {
            case -158236773:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 186))) {
                    index = 0;
                }
                break;
            case -158236772:
                if (advertKey.equals(Base64DecryptUtils.decrypt(new byte[]{}, 34))) {
                    index = 1;
                }
                break;
            case -158236771:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 10))) {
                    index = 2;
                }
                break;
            case 543108269:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 127))) {
                    index = 3;
                }
                break;
            case 543108270:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 109))) {
                    index = 4;
                }
                break;
            case 543108271:
                if (advertKey.equals(HexDecryptUtils.decrypt(new byte[]{}, 55))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        String mappedStyle;
        // Indices 0 and 1 share one string.
        if (index == 0 || index == 1) {
            mappedStyle = HexDecryptUtils.decrypt(new byte[]{}, 161);
        } else if (index == 2) {
            mappedStyle = HexDecryptUtils.decrypt(new byte[]{}, 143);
        } else {
            mappedStyle = Base64DecryptUtils.decrypt(new byte[]{}, 190);
        }
        // The code returned is whatever CodeLookup.lookup gives for the chosen string.
        return CodeLookup.lookup(mappedStyle);
    }

    /**
     * 将类型 Key 两两分组映射为编码。
     *
     * @param tag 类型 Key
     *
     * @return 映射后的编码
     */
    public static int resolveTag(String tag) {
        // Empty or null input uses its own lookup string rather than the default branch.
        if (TextUtils.isEmpty(tag)) {
            return CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 0));
        }
        int index = -1;
        // Sixteen cases assign indices 0 to 15, but only 0 to 7 get their own groups below; each
        // case still confirms the key with equals.
        switch (tag.hashCode()) {
            case -791633793:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 42))) {
                    index = 10;
                }
                break;
            case -791633792:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 248))) {
                    index = 11;
                }
                break;
            case -791633791:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 181))) {
                    index = 14;
                }
                break;
            case -791633790:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 52))) {
                    index = 15;
                }
                break;
            case -791633789:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 121))) {
                    index = 1;
                }
                break;
            case -791633788:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 21))) {
                    index = 3;
                }
                break;
            case -791633787:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 32))) {
                    index = 5;
                }
                break;
            case -791633786:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 107))) {
                    index = 7;
                }
                break;
            case 1733928081:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 111))) {
                    index = 8;
                }
                break;
            case 1733928082:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 6))) {
                    index = 9;
                }
                break;
            case 1733928083:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 233))) {
                    index = 12;
                }
                break;
            case 1733928084:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 209))) {
                    index = 13;
                }
                break;
            case 1733928085:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 159))) {
                    index = 0;
                }
                break;
            case 1733928086:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 219))) {
                    index = 2;
                }
                break;
            case 1733928087:
                if (tag.equals(HexDecryptUtils.decrypt(new byte[]{}, 166))) {
                    index = 4;
                }
                break;
            case 1733928088:
                if (tag.equals(Base64DecryptUtils.decrypt(new byte[]{}, 70))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        String mappedTag;
        // Consecutive indices pair up: 0 and 1, 2 and 3, 4 and 5, and 6 and 7 each share a string,
        // giving four matched codes.
        switch (index) {
            case 0:
            case 1:
                mappedTag = HexDecryptUtils.decrypt(new byte[]{}, 49);
                break;
            case 2:
            case 3:
                mappedTag = Base64DecryptUtils.decrypt(new byte[]{}, 215);
                break;
            case 4:
            case 5:
                mappedTag = HexDecryptUtils.decrypt(new byte[]{}, 132);
                break;
            case 6:
            case 7:
                mappedTag = HexDecryptUtils.decrypt(new byte[]{}, 61);
                break;
            // Indices 8 to 15 and unmatched keys all land here, so half of the recognized keys
            // produce the same code as an unknown key.
            default:
                mappedTag = Base64DecryptUtils.decrypt(new byte[]{}, 182);
                break;
        }
        // Only the chosen string reaches CodeLookup.lookup; the index itself is not passed on.
        return CodeLookup.lookup(mappedTag);
    }

    /**
     * 将 Key 映射为编码。
     */
    public static int resolveSpecial(String key) {
        // Empty or null input uses its own lookup string and skips the switch.
        if (TextUtils.isEmpty(key)) {
            return CodeLookup.lookup(HexDecryptUtils.decrypt(new byte[]{}, 209));
        }
        int index = -1;
        // Only four hash values are checked; keys with any other hash go straight to the default
        // branch.
        switch (key.hashCode()) {
            case -791633791:
                if (key.equals(Base64DecryptUtils.decrypt(new byte[]{}, 151))) {
                    index = 0;
                }
                break;
            case -791633790:
                if (key.equals(HexDecryptUtils.decrypt(new byte[]{}, 254))) {
                    index = 1;
                }
                break;
            case 1733928083:
                if (key.equals(HexDecryptUtils.decrypt(new byte[]{}, 241))) {
                    index = 2;
                }
                break;
            case 1733928084:
                if (key.equals(Base64DecryptUtils.decrypt(new byte[]{}, 149))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        String mappedType;
        // Indices 0 and 1 share one string.
        if (index == 0 || index == 1) {
            mappedType = Base64DecryptUtils.decrypt(new byte[]{}, 161);
        } else {
            mappedType = Base64DecryptUtils.decrypt(new byte[]{}, 19);
        }
        // Returns CodeLookup.lookup of one of the two strings chosen above.
        return CodeLookup.lookup(mappedType);
    }
}
