/*
 * Collects static helpers for hex conversion, random bytes, AES-CBC, MD5 and SHA-256 digests, and
 * RSA-OAEP, grouped into nested classes. The string-based AES methods derive a 256-bit key from a
 * password through getRawKey, run the cipher, and pass ciphertext through toHex and toByte. The
 * byte-array AES overloads take a raw key and an IV from the caller instead. The AES string
 * methods, the digests and RSA key-pair generation log failures and return null instead of
 * throwing.
 */
package com.ys7.saas.common.core.encrypt;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

	private static final String HEX = "0123456789ABCDEF";

	private static final String LOWER_HEX = "0123456789abcdef";

	/**
	 * Splits the byte into its high and low nibbles and looks each one up in HEX. The & 0x0f mask
	 * removes sign extension, so byte -1 (0xFF) gives "FF".
	 */
	private static void appendHex(StringBuffer sb, byte b) {
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}

	private static void appendLowerHex(StringBuffer sb, byte b) {
		sb.append(LOWER_HEX.charAt((b >> 4) & 0x0f)).append(LOWER_HEX.charAt(b & 0x0f));
	}

	/**
	 * Decodes the hex to bytes, then builds a String with the platform default charset, which is
	 * the inverse of toHex(String).
	 */
	public static String fromHex(String hexStr) {
		return new String(toByte(hexStr));
	}

	/**
	 * Returns size bytes from a new SecureRandom. A size of 0 gives an empty array, and a negative
	 * size throws.
	 */
	public static byte[] generateRandom(int size) {
		SecureRandom random = new SecureRandom();
		byte bytes[] = new byte[size];
		random.nextBytes(bytes);
		return bytes;
	}

	/**
	 * Reads two hex digits per byte, so an odd-length input drops its last character: "4A1" gives
	 * {0x4A}. Values above 0x7F wrap through byteValue, so "FF" becomes -1, and non-hex text
	 * throws NumberFormatException.
	 */
	public static byte[] toByte(String hexStr) {
		byte[] tmp = new byte[hexStr.length() / 2];
		for (int i = 0; i < tmp.length; i++) {
			tmp[i] = Integer.valueOf(hexStr.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return tmp;
	}

	/**
	 * Encodes the text with the platform default charset before the hex conversion.
	 */
	public static String toHex(String input) {
		return toHex(input.getBytes());
	}

	/**
	 * A null array gives an empty string rather than null. The buffer is presized to two
	 * characters per byte.
	 */
	public static String toLowerHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendLowerHex(result, buf[i]);
		}
		return result.toString();
	}

	/**
	 * The upper-case form used by the AES and digest helpers.
	 */
	public static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	public static class AES {
		private static final String TAG = AES.class.getSimpleName();

		/**
		 * Hex-decodes message, derives the key from the bytes of key, and decodes the plaintext
		 * with the default charset. Any failure, such as bad hex or a padding mismatch, is logged
		 * and returns null.
		 */
		public static String decrypt(String key, String message) {
			try {
				byte[] plainData = decrypt(getRawKey(key.getBytes()), toByte(message));
				return new String(plainData);
			} catch (Exception e) {
				Log.w(TAG, e);
			}
			return null;
		}

		/**
		 * Returns upper-case hex that decrypt(String, String) accepts with the same key string. A
		 * null key or message throws inside the try block and therefore also returns null.
		 */
		public static String encrypt(String key, String message) {
			try {
				byte[] cryptedData = encrypt(getRawKey(key.getBytes()), message.getBytes());
				return toHex(cryptedData);
			} catch (Exception e) {
				Log.w(TAG, e);
			}
			return null;
		}

		/**
		 * Turns a seed into a 256-bit AES key. On Android 9 and later it takes 32 bytes from
		 * InsecureSHA1PRNGKeyDerivator. On older releases it seeds a SHA1PRNG SecureRandom and
		 * lets KeyGenerator draw the key from it, choosing the provider by SDK level.
		 */
		@SuppressLint("DeletedProvider")
		public static javax.crypto.SecretKey getRawKey(byte[] seed) throws Exception {
			//Android 9.0 不在使用Crypto provider
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				return new SecretKeySpec(InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seed, 32), "AES");
			}
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom sr;
			// From API 24 to 27, the "Crypto" provider is supplied by constructing CryptoProvider
			// here. From API 17 to 23 it is requested by name, and below API 17 the default
			// provider is used.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
			} else {
				//noinspection all
				sr = SecureRandom.getInstance("SHA1PRNG");
			}
			// The seed must be set before kgen.init, because generateKey draws its bytes from sr.
			sr.setSeed(seed);
			kgen.init(256, sr);
			byte[] raw = kgen.generateKey().getEncoded();
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			return skeySpec;
		}

		/**
		 * The IV is a new block-sized array that stays zeroed, so the private decrypt below must
		 * build the same IV to reverse this.
		 */
		private static byte[] encrypt(javax.crypto.SecretKey skeySpec, byte[] clear) throws Exception {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] iv = new byte[cipher.getBlockSize()];
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(clear);
			return encrypted;
		}

		private static byte[] decrypt(javax.crypto.SecretKey skeySpec, byte[] encrypted) throws Exception {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] iv = new byte[cipher.getBlockSize()];
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
			byte[] decrypted = cipher.doFinal(encrypted);
			return decrypted;
		}

		/**
		 * Takes the IV from the caller. An IV longer than 16 bytes is cut to its first 16 bytes. A
		 * shorter IV is passed as it is, and Cipher.init rejects it.
		 */
		public static byte[] encrypt(javax.crypto.SecretKey skeySpec, byte[] iv, byte[] clear) throws Exception {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			if (iv.length > 16) {
				byte[] iv16 = new byte[16];
				System.arraycopy(iv, 0, iv16, 0, 16);
				iv = iv16;
			}
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(clear);
			return encrypted;
		}

		/**
		 * Needs the same key and the same IV, after the same truncation, as the matching encrypt
		 * call.
		 */
		public static byte[] decrypt(javax.crypto.SecretKey skeySpec, byte[] iv, byte[] encrypted) throws Exception {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			if (iv.length > 16) {
				byte[] iv16 = new byte[16];
				System.arraycopy(iv, 0, iv16, 0, 16);
				iv = iv16;
			}
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
			byte[] decrypted = cipher.doFinal(encrypted);
			return decrypted;
		}

		/**
		 * Wraps the raw bytes as an AES key. Their length must be a valid AES key size (16, 24 or
		 * 32 bytes), or cipher initialisation throws.
		 */
		public static byte[] encrypt(byte[] skeySpec, byte[] iv, byte[] clear) throws Exception {
			return encrypt(new SecretKeySpec(skeySpec, "AES"), iv, clear);
		}

		public static byte[] decrypt(byte[] skeySpec, byte[] iv, byte[] encrypted) throws Exception {
			return decrypt(new SecretKeySpec(skeySpec, "AES"), iv, encrypted);
		}
	}

	/**
	 * Registers a provider named "Crypto" whose only service maps SHA1PRNG to a Harmony
	 * implementation class. getRawKey uses it from API 24 to 27.
	 */
	public static class CryptoProvider extends Provider {

		public CryptoProvider() {
			super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
			put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
			put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
		}
	}

	public static class MD5 {
		private static final String TAG = MD5.class.getSimpleName();

		/**
		 * A null input returns null. Otherwise the result is the 16-byte digest, or null if MD5 is
		 * unavailable.
		 */
		public static byte[] digest(byte[] data) {
			if (data == null) {
				return null;
			}
			try {
				return MessageDigest.getInstance("MD5").digest(data);
			} catch (NoSuchAlgorithmException e) {
				Log.w(TAG, e);
			}
			return null;
		}

		/**
		 * Null or empty strings are returned unchanged. Other text is hashed from its
		 * default-charset bytes into 32 upper-case hex characters.
		 */
		public static String digest(String data) {
			if (!TextUtils.isEmpty(data)) {
				return toHex(digest(data.getBytes()));
			}
			return data;
		}
	}

	public static class SHA256 {
		private static final String TAG = SHA256.class.getSimpleName();

		/**
		 * Works like MD5.digest, but produces a 32-byte digest.
		 */
		public static byte[] digest(byte[] data) {
			if (data == null) {
				return null;
			}
			try {
				return MessageDigest.getInstance("SHA-256").digest(data);
			} catch (NoSuchAlgorithmException e) {
				Log.w(TAG, e);
			}
			return null;
		}

		/**
		 * Null or empty input is returned as it is. Other text becomes 64 upper-case hex
		 * characters.
		 */
		public static String digest(String data) {
			if (!TextUtils.isEmpty(data)) {
				return toHex(digest(data.getBytes()));
			}
			return data;
		}
	}

	public static class RSA {
		private static final String TAG = RSA.class.getSimpleName();

		/**
		 * Expects key as PKCS#8-encoded private-key bytes and data as ciphertext from encrypt with
		 * the matching public key. Errors propagate to the caller.
		 */
		public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
			PKCS8EncodedKeySpec privateKey = new PKCS8EncodedKeySpec(key);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
			cipher.init(Cipher.DECRYPT_MODE, keyFactory.generatePrivate(privateKey));
			return cipher.doFinal(data);
		}

		/**
		 * Takes an X.509-encoded public key. With OAEP-SHA256 the plaintext can be at most the
		 * modulus size minus 66 bytes, for example 256 - 66 = 190 bytes for a 2048-bit key.
		 */
		public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
			X509EncodedKeySpec publicKey = new X509EncodedKeySpec(key);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(publicKey));
			return cipher.doFinal(data);
		}

		/**
		 * Returns null if RSA is unavailable. An invalid size throws from initialize instead,
		 * because only NoSuchAlgorithmException is caught.
		 */
		public static KeyPair generateKeyPair(int size) {
			try {
				KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
				kpg.initialize(size);
				return kpg.genKeyPair();
			} catch (NoSuchAlgorithmException e) {
				Log.w(TAG, e);
			}
			return null;
		}
	}
}
