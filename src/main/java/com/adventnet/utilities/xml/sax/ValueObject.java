/*
 * Stores an ordered list of String keys paired with non-null values in two parallel arrays that
 * grow by a fixed increment, with lookups by linear scan. Keys may repeat: add always appends,
 * single-value getters return the first match, getValues returns every match, and remove and
 * overwrite act only on the first match. Typed getters parse String values, so numbers and
 * booleans are stored through the add overloads that convert them to Strings. Static helpers move
 * Hashtable data to and from a Vector of two-entry objects keyed "key" and "value", the form
 * updateFromFrameworkHashIntoDataHash reads back.
 */
package com.adventnet.utilities.xml.sax;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

/**
 * ValueObject is the generic Data Holder at a framework level
 * This contains list of key and values pairs
 * Key is the string identifier to the input data with value being the input data
 * in a String format/notation. 
 * One should use an enumeration to parse over the data
 * and checking for presence of key/value is an expensive operation 
 * For an example say when parsing records of data from the XML database it is gathered 
 * that the key is "Name" and value "Jack" then its correspondingly added fro future use as
 * {"Name","Jack"}
 * YOu can later get the data as done from an JDBC resultSet Object
 * by typing
 * <pre>
 *		ValueObject vo;
 *		vo.getValue("Name");
 *		ValueObject vo2;
 *		vo2.getIntValue("Age");
 *
 * </pre>
 */
public class ValueObject 
{
		/**
		 * Number of live entries; slots at and beyond it in key and value are not read.
		 */
		private int count;
		private String[] key;
		private Object[] value;
		/**
		 * Growth step (at least 1) and initial capacity; with the default of 5, the sixth add grows both arrays
		 * to 10.
		 */
		private int increment;
		private static int cnt;
		private int instanceNumber = cnt++;
	
	public ValueObject() 
	{
		this(5); // the default initial size of the element key array
	}
	
	public ValueObject(int increment)
	{
		this.increment = Math.max(increment,1);
		key = new String[increment];
		value = new Object[increment];
	}

	/**
	 * Entries are added in the Hashtable's enumeration order, so their order here is not
	 * predictable; a key that is not a String fails the cast.
	 */
	public ValueObject(Hashtable hash) throws NullPointerException
	{
		this(hash.size()); // initial size of the element key array
		for(Enumeration enu = hash.keys(); enu.hasMoreElements();)
		{
			Object obj = enu.nextElement();
			add((String)obj,hash.get(obj));
		}
	}

	/**
	 * add the key and value.The value is converted to a String
	 */
	public void add(String key,int anyIntValue)
	{
		add(key,String.valueOf(anyIntValue));
	}
	public void add(String key,long anyLongValue)
	{
		add(key,String.valueOf(anyLongValue));
	}

	/**
	 * add the key and value
	 */
	public void add(String key,Object value)
	{
		if((key == null) || (value == null))
			throw new NullPointerException("Key is "+key+" and Value is "+value+".They cannot be null.");

		// Grows both arrays together and copies only the first count slots, keeping each key at
		// the same index as its value.
		if(count >= this.key.length) 
		{
			String[] tmpS = this.key;
			Object[] tmpV = this.value;
			this.key = new String[this.key.length+increment];
			this.value = new Object[this.value.length+increment];
			System.arraycopy(tmpS,0,this.key,0,count);
			System.arraycopy(tmpV,0,this.value,0,count);
		}
		this.key[count] = key;
		this.value[count++] = value;
	}

	/**
	 * add the key and value.The value is converted to a String
	 */
	public void add(String key,boolean anyBooleanValue)
	{
		add(key,String.valueOf(anyBooleanValue));
	}

	/**
	 * Matches case-sensitively and returns the first match; Boolean.valueOf gives true only for
	 * "true" ignoring case, so any other String yields false rather than an error.
	 */
	public boolean getBooleanValue(String theKey) throws EXMLPropertyNotFoundException,IllegalArgumentException
	{
		if(theKey == null)
			throw new IllegalArgumentException("Key string is null");
		for (int i = 0; i < count; i++)
		{
			if (key[i].equals(theKey))
				return Boolean.valueOf((String)value[i]).booleanValue();
		}
		throw new EXMLPropertyNotFoundException("Key not found in this ValueObject "+theKey);
	}

	public Hashtable getDataAsHashtable() {
		return getDataAsHashtable(new Hashtable(count));
	}

