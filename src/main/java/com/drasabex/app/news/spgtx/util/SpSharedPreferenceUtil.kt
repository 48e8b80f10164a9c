/*
 * Persists app values in Android SharedPreferences: a lazily built singleton wraps the private
 * "user" file with synchronized typed getters and setters, while companion helpers write to the
 * "cache" file or to any named file. Objects that are not primitives are stored as Java-serialized
 * bytes encoded as Base64 text, and read back by the reverse path. The singleton's init stores the
 * file handle in a companion field that every instance method reads. Instance writes use
 * Editor.apply(), put goes through EditorApplier, and save commits synchronously.
 */
package com.drasabex.app.news.spgtx.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton over the "user" file; constructing it before the running Application has registered
 * ActivityTracker throws
 * a NullPointerException.
 */
class SpSharedPreferenceUtil private constructor() {
    init {
        val mContext = ActivityTracker.getInstance().application!!
        // The handle goes into a companion field, not an instance field; with the constructor
        // private, only the singleton getter ever runs this init.
        sharedPreferences = mContext.getSharedPreferences(SP_NAME_USER, Context.MODE_PRIVATE)
    }

    private fun getSharedPreferences(): SharedPreferences? {
        return sharedPreferences
    }

    /**
     * TextUtils.isEmpty rejects both null and zero-length keys, so a blank key throws
     * NullPointerException before any read or write.
     */
    fun checkForNullKey(key: String?) {
        if (TextUtils.isEmpty(key)) {
            throw NullPointerException()
        }
    }

    @Synchronized
    fun containsKey(key: String?): Boolean {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        return sp!!.contains(key)
    }

    @Synchronized
    fun getBoolean(key: String?): Boolean {
        checkForNullKey(key)
        // Calling the synchronized overload from inside this synchronized method is fine because
        // the monitor is reentrant; an absent key yields false.
        return getBoolean(key, false)
    }

    @Synchronized
    fun getInt(key: String?): Int {
        checkForNullKey(key)
        // An absent key yields 0.
        return getInt(key, 0)
    }

    @Synchronized
    fun getLong(key: String?, defaultValue: Long): Long {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        return sp!!.getLong(key, defaultValue)
    }

    @Synchronized
    fun getObject(key: String?): Any? {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        // A missing key returns null before any decoding is tried.
        val wordBase64 = sp!!.getString(key, null) ?: return null

        // 将base64形式的字段转换为字节数组
        val word64 = wordBase64.toByteArray()
        // Decoding uses the same DEFAULT flag that putObject encodes with, so the line breaks that
        // encoding inserted are accepted here.
        val base64 = Base64.decode(word64, Base64.DEFAULT)
        val bais = ByteArrayInputStream(base64)
        // Stream and class errors while reading are printed and turned into null, so callers
        // cannot tell a failed read from a missing key.
        return try {
            val bis = ObjectInputStream(bais)
            val obj = bis.readObject()
            bis.close()
            obj
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    fun getString(key: String?): String? {
        checkForNullKey(key)
        // An absent key yields an empty string rather than null.
        return getString(key, "")
    }

    @Synchronized
    fun putBoolean(key: String?, value: Boolean) {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        // apply() updates the in-memory map at once and writes to disk in the background.
        sp!!.edit().putBoolean(key, value).apply()
    }

    @Synchronized
    fun putInt(key: String?, value: Int) {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        sp!!.edit().putInt(key, value).apply()
    }

    @Synchronized
    fun putLong(key: String?, value: Long) {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        sp!!.edit().putLong(key, value).apply()
    }

    @Synchronized
    @Throws(NotSerializableException::class)
    fun putObject(key: String?, value: Any?) {
        checkForNullKey(key)
        // A null value passes this check and is serialized as a null reference, so getObject later
        // returns null for it.
        if (value != null && value !is Serializable) {
            throw NotSerializableException(value.javaClass.simpleName)
        }

        // 将字节数组转换为字符串形式，以便于存储到SP
        val baos = ByteArrayOutputStream()
        try {
            val oos = ObjectOutputStream(baos)
            oos.writeObject(value)
            // For example, a 100-byte serialized stream becomes 136 Base64 characters, before
            // DEFAULT adds its line breaks.
            val wordBase64 = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
            val word64 = String(wordBase64)
            oos.close()
            val sp = getSharedPreferences()
            sp!!.edit().putString(key, word64).apply()
        } catch (e: NotSerializableException) {
            throw e
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun putString(key: String?, value: String?) {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        sp!!.edit().putString(key, value).apply()
    }

    @Synchronized
    fun removeAllObject() {
        val sp = getSharedPreferences()
        // This empties the whole "user" file, not only the entries written by putObject.
        sp!!.edit().clear().apply()
    }

    @Synchronized
    fun removeObject(key: String?) {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        sp!!.edit().remove(key).apply()
    }

    @Synchronized
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        return sp!!.getBoolean(key, defValue)
    }

    @Synchronized
    fun getInt(key: String?, defValue: Int): Int {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        return sp!!.getInt(key, defValue)
    }

    @Synchronized
    fun getString(key: String?, defValue: String?): String? {
        checkForNullKey(key)
        val sp = getSharedPreferences()
        return sp!!.getString(key, defValue)
    }

    /**
     * Looks up Editor.apply once by reflection, when the object is first used. apply() calls that
     * method and commits synchronously instead if the lookup failed or the call threw.
     */
    object EditorApplier {
        private val sApplyMethod = findApplyMethod()

        private fun findApplyMethod(): Method? {
            try {
                val cls: Class<*> = SharedPreferences.Editor::class.java
                return cls.getMethod("apply")
            } catch (unused: NoSuchMethodException) {
            }
            return null
        }

        fun apply(editor: SharedPreferences.Editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor)
                    return
                }
            } catch (unused: IllegalArgumentException) {
            } catch (unused: IllegalAccessException) {
            } catch (unused: InvocationTargetException) {
            }
            // Reached only when no apply method was found or invoking it threw, so the edit is
            // still written.
            editor.commit()
        }
    }

