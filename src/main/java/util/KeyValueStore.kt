/*
 * Wraps typed get and put calls for strings, ints and booleans behind one shared instance, and
 * each call goes to the default MMKV store at that moment.
 */
package util

import com.tencent.mmkv.MMKV

/**
 * The app's settings, kept in the default MMKV instance (CBApplication initialises MMKV at start).
 */
class KeyValueStore private constructor() {

    /**
     * A null from decodeString is replaced with defaultValue, so callers always get a non-null
     * string.
     */
    fun getString(key: String, defaultValue: String): String =
        MMKV.defaultMMKV().decodeString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = MMKV.defaultMMKV().decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        MMKV.defaultMMKV().decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    companion object {
        private val instance = KeyValueStore()

        @JvmStatic
        fun getInstance(): KeyValueStore = instance
    }
}
