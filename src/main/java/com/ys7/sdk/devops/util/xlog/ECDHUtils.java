/*
 * Builds secp256k1 keys from raw bytes and computes an ECDH shared secret. Every key factory and
 * agreement here names the "BC" provider, so one must be registered under that name. The log
 * decoder passes an encoded public point and a private scalar to ecdhSharedSecret.
 * registerBouncyCastle replaces an existing "BC" provider of another class with this library's
 * BouncyCastleProvider at top priority. It does nothing when no "BC" provider is registered.
 */
package com.ys7.sdk.devops.util.xlog;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;

import javax.crypto.KeyAgreement;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;

public class ECDHUtils {
    public static PrivateKey privateKeyFromBytes(byte[] data) throws Exception {
        ECNamedCurveParameterSpec spec = ECNamedCurveTable.getParameterSpec("secp256k1");
        // The bytes are read as an unsigned big-endian integer, so a leading byte of 0x80 or more
        // does not make it negative.
        ECPrivateKeySpec privKeySpec = new ECPrivateKeySpec(new BigInteger(1, data), spec);
        return KeyFactory.getInstance("ECDH", "BC").generatePrivate(privKeySpec);
    }

    public static PublicKey publicKeyFromBytes(byte[] pubKeyData) throws Exception {
        ECParameterSpec ecParameters = ECNamedCurveTable.getParameterSpec("secp256k1");
        // decodePoint takes an encoded point, such as 0x04 followed by a 32-byte x and a 32-byte
        // y, 65 bytes in all.
        ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(ecParameters.getCurve().decodePoint(pubKeyData), ecParameters);
        return KeyFactory.getInstance("ECDH", "BC").generatePublic(pubKeySpec);
    }

    public static byte[] ecdhSharedSecret(byte[] pubKeyData, byte[] privKeyData) throws Exception {
        KeyAgreement ka = KeyAgreement.getInstance("ECDH", "BC");
        PrivateKey privKey = privateKeyFromBytes(privKeyData);
        PublicKey pubKey = publicKeyFromBytes(pubKeyData);
        ka.init(privKey);
        // true marks this as the last phase. The secret is the shared point's x coordinate, 32
        // bytes for this curve.
        ka.doPhase(pubKey, true);
        return ka.generateSecret();
    }

    public static void registerBouncyCastle(){
        Provider p = Security.getProvider("BC"); //返回已注册的“BC”提供程序
        if (p == null) {
            return;
        }
        if (p.getClass().equals(BouncyCastleProvider.class)) {
            // already registered java BC Provider, ignore
            return;
        }

        Security.removeProvider("BC");
        // 安装并指定安全提供程序的首选顺序
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }
}
