/*
 * Loading this class runs a one-time static setup. The setup builds a primitive table for Aead and
 * rejects duplicate primitive classes. It then hands KeysetAeadProvider.WRAPPER to D_2.i and,
 * unless RestrictionPolicy reports a restriction, passes a KeyManagerEntry for AeadKeyType to
 * D_2.g. A GeneralSecurityException from those calls becomes an ExceptionInInitializerError, so
 * the class fails to load and any later use of it throws NoClassDefFoundError.
 */
package crypto.keyset;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.D_2;

import keytype.PrimitiveEntry;
import keytype.KeyManagerEntry;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import policy.RestrictionPolicy;
import proto.KeysetFieldNumbers;
import proto.AeadKeyType;
import textutil.MessageBuilder;

public abstract class PrimitiveSetup {

    // Assigned in the static block, so reading it runs the registration below.
    public static final int VERSION;

    static {
        VERSION = 0;
        PrimitiveEntry[] primitives = new PrimitiveEntry[]{
                new PrimitiveEntry(Aead.class, 9)};

        // Keyed by primitive class so that a second entry for the same class is rejected; with the
        // single Aead entry here the check cannot fire.
        HashMap<Class<?>, PrimitiveEntry> primitivesByClass = new HashMap<>();
        for (PrimitiveEntry primitive : primitives) {
            if (primitivesByClass.containsKey(primitive.primitiveClass)) {
                throw new IllegalArgumentException(
                        MessageBuilder.appendClass(primitive.primitiveClass,
                                new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            primitivesByClass.put(primitive.primitiveClass, primitive);
        }

        Class<?> primitiveClass = primitives[0].primitiveClass;
        Map<Class<?>, PrimitiveEntry> unmodifiableMap =
                Collections.unmodifiableMap(primitivesByClass);
        int configNameField = KeysetFieldNumbers.CONFIG_NAME_FIELD_NUMBER;

        try {
            // This call comes before the key manager step and runs even when the policy is
            // restricted.
            D_2.i(KeysetAeadProvider.WRAPPER);

            // The key manager is only registered while the restriction policy is off.
            if (!RestrictionPolicy.isRestricted()) {
                // This array is separate from primitives above but holds the same Aead entry, and
                // it is what the key manager entry receives.
                PrimitiveEntry[] primitivesForDefaultKtsTemplates = new PrimitiveEntry[]{
                        new PrimitiveEntry(Aead.class, 9),
                };
                @SuppressWarnings("unchecked")
                KeyManagerEntry keyManagerEntry
                        = new KeyManagerEntry(AeadKeyType.class, primitivesForDefaultKtsTemplates, 8);
                D_2.g(keyManagerEntry, true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }


}
