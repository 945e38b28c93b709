package com.example.administrator.teacherclient.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Tool {

    /** The MD5 of the key's UTF-8 bytes as 32 lower-case hex digits, e.g. a cache file name. */
    public static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
