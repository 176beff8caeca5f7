/*
 * Produces a persistent device code for this app: an MD5 digest built from the Android ID, or from
 * a random UUID when that is empty, cached in MMKV so later calls return the same value.
 * generateHardwareCode first checks its own MMKV key, then derives the code. If the digest is in
 * blockedHashes, it mixes in the file-based id from Installation and hashes again. getHardwareCode
 * is the entry point; it consults MMKVUtil's stored code before generating. Generation and
 * hasPermission read the Context from LibToolsSDK, so LibToolsSDK.init must have run first.
 */
package com.ys7.saas.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import com.ys7.sass.main.privacy.PrivacyMethod;

import java.util.UUID;

/**
 * 获取硬件标识
 *
 */
public class HardwareUtil {

    /**
     * 非法 标识码 必须是16进制字符串
     */
    private static final String[] blockedHashes = {
            "70b3ef8c687401763eb3701d13551da3",
            "a0af25ea9cca2a78f6f09770668713f8",
            "2ed20c5439a3537b36dbc3f65fb40bb1",
            "309aaacc676cab57e08edff202997b85",
            "b99834bc19bbad24580b3adfa04fb947",
            "5c16c5a981d50f754a7a290c0c950a52",
            "3c113b58e26a6dc708c50bb57bff9c31",
            "8edf4128562283e898efca2facfc0349",
            "463c2de3ce74b3b4bb9e337284a5dc95",
            "018848aeb64e6fb8c461fb0be79cf867",
            "7f9e2c84e821090db5447c273e84a494",
            "c8b832d2677d523d5948f7a5b3787023",
            "d5d7dff982f9dd70304a87f75c04c97f",
            "34cbeec7a5552b1de3265cdeec5922ed",
            "7f79739cc33e61100f859aec53d099ed",
            "597cf3a8d6ae739637914fe50fb5ce85",
            "f70749ce6121c08c0b0e30a8c2d2768f",
            "48a35b921d66c35d825c333cc4b751a1",
            "fc27b2cc9e466500af88471652b6d326",
            "7e7b35c6e953bd340bca0d90c6f71a11",
            "7947ea7a35a022b653811785309b0648",
            "00f12a2b198426dfbce7db9eb50250df",
            "7ba2a06d685ceb4e19a4c71681680d73",
            "4f9c52e31b14c2e75b262847966e8e9b",
            "70d661ec9623ade8ffc628685230f949",
            "fa5abbea8c88acd7363a0ccad8b433c7",
            "7adf2a86059a18f58c17569f7f90a1e8",
            "38fd17539b34a7a29354d0961a3ae02a",
            "f6c506ad4310d4f8582322d0ce5ddac0",
            "78fec5337f8e78b89f0d2d71115e1b89",
            "d054da329fecbbe7a73804829c713eca",
            "929ec8cc6e6a01997bf40f030eaf9129",
            "f625470d6f99d0b3dd4f3393a7f44115",
            "462efd8ae68132b4c85fa8a808c529b9",
            "ce5bba832ab751ed8e828f19ecf0a9e5",
            "2cdba23e6fa884d24783884fa287d9aa",
            "89ddc560a74b88ecf6b33fa4c635d3fb",
            "07c77f26ed1b7656e45ff57ad179e02d",
            "8e5e996d58070d61d7267f24f78e72b8",
            "cbd0d21e1a918d1fdcced310918314e7",
            "780218f32d62642edc4f7fc6ed5ee79b",
            "c8bc3e5de87aba24951f9fefd95a1372",
            "2985a37b5f27500606ad67ca7e8bf1e8",
            "bbbf25ffd0c1a3ad711bbae93c32adc4",
            "18a7a7b04575dd84998f44ee3fded048",
            "c4528a667c1a25baabf39208ff0e3fee",
            "2fed41e53ef4033e2c6c5c7ae995d1ef",
            "ad9212edb08271509c5679b79b52db2a",
            "0efaf840111b6d61e00fd1f00e744003",
            "c5e89e9227767c3923fcacaf47080677",
            "74b45bec67843f6b0adcfabacca29b25",
            "becb3c43c2943a0bde3e9d9c0dda7077",
            "996b232e5eab9ac38f0a047c2641e5fd",
            "af46dd8747ccda93c690926effcc3356",
            "2b02afeaa641ebb7a50cc4f1b1aac0bb",
            "8d8537e22b1661739d23c92ea8b386d6",
            "05f2f8346271f70411895f5041f37261",
            "ae81a10d3731a3d33f07b2c18b444623",
            "4ae709fc86158d1ad050bce254776611",
            "225578fe3a755052bba0c84e220792d3",
            "7a2196392d6c838503f05dc4fe3a3642",
            "33b1601a8d81cabd199404e623770106",
            "6520c74c4af26e108b869fa004e75332",
            "ccd2aa7a37e597597b964c4643dcef1c",
            "77dbe49b80b50ac7b6d1caa1821fcb2d",
            "c98bc838d39fc357ea706531feb4686b",
            "08c9b3b457d8514e49082bc5b3789153",
            "9abe2cd5be3505c2d280bb984d984a1f",
            "ad6c982f0405fd7ba128a96355e8910e",
            "e69e30050989b30b5b1561e451dc6a21",
    };

