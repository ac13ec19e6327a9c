/*
 * Singleton that turns a string into the lowercase hex MD5 of its UTF-8 bytes, returning null if
 * hashing fails. The instance is created lazily when getInstance first loads Holder.
 */
package app.deviceid;

import java.security.MessageDigest;

/**
 * @Description: MD5加密 单例模式
 */
public final class Md5Hasher {

    public static final String TAG = "b";

    private static class Holder {

        private static Md5Hasher INSTANCE = new Md5Hasher();
    }

    public static Md5Hasher getInstance() {
        return Holder.INSTANCE;
    }

    private Md5Hasher() {
//do nothing
    }

    public String md5Hex(String origin) {
        String resultString = null;
        try {
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(resultString.getBytes("UTF-8"));
            byte[] byteArray = md.digest();
            StringBuilder md5StrBuff = new StringBuilder("");
            for (int i = 0; i < byteArray.length; i++) {
                int a = byteArray[i];
                // Converts the signed byte to 0 to 255, e.g. -1 becomes 255 ("ff"), and pads
                // values below 16 with a leading zero so every byte gives two digits and the
                // result is 32 characters.
                if (a < 0) {
                    a += 256;
                }
                if (a < 16) {
                    md5StrBuff.append('0');
                }
                md5StrBuff.append(Integer.toHexString(a));
            }
            resultString = md5StrBuff.toString();
        } catch (Throwable e) {
            Logger.logErrorTagged(TAG, e.getMessage());
            resultString = null;
        }
        return resultString;
    }

}