	/**
	 * Entries are put in order, so with duplicate keys the last one wins in the returned table.
	 */
	public Hashtable getDataAsHashtable(Hashtable retHash) {
		for(int i=0; i< count; i++) {
			retHash.put(this.key[i],this.value[i]);
		}
		return retHash;
	}

	/**
	 * The value must be a String, as the int and String overloads of add store it; a non-numeric
	 * String raises NumberFormatException.
	 */
	public int getIntValue(String theKey) throws EXMLPropertyNotFoundException,NumberFormatException,IllegalArgumentException
	{
		if(theKey == null)
			throw new IllegalArgumentException("Key string is null");
		for (int i = 0; i < count; i++)
		{
			if (key[i].equals(theKey))
				return Integer.parseInt((String)value[i]);
		}
		throw new EXMLPropertyNotFoundException("Key not found in this ValueObject "+theKey);
	}

	public long getLongValue(String theKey) throws EXMLPropertyNotFoundException,NumberFormatException,IllegalArgumentException
	{
		if(theKey == null)
			throw new IllegalArgumentException("Key string is null");
		for (int i = 0; i < count; i++)
		{
			if (key[i].equals(theKey))
				return Long.parseLong((String)value[i]);
		}
		throw new EXMLPropertyNotFoundException("Key not found in this ValueObject "+theKey);
	}

	/**
	 * getValue corresponding to the valid key
	 */
	public String getValue(String key) throws EXMLPropertyNotFoundException
	{
		return getValue(key,true);
	}

	/**
	 * getValue corresponding to the valid key.The 
	 * ignoreCase flag indicates whether a case insensitive search is required or not
	 */
	public String getValue(String theKey,boolean ignoreCase) throws EXMLPropertyNotFoundException
	{
		if(theKey == null)
			throw new IllegalArgumentException("Key string is null");
		for (int i = 0; i < count; i++)
		{
			if (ignoreCase)
			{
				if (key[i].equalsIgnoreCase(theKey))
					return (String)value[i];
			}
			else
			{
				if (key[i].equals(theKey))
					return (String)value[i];
			}
		}
		throw new EXMLPropertyNotFoundException("Key not found in this ValueObject "+theKey);
	}
	/**
	 * Returns returnKey's value from the first object whose searchKey value equals searchValue,
	 * both looked up ignoring case, or null if none matches. An object lacking searchKey throws
	 * and stops the search; an empty object is skipped because its inner loop never runs.
	 */
	public static String getValue(Vector vofVO, String searchKey, String searchValue, String returnKey) throws EXMLPropertyNotFoundException
	{
		ValueObject vo;
		for(int i=0; i< vofVO.size();i++)
		{
			vo = (ValueObject)vofVO.elementAt(i);
			for(int j=0; j < vo.size(); j++)
			{
				if(searchValue.equals(vo.getValue(searchKey)))
				{
					return vo.getValue(returnKey);	
				}
			}
		}
		return null;
	}
	/**
	 * returns a LinkedList containing the list of Values for the given key
	 */
	public LinkedList getValues(String key)
	{
		if(key == null)
			return null;
		LinkedList v = new LinkedList();
		for (int i = 0; i < count; i++)
		{
			if (this.key[i].equals(key))
				v.add(value[i]);
		}
		return (v);
	}
	
		/**
		 * Enumerates over the set of keys for this instance of ValueObject
		 */
		public Enumeration keys() {
			return 
				new Enumeration() {
					int cnt = 0;
					public boolean hasMoreElements() {
						if(cnt >= count) {
							return false;
						}
						return true;
					}
					public Object nextElement() {
						return key[cnt++];
					}
				};
		}

	/**
	 * Test cases
	 */
	public static void main(String args[])
	{

		// Exercises growth from the default capacity past ten thousand entries and repeated
		// overwrite of a few keys, printing progress.
		ValueObject vo = new ValueObject();
		vo.add("hello",1);
		vo.add("2222hello",2);
		vo.add("3333hello",3);
		System.out.println(vo);
		vo.overwrite("3333hello","GooMorning OVERIWTRTE3");
		for(int i=0;i <10000;i++)
		{
			vo.add("hello"+i,i);
		}
		for(int i=0;i<10000;i++)
		{
			// hello 0 hello1 hello2
			vo.overwrite("hello"+(i%3),String.valueOf(i%3));
			vo.overwrite("hello"+(i%2),String.valueOf(i%23));
			System.out.println("First int i "+i);
		}

		for(int i=0;i <10000;i++)
			vo.add("hello"+i,i);

		for(int i=0;i<10000;i++)
		{
			for(int j = 1;j<20;j++)
			{
				vo.overwrite("hello"+(i%j),String.valueOf(i%j));
			}
			 System.out.println("int i "+i);
		}
	}

