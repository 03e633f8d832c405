/*
 * Encrypts and decrypts strings with Triple DES in CBC mode and carries the ciphertext as Base64
 * without line breaks. Both directions derive the same 24-byte key and IV from a CipherKeys, so
 * encrypt output decrypts with the same keys; any failure is printed and yields null.
 */
package com.bradetro.febboxtv.http;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {
	private static final String ALGORITHM = "DESede";// 加密算法
	private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";


	public static String decrypt(String data,CipherKeys ciperKeys){
		Cipher cipher;
		try {
			cipher = Cipher.getInstance(TRANSFORMATION);

			byte[] desBuff = new byte[24];
			byte[] keyBuff = ciperKeys.getKey().getBytes();
			// The key bytes fill a 24-byte buffer: a 16-byte key leaves bytes 16 to 23 zero, and a
			// 30-byte key is cut to its first 24.
			System.arraycopy(keyBuff, 0, desBuff, 0, (keyBuff.length>24)?24:keyBuff.length);
			for (int i = (keyBuff.length>24)?24:keyBuff.length; i < 24; i++) {
				desBuff[i]=0;
			}
			// The IV must be 8 bytes, the DESede block size, or init throws and null is returned.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desBuff, ALGORITHM), new IvParameterSpec(ciperKeys.getIv().getBytes()));
			byte[] decode = Base64.decode(data, Base64.NO_WRAP);
			byte[] doFinal = cipher.doFinal(decode);
			return new String(doFinal,"utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encrypt(String data,CipherKeys ciperKeys) {
		Cipher cipher;
		try {
			cipher = Cipher.getInstance(TRANSFORMATION);

			byte[] keyBuff = new byte[24];
			byte[] cipherKeysBuff = ciperKeys.getKey().getBytes();
			System.arraycopy(cipherKeysBuff, 0, keyBuff, 0, (cipherKeysBuff.length>24)?24:cipherKeysBuff.length);
			for (int i = (cipherKeysBuff.length>24)?24:cipherKeysBuff.length; i < 24; i++) {
				keyBuff[i]=0;
			}
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBuff, ALGORITHM), new IvParameterSpec(ciperKeys.getIv().getBytes()));
			// The plaintext is encoded with the platform default charset, while decrypt reads its
			// result as UTF-8.
			byte[] base64 = Base64.encode(cipher.doFinal(data.getBytes()), Base64.NO_WRAP);

			return new String(base64, 0, base64.length, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
