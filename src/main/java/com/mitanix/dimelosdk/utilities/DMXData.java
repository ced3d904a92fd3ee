package com.mitanix.dimelosdk.utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex and SHA-256 helpers for the API secret.
 */
public class DMXData {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private DMXData() {
    }

    public static byte[] MitanixDataWithHexString(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    public static byte[] MitanixSHA256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String MitanixHexStringFromData(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            chars[2 * i] = HEX[(data[i] >> 4) & 0xf];
            chars[2 * i + 1] = HEX[data[i] & 0xf];
        }
        return new String(chars);
    }
}