	/**
	 * Overwrite the key/element in this ValueObject with the new Object
	 */
	public void overwrite(String key,Object value) {
		remove(key);
		add(key,value);
	}
	public void remove(String theKey)
	{
		for (int i = 0; i < count; i++) {

			if (key[i].equals(theKey))
			{
				// j counts entries after the match; e.g. with count 3 and a match at index 1, j is
				// 1, so key[2] shifts to index 1 and count becomes 2.
				int j = count-i-1;
				// When the match is the last entry nothing needs shifting; decrementing count
				// alone drops it.
				if(j>0)
				{
					System.arraycopy(key,i+1,key,i,j);
					System.arraycopy(value,i+1,value,i,j);					
				}
				count--;
				return;
			}
		}
	}
	/**
	 * size  of ValueObject
	 */
	public int size()
	{
		return count;
	}

	/**
	 * toString
	 */
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < count; i++)
		{
			strBuf.append("["+key[i]);
			strBuf.append(","+value[i]);
			strBuf.append("]");
		}
		return strBuf.toString();
	}
	/**
	 * toString with XML form
	 */
	public String toString(String sepString)
	{
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < count; i++)
		{
			// sepString is written before each element, e.g. a newline and "Name","Jack" give a
			// line break then <Name>Jack</Name>.
			strBuf.append(sepString+"<"+key[i]+">"+value[i]+"</"+key[i]+">");
		}
		return strBuf.toString();
	}
	
	/**
		Generic method to read data from a framework hash 
		and then into a hashtable input.
		Note : The value stored under the given key is read iff it is
		a ValueObject or a Vector of ValueObjects whose
		keys are named "key" and "value" ( hard-coded ) if not found an Exception will be raised
	 */
	public static void updateFromFrameworkHashIntoDataHash(Hashtable frameworkHash,String xTagNameToIndexInHashtable,Hashtable dataHashToBeFilled)
		throws EXMLPropertyNotFoundException,IllegalArgumentException
	{
		if(dataHashToBeFilled == null)
			throw new IllegalArgumentException("Hash to be filled is null");
		if(frameworkHash == null)
			throw new IllegalArgumentException("Hash from which data is to be taken is null");
		if(xTagNameToIndexInHashtable == null)
			throw new IllegalArgumentException("Illegal hash key"+xTagNameToIndexInHashtable);
		Object ob = frameworkHash.get(xTagNameToIndexInHashtable);
		if(ob instanceof ValueObject)
		{
			ValueObject vo = (ValueObject)ob;
			dataHashToBeFilled.put(vo.getValue("key"),vo.getValue("value"));
		}
		else if(ob instanceof Vector)
		{
			Vector v = (Vector)ob;
			for(int i=0; i< v.size();i++)
			{
				ValueObject vo = (ValueObject)v.elementAt(i);
				dataHashToBeFilled.put(vo.getValue("key"),vo.getValue("value"));
			}
			return;
		}
	}

	/**
	 * Updates a framework hash with the data contained in the datahash
	 */
	public static void updateTargetHashWithInputHash(Hashtable targetHash,String xTagNameToIndexInHashtable,Hashtable datahash)
		throws IllegalArgumentException
	{
		if(targetHash == null)
			throw new IllegalArgumentException("targetHash Hash to be filled is null");
		if(xTagNameToIndexInHashtable == null)
			throw new IllegalArgumentException("Illegal hash key"+xTagNameToIndexInHashtable);
		if(datahash == null)
			throw new IllegalArgumentException("datahash hashfrom whic h data is to be taken and put in XML file is null");
		
		Vector v = new Vector(datahash.size());
		Object key;
		ValueObject vo;
		for(Enumeration enu = datahash.keys(); enu.hasMoreElements();)
		{
			key = enu.nextElement();
			// Capacity 2 fits exactly the "key" and "value" entries without growing.
			vo = new ValueObject(2); // pre-size input
			vo.add("key",key);
			vo.add("value",datahash.get(key));
			v.addElement(vo);
		}
		targetHash.put(xTagNameToIndexInHashtable,v);
	}
}
