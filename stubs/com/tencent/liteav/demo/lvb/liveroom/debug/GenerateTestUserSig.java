// Stand-in for debug.GenerateTestUserSig of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom.debug;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the test signature a user logs in with: HMAC-SHA256 of the user id under a local key, in
 * hex. The stand-in room checks a login against it.
 */
public class GenerateTestUserSig {
    /** Local signing key of the stand-in (the demo keeps its test key here too). */
    private static final String SECRETKEY = "mlvb-stand-in-test-key";

    /**
     * Unlike the demo's, this signature holds no app id and no expiry.
     */
    public static String genTestUserSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(String.valueOf(userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sig) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }
}