    /**
     * 生成硬件唯一码
     */
    @Deprecated
    public static String generateHardwareCode() {
        // A non-empty cached value returns at once, so the Android ID is read and digests computed
        // only on first use or after the cache is cleared.
        String code = MMKVUtil.getMmkv().getString("KEY_HARD_WARE_CODE_2_1", null);
        if (!TextUtils.isEmpty(code)) {
            return code;
        }
        // The context is null until LibToolsSDK.init has run; getAndroidId would then throw
        // NullPointerException, which this method does not catch.
        Context context = LibToolsSDK.getInstance().getContext();
        String targetCode = getAndroidId(context);
        if (TextUtils.isEmpty(targetCode)) {
            // Without an Android ID the code rests on a fresh random UUID, so it stays stable only
            // as long as the cached value written below survives.
            targetCode = UUID.randomUUID().toString();
        }
        String androidDeviceId = MD5Util.md5Hex(targetCode);
        String androidAppId = MD5Util.md5Hex("0000000000000000");
        StringBuffer sb = new StringBuffer();
        // The two digests are concatenated and the result hashed again to give the code.
        sb.append(androidDeviceId).append(androidAppId);
        code = MD5Util.md5Hex(sb.toString());
        // 命中非法标识码时，拼接安装唯一标识重新生成
        if (!isNotBlocked(code)) {
            sb.append(Installation.getInstallationId(context));
            code = MD5Util.md5Hex(sb.toString());
        }
        // Stored under the same key read at the top, so the next call takes the early return.
        MMKVUtil.getMmkv().putString("KEY_HARD_WARE_CODE_2_1", code).apply();
        return code;
    }

    /**
     * 获取硬件码
     */
    public static String getHardwareCode() {
        // A null or empty stored code triggers generation, and the result is saved through
        // setHardwareCode so later calls return it directly.
        String code = MMKVUtil.getHardwareCode();
        if (StringUtils.isNullOrEmpty(code)) {
            code = generateHardwareCode();
            MMKVUtil.setHardwareCode(code);
        }
        return code;
    }

    private static boolean isNotBlocked(String code) {
        // Linear, case-insensitive scan that stops at the first match; a null code matches nothing
        // and so counts as not blocked.
        boolean isCodeLegal = true;
        for (String hashedDeviceId : blockedHashes) {
            if (hashedDeviceId.equalsIgnoreCase(code)) {
                isCodeLegal = false;
                break;
            }
        }
        return isCodeLegal;
    }

    /**
     * 获取Android ID
     */
    private static String getAndroidId(Context context) {
        // Reads Settings.Secure.ANDROID_ID through PrivacyMethod.getSystemString; an empty or null
        // result sends the caller to the UUID fallback.
        return PrivacyMethod.getSystemString(context.getContentResolver(), Secure.ANDROID_ID);
    }

    public static boolean hasPermission(String permissionName) {
        try {
            // A null name is thrown only to reach the catch below. Like a null context before
            // LibToolsSDK.init or any other exception, it ends as false.
            if (permissionName == null) {
                throw new IllegalArgumentException("permission is null");
            }
            Context context = LibToolsSDK.getInstance().getContext();
            // The check uses this process's own pid and uid, so the answer reflects what the app
            // itself has been granted.
            int permissionResult = context.checkPermission(permissionName,
                    android.os.Process.myPid(), android.os.Process.myUid());
            return permissionResult == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
