package com.syrora

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.rules.ExternalResource

/**
 * Test only: Robolectric has no "AndroidKeyStore" JCA provider, which EncryptedSharedPreferences
 * (CredentialStore) needs. This one keeps generated AES keys in memory. Install it as a class rule,
 * so it is in place before Robolectric creates the application.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * The JCA builds the engines by class name, which is why nested classes are registered by name
     * and not as instances.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    /**
     * Every alias is a key entry: only secret keys are stored, there are no certificates or dates,
     * and load and store do nothing because nothing is persisted.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        /**
         * Only SecretKey entries are accepted; a key of any other type fails the cast with
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    /** Takes the KeyGenParameterSpec by reflection: it belongs to Robolectric's Android classes. */
    class Generator : KeyGeneratorSpi() {
        /**
         * Empty until engineInit sets an alias from the spec; a key generated before that is
         * stored under the empty alias.
         */
        private var alias = ""
        /**
         * Defaults to 256 bits, for a key generated without a size from init.
         */
        private var bits = 256

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Reads the alias and size through getter methods found by name, so this code needs no
            // compile-time link to the Android spec class.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            bits = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { bits = keysize }
        /**
         * The key size is taken in whole bytes: 256 bits gives a 32-byte random AES key. The key
         * is stored under the current alias, so a later engineGetKey finds it.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    companion object {
        /**
         * Static and thread-safe, so keys outlive any single provider or engine instance and are
         * shared by every Store and Generator.
         */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        fun rule() = object : ExternalResource() {
            // Adds the provider before the class runs, and so before Robolectric creates the
            // application that needs it.
            override fun before() { Security.addProvider(FakeAndroidKeyStore()) }
            override fun after() { Security.removeProvider("AndroidKeyStore") }
        }
    }
}
