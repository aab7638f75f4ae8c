/*
 * Reverses ClientCrypto.encrypt: the Base64 text is split into a leading IV and the GCM-sealed
 * bytes, which are opened with the transformation, tag size and shared key that ClientCrypto
 * defines, so the two classes agree only through those constants.
 */
package com.qualara.crypto.server;

import com.qualara.crypto.ClientCrypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Decrypts what ClientCrypto encrypted.
 */
public final class ServerCrypto {

    private ServerCrypto() {
    }

    /**
     * @return the clear text, or null for null
     * @throws IllegalArgumentException when the text was not encrypted with the shared key
     */
    public static String decrypt(String encryptedText) {
        if (encryptedText == null) {
            return null;
        }
        try {
            byte[] data = Base64.getDecoder().decode(encryptedText);
            Cipher cipher = Cipher.getInstance(ClientCrypto.TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, ClientCrypto.sharedKey(),
                    new GCMParameterSpec(ClientCrypto.TAG_BITS, Arrays.copyOf(data, ClientCrypto.IV_LENGTH)));
            // For a four-byte password the decoded data is 12 IV bytes, 4 cipher bytes and a
            // 16-byte tag, 32 in all; doFinal opens the 20 bytes after the IV.
            byte[] clear = cipher.doFinal(data, ClientCrypto.IV_LENGTH, data.length - ClientCrypto.IV_LENGTH);
            return new String(clear, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            // A bad Base64 text, a text too short to hold an IV, or a tag that does not match all
            // end here as the same IllegalArgumentException.
            throw new IllegalArgumentException("Not an encrypted password", e);
        }
    }
}
