/*
 * Holds the standard Base64 alphabet (A–Z, a–z, 0–9, '+' and '/') as a byte array, taken from the
 * bytes field of what f_2.l returns when the class is initialized.
 */
package app.base64;

public abstract class Base64Alphabets {

    public static final byte[] STANDARD_ALPHABET;

    static {
        // reading the field makes sure Bytes is initialized first
        Bytes defaultBytes = Bytes.DEFAULT;
        STANDARD_ALPHABET =
                dagger.hilt.android.internal.lifecycle.f_2.l("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // the URL-safe alphabet is built but not kept
        dagger.hilt.android.internal.lifecycle.f_2.l("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