    companion object {
        @Volatile
        private var sInstance: SpSharedPreferenceUtil? = null

        /** Kotlin callers use both SpSharedPreferenceUtil.instance and .getInstance(). */
        fun getInstance(): SpSharedPreferenceUtil? = instance

        /**
         * JvmName makes the Java getter instance() rather than getInstance(), so it does not clash
         * with the explicit getInstance() above.
         */
        @get:JvmName("instance")
        val instance: SpSharedPreferenceUtil?
            get() {
                // Double-checked locking: the volatile read skips the lock once the instance is
                // set, and the second check inside the lock stops two threads that both saw null
                // from each building an instance.
                if (sInstance == null) {
                    synchronized(SpSharedPreferenceUtil::class.java) {
                        if (sInstance == null) {
                            sInstance = SpSharedPreferenceUtil()
                        }
                    }
                }
                return sInstance
            }

        ///////
        ////// 存取缓存对象 使用该公共工具类保存
        ///////
        fun put(context: Context, key: String?, `object`: Any) {
            // Uses the caller's context rather than ActivityTracker and always writes to the cache
            // file.
            val sp = context.getSharedPreferences(SP_NAME_CACHE, Context.MODE_PRIVATE)
            val editor = sp.edit()
            // For example, 5 is stored with putInt and 5L with putLong, while a Double 1.5 falls
            // through to toString and is saved as the string "1.5".
            if (`object` is String) {
                editor.putString(key, `object` as String)
            } else if (`object` is Int) {
                editor.putInt(key, (`object` as Int))
            } else if (`object` is Boolean) {
                editor.putBoolean(key, (`object` as Boolean))
            } else if (`object` is Float) {
                editor.putFloat(key, (`object` as Float))
            } else if (`object` is Long) {
                editor.putLong(key, (`object` as Long))
            } else {
                editor.putString(key, `object`.toString())
            }
            EditorApplier.apply(editor)
        }

        fun gets(RefName: String?, key: String?): Any? {
            val mContext = ActivityTracker.getInstance().application!!
            val sp = mContext.getSharedPreferences(RefName, Context.MODE_PRIVATE)
            // Reads only string entries and runs them through String2Object, so it pairs with
            // save, not with the plain values written by put.
            val `object` = sp.getString(key, null) ?: return null
            return String2Object(`object`)
        }

        // 保存对象
        fun save(RefName: String?, keyName: String?, saveObject: Any) {
            val mContext = ActivityTracker.getInstance().application!!
            val shared = mContext.getSharedPreferences(RefName, Context.MODE_PRIVATE)
            val editor = shared.edit()
            // If serialization fails, the edit is abandoned and nothing is written.
            val value = Object2String(saveObject) ?: return
            editor.putString(keyName, value)
            // commit() writes synchronously, unlike the apply() used by the instance setters.
            editor.commit()
        }

        const val SP_NAME_CACHE = "cache"
        const val SP_NAME_USER = "user"
        const val KEY_CUSTOM_MAC = "_cmc" // 标记，表示用户使用了自定义mac
        private var sharedPreferences: SharedPreferences? = null

        private val sSpMap = ConcurrentHashMap<String, SharedPreferences>()

        /**
         * 将String转换成对象
         */
        private fun String2Object(saveString: String): Any? {
            // Reverses Object2String with the same DEFAULT Base64 flag, and returns null on any
            // read error.
            val word64 = saveString.toByteArray()
            val base64 = Base64.decode(word64, Base64.DEFAULT)
            val bais = ByteArrayInputStream(base64)
            try {
                val bis = ObjectInputStream(bais)
                val obj = bis.readObject()
                bis.close()
                return obj
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 将对象转换成String
         */
        private fun Object2String(saveObject: Any?): String? {
            // 将字节数组转换为字符串形式，以便于存储到SP
            val baos = ByteArrayOutputStream()
            try {
                val oos = ObjectOutputStream(baos)
                oos.writeObject(saveObject)
                val wordBase64 = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
                val word64 = String(wordBase64)
                oos.close()
                return word64
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
