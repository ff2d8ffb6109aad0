/*
 * Wraps a keyset as a single Aead. encrypt always uses the primary entry and puts its output
 * prefix in front of the result. decrypt picks candidate entries by the first five bytes of the
 * ciphertext, then falls back to entries registered under the empty prefix d_2.a. The constructor
 * keeps the keyset and one monitoring client, which it stores in both monitor fields.
 */
package crypto.keyset;

import app.font.KeysetHandle;
import app.keyset.KeysetInfo;
import app.keyset.MonitoringRegistry;
import monitoring.KeysetRegistry;
import monitoring.ThreadLocalRegistry;
import util.CollectionUtils;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.d_2;
import com.google.crypto.tink.u_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAeadWrapper implements Aead {
    public final KeysetHandle keyset;
    public final MonitoringRegistry.MonitoringClient encryptMonitor;
    public final MonitoringRegistry.MonitoringClient decryptMonitor;

    public KeysetAeadWrapper(final KeysetHandle keyset) {
        this.keyset = keyset;
        MonitoringRegistry.MonitoringClient monitoringClient;
        // An empty entry list takes KeysetRegistry.DEFAULT directly; otherwise
        // KeysetRegistry.forKeyset is called with the keyset first, but the client stored is still
        // KeysetRegistry.DEFAULT.
        if (((KeysetInfo) keyset.info).entries.isEmpty()) {
            monitoringClient = KeysetRegistry.DEFAULT;
        } else {
            // The thread-local global registry is used when set, and ThreadLocalRegistry.DEFAULT
            // is used otherwise.
            MonitoringRegistry registry = (MonitoringRegistry) ThreadLocalRegistry.GLOBAL.reference.get();
            if (registry == null) {
                registry = ThreadLocalRegistry.DEFAULT;
            }
            KeysetRegistry.forKeyset(keyset);
            monitoringClient = KeysetRegistry.DEFAULT;
            registry.getClass();
        }
        this.encryptMonitor = monitoringClient;
        this.decryptMonitor = monitoringClient;
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws GeneralSecurityException {
        MonitoringRegistry.MonitoringClient monitor = encryptMonitor;
        KeysetHandle keyset = this.keyset;
        try {
            // The primary's prefix is copied before concatenation, so the key's own prefix array
            // is never handed to concat, and a null prefix is passed on as null. Example: a
            // five-byte prefix in front of 28 bytes of raw ciphertext gives 33 bytes.
            byte[] outputPrefix = ((u_2) keyset.primary).c;
            byte[] prefix = CollectionUtils.concat(outputPrefix == null ? null : Arrays.copyOf(outputPrefix, outputPrefix.length), ((Aead) ((u_2) keyset.primary).b).encrypt(plaintext, associatedData)); // prepend the key's output prefix
            int id = ((u_2) keyset.primary).f;
            monitor.getClass();
            return prefix;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
            throws GeneralSecurityException {
        // Only ciphertexts longer than five bytes are split, so one of exactly five bytes goes
        // straight to the empty-prefix fallback. Example: 33 bytes split into a five-byte prefix
        // and a 28-byte body.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            List<u_2> entries = (List<u_2>) keyset.getEntriesForPrefix(prefix);
            // Entries sharing the prefix are tried in list order: the first success returns, and
            // each failure is logged before the next entry is tried.
            for (u_2 entry : entries) {
                try {
                    byte[] output = ((Aead) entry.b).decrypt(ciphertextNoPrefix, associatedData);
                    decryptMonitor.getClass();
                    return output;
                } catch (GeneralSecurityException e) {
                    KeysetAeadProvider.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }

        // Fall back to the entries with an empty prefix.
        byte[] emptyPrefix = d_2.a;
        // Empty-prefix entries get the whole ciphertext, prefix bytes included, and failures at
        // this stage are not logged.
        List<u_2> entries = (List<u_2>) keyset.getEntriesForPrefix(emptyPrefix);
        for (u_2 entry : entries) {
            try {
                byte[] output = ((Aead) entry.b).decrypt(ciphertext, associatedData);
                decryptMonitor.getClass();
                return output;
            } catch (GeneralSecurityException e) {
            }
        }
        decryptMonitor.getClass();
        // Reached when no prefixed or empty-prefix entry decrypts, including when both lists are
        // empty.
        throw new GeneralSecurityException("decryption failed");
    }
}
