/*
 * Read-only typed view over an Android Bundle, exposed to B4A as "Extras". Each getter delegates
 * to the Bundle method of the same type, so a missing key or a value of another type gives that
 * type's default (0, false or null) unless a default value is passed. Nested bundles come back
 * wrapped, and string lists are copied into a B4A List.
 */
package valvivik.intent;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

@BA.ShortName("Extras")
public class BundelWrapper {
  Bundle bundle;
  public BundelWrapper(Intent ri){
      // An Intent without extras gets an empty Bundle, so getters on it return defaults instead of
      // failing.
      this.bundle=ri.getExtras()==null?new Bundle():ri.getExtras();
  }
  /**
   * The Bundle is kept as given. GetBundle passes null for a missing key, and getters on that
   * wrapper then throw NullPointerException, so callers check ContainsKey first.
   */
  public BundelWrapper(Bundle ri){this.bundle=ri;}
  // Boolean
  public boolean GetBoolean(String key) {
    return this.bundle.getBoolean(key);
  }
  
    public String GetString(String key) {
    return this.bundle.getString(key);
  }
  
  
  
    /**
     * The default is returned when the key is absent or maps to null.
     */
    public String GetString(String key, String default_value) {
    return this.bundle.getString(key, default_value);
  }
  
    public int GetInteger(String key) {
    return this.bundle.getInt(key);
  }

    public int GetInteger2(String key, int default_value) {
    return this.bundle.getInt(key, default_value);
  }

	// Boolean2
	public boolean GetBoolean2(String key, boolean default_value) {
		return this.bundle.getBoolean(key, default_value);
	}
  
	// Byte
	public byte GetByte(String key) {
		return this.bundle.getByte(key);
	}
  
	// Byte2
	public byte GetByte2(String key, byte default_value) {
		return this.bundle.getByte(key, default_value);
	}
  
	// Float
	public float GetFloat(String key) {
		return this.bundle.getFloat(key);
	}
  
	// Float2
	public float GetFloat2(String key, float default_value) {
		return this.bundle.getFloat(key, default_value);
	}
  
	// Long
	public long GetLong(String key) {
		return this.bundle.getLong(key) ;
	}
  
	// Long2
	public long GetLong2(String key, long default_value) {
		return this.bundle.getLong(key, default_value);
	}
  
	// Double
	public double GetDouble(String key) {
		return this.bundle.getDouble(key);
	}
  
	// Double2
	public double GetDouble2(String key, double default_value) {
		return this.bundle.getDouble(key, default_value);
	}
  
	// Short
	public short GetShort(String key) {
		return this.bundle.getShort(key);
	}
  
	// Short2
	public short GetShort2(String key, short default_value) {
		return this.bundle.getShort(key, default_value);
	}
  
	// StringArray
	public String[] GetStringArray(String key) {
		return this.bundle.getStringArray(key);
	}
  
	// IntArray
	public int[] GetIntArray(String key) {
		return this.bundle.getIntArray(key);
	}
  
	// LongArray
	public long[] GetLongArray(String key) {
		return this.bundle.getLongArray(key);
	}
  
	// ShortArray
	public short[] GetShortArray(String key) {
		return this.bundle.getShortArray(key);
	}
  
	// FloatArray
	public float[] GetFloatArray(String key) {
		return this.bundle.getFloatArray(key);
	}
  
	// BooleanArray
	public boolean[] GetBooleanArray(String key) {
		return this.bundle.getBooleanArray(key);
	}
  
	// DoubleArray
	public double[] GetDoubleArray(String key) {
		return this.bundle.getDoubleArray(key);
	}
  
	// Bundle
	public BundelWrapper GetBundle(String key) {
		return new BundelWrapper(this.bundle.getBundle(key) ); 
	}
	
	public boolean ContainsKey(String key){
		return this.bundle.containsKey(key);
	}
	
	/**
	 * Always returns an initialized List: the elements are copied one by one, and a missing key,
	 * which makes getStringArrayList return null, leaves the list empty.
	 */
	public List GetStringList(String key){
		List l=new List();
		l.Initialize();
		ArrayList<String> temp;
		temp=this.bundle.getStringArrayList(key);
		for(int i=0;temp!=null&&i<temp.size();i++){
			l.Add(temp.get(i));
		}
		return l;
	}
  
}
