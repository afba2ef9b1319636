/*
 * Maps each setting to an entry in an app-private preferences file whose name and value are both
 * encrypted strings. Reads encrypt the requested name to find the entry, then decrypt and parse
 * its value. The editor encrypts the name and String.valueOf(value) before passing them to the
 * wrapped editor, so nothing reaches the file until commit or apply. contains and remove likewise
 * work on the encrypted name alone.
 */
package com.lorravel.flappy.angelic.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps keys and values AES-encrypted in an ordinary preferences file, with a key made from the
 * package name and the device id. Every value is stored as a string, so a typed getter parses what
 * any typed putter wrote (a long put with putLong reads back with getInt).
 */
public class SecurePreferences implements SharedPreferences {
	private static final String FILE_NAME = "secure_prefs";
	
	private SharedPreferences prefs;
	/**
	 * A 128-bit AES key fixed at construction. Entries written under a different key are never
	 * found, because their names encrypt to different text, so they read as absent.
	 */
	private SecretKeySpec key;
	
	public SecurePreferences(Context context) {
		prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		String seed = context.getPackageName() + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
			// The 32-byte SHA-256 digest is cut to its first 16 bytes, the length of an AES-128
			// key.
			key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
		}
		catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/** The same plain text always gives the same cipher text, so encrypted keys can be looked up. */
	private String encrypt(String plain) {
		// NO_WRAP keeps the Base64 text on one line, which is the form decrypt reads back.
		return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}
	
	private String decrypt(String encrypted) {
		return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
	}
	
	private byte[] crypt(int mode, byte[] input) {
		try {
			// A new Cipher on each call keeps no state between calls. PKCS5 padding rounds the
			// input up to whole 16-byte blocks: a 5-byte name encrypts to 16 bytes, which is 24
			// Base64 characters, and an empty string still gives one full block.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, key);
			return cipher.doFinal(input);
		}
		catch (GeneralSecurityException e) {
			// Any crypto failure reaches the caller as an unchecked IllegalStateException. One
			// example is a padding error when decrypting text that was not written with this key.
			throw new IllegalStateException(e);
		}
	}
	
	private String read(String name) {
		String value = prefs.getString(encrypt(name), null);
		return value == null ? null : decrypt(value);
	}
	
	@Override
	public String getString(String name, String defValue) {
		String value = read(name);
		return value == null ? defValue : value;
	}
	
	@Override
	public int getInt(String name, int defValue) {
		String value = read(name);
		// A stored value that is not the text of an int throws NumberFormatException here, for
		// example a putLong of 5000000000 read back with getInt.
		return value == null ? defValue : Integer.parseInt(value);
	}
	
	@Override
	public long getLong(String name, long defValue) {
		String value = read(name);
		return value == null ? defValue : Long.parseLong(value);
	}
	
	@Override
	public float getFloat(String name, float defValue) {
		String value = read(name);
		return value == null ? defValue : Float.parseFloat(value);
	}
	
	@Override
	public boolean getBoolean(String name, boolean defValue) {
		String value = read(name);
		// Only the text true, in any letter case, reads as true; any other stored text, such as 1,
		// reads as false.
		return value == null ? defValue : Boolean.parseBoolean(value);
	}
	
	@Override
	public boolean contains(String name) {
		return prefs.contains(encrypt(name));
	}
	
	/** Not used by the game: the stored names are encrypted. */
	@Override
	public Map<String, ?> getAll() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Set<String> getStringSet(String name, Set<String> defValues) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Editor edit() {
		return new SecureEditor(prefs.edit());
	}
	
	private class SecureEditor implements Editor {
		private Editor editor;
		
		private SecureEditor(Editor editor) {
			this.editor = editor;
		}
		
		private Editor put(String name, Object value) {
			// String.valueOf on an Object turns a null value into the text null, which getString
			// then returns instead of its default.
			editor.putString(encrypt(name), encrypt(String.valueOf(value)));
			return this;
		}
		
		@Override
		public Editor putString(String name, String value) {
			return put(name, value);
		}
		
		@Override
		public Editor putInt(String name, int value) {
			return put(name, value);
		}
		
		@Override
		public Editor putLong(String name, long value) {
			return put(name, value);
		}
		
		@Override
		public Editor putFloat(String name, float value) {
			return put(name, value);
		}
		
		@Override
		public Editor putBoolean(String name, boolean value) {
			return put(name, value);
		}
		
		@Override
		public Editor putStringSet(String name, Set<String> values) {
			throw new UnsupportedOperationException();
		}
		
		@Override
		public Editor remove(String name) {
			editor.remove(encrypt(name));
			return this;
		}
		
		@Override
		public Editor clear() {
			// Removes every entry of the underlying file once commit or apply runs.
			editor.clear();
			return this;
		}
		
		@Override
		public boolean commit() {
			return editor.commit();
		}
		
		@Override
		public void apply() {
			editor.apply();
		}
	}
}
