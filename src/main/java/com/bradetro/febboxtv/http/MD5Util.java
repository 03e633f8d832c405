/*
 * Computes MD5 digests of byte arrays, strings and streams. The array and string forms hash
 * everything at once and return 16 bytes, or null if the platform lacks MD5. The stream form feeds
 * the data through updateDigest in 1024-byte chunks before finishing the digest.
 */
package com.bradetro.febboxtv.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Various helpful md5 related functions.
 */
public class MD5Util {
    private static final String TAG = "MD5Util";

    private static final int STREAM_BUFFER_LENGTH = 1024;

    /* standard method for calculating md5*/
    public static byte[] md5(byte[] data){
        MessageDigest digest = null;
        try {
            digest = getDigest("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A null result, not an exception, signals that MD5 is unavailable.
            return null;
        }
        digest.update(data);
        return digest.digest();
    }

    public static byte[] md5(String data){
        // The bytes come from the platform default charset.
        return md5(data.getBytes());
    }

    /**
     * Returns a MessageDigest for the given <code>algorithm</code>.
     *
     * @param algorithm The MessageDigest algorithm name.
     * @return A digest instance for the algorithm.
     * @throws NoSuchAlgorithmException when the algorithm is not available.
     */
    public static MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    public static byte[] md5(InputStream data) throws IOException, NoSuchAlgorithmException{
        final MessageDigest digest = getDigest("MD5");
        // The stream is read to its end but not closed, which stays with the caller.
        return updateDigest(digest, data).digest();
    }

    public static MessageDigest updateDigest(MessageDigest digest, InputStream data) throws IOException {
        // Create buffer
        final byte[] buffer = new byte[STREAM_BUFFER_LENGTH];

        // Read InputStream
        for(int count = data.read(buffer, 0, STREAM_BUFFER_LENGTH); count > -1; count = data.read(buffer, 0, STREAM_BUFFER_LENGTH)) {
            // Only the count actually read is hashed, so a final short read of 300 bytes adds just
            // those 300; the loop ends when read returns -1.
            digest.update(buffer, 0, count);
        }

        // return completed digest
        return digest;
    }
}
