package com.adventnet.utilities.stringutils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * String utilities.
 */

public class StrUtil
{
    /**
     * To check the format of the OID
     * @param oid OID String equivalent
     * @param showDialog if true than the dialog will appear
     * @return always false.
     */
	public static boolean checkOidFormat(String oid,boolean showDialog)
	{
		return false;
		
	}

	/**
	 * To check the port range
	 * @param port int value
	 * @return true a boolean.
	 */
	public static boolean checkPortRange(int port)
	{
		if(port <= 1024 || port >= 65535)
			return false;
		return true;
	}

    /**
     * To convert a Phrase like below,
     * Before:-
     * 		"A     String        contains 
     *                  spaces,  
     *                 newlines,
     *                 etc..."
     * After:- 
     * 		"A String contains spaces, newlines, etc..."
     * @param str_pm <code>String</code> which need to set single space
     * @return <code>String</code> which has single space which need to set single
     *         space.
     */
    public static String ensureSingleSpace(String str_pm)
    {
        if(str_pm==null)
            return "";
        StringTokenizer st=new StringTokenizer(str_pm);
        String s="";
        while(st.hasMoreTokens())
        {
            String token=st.nextToken();
            if(token.trim().length()!=0)
                s=s+" "+token;
        }
        s=s.trim();
        return s;
    }

    /**
     * This method search for a String within a String and replace it with another
     * String.
     * @param str the string to search and replace.
     * @param find the string to search.
     * @param replace the string to replace.
     * @return String the resulting string.
     */
    public static String findReplace(String str, String find, String replace)
    {
		if(str == null || find == null || replace == null)
			return null;

		String des = new String();
	
		while(find.length() > 0 && str.indexOf(find) != -1)
		{
			des += str.substring(0,str.indexOf(find));
			des += replace;
			str = str.substring(str.indexOf(find)+find.length(),str.length());
         }
		des += str;
		return des;
    }
   
    public static boolean getBoolean(Object o)
    {
    	if(o instanceof String)
    	{
    		String s = (String)o;
    		if(s.trim().equalsIgnoreCase("true"))
    		    return true;
    		return false;
    	}
    	return false;
    }
    
    /**
     * Method getDateFromString
     * @param str is a date formated string
     * @return the date object for the formated string passed
     */
    public static Date getDateFromString(String str)
    {
       	DateFormat dateFormat=DateFormat.getDateTimeInstance();
		Date date=null;
		try
		{
			date=dateFormat.parse(str);
		 }
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return date;
    }

    public static Vector getDifferenceObjects(Enumeration enum1,Enumeration enum2)
	{
		if(enum1==null ||enum2==null)
		{
			return null;
		}
		Vector diff_vect=new Vector();
		Vector vect_1=new Vector();
		Vector vect_2=new Vector();
		
		while(enum1.hasMoreElements())
		{
			vect_1.addElement(enum1.nextElement());
		}
		
		while(enum2.hasMoreElements())
		{
			vect_2.addElement(enum2.nextElement());
		}
		Object obj3;
		int size=vect_2.size();
		for(int i=0;i<size;i++)
		{
			obj3=vect_2.elementAt(i);
			if(!(vect_1.contains(obj3)))
			{
				diff_vect.addElement(obj3);
			}
		}
		return diff_vect;
	}
	public static Vector getDifferenceObjects(Vector vect_1,Vector vect_2)
	{
		if(vect_1==null ||vect_2==null)
		{
			return null;
		}
		Vector diff_vect=new Vector();
		
		Object obj3;
		int size=vect_2.size();
		for(int i=0;i<size;i++)
		{
			obj3=vect_2.elementAt(i);
			if(!(vect_1.contains(obj3)))
			{
				diff_vect.addElement(obj3);
			}
		}
		return diff_vect;
	}

/**
 * To return the Double value for the Integer, Long and String
 * @param obj Object to be transformed 
 * @return <code>Double</code> the Object  as <code>Double</code>
 */

	public static Double getDouble(Object obj)
	{
		if (obj==null)			
			return null;
		try{
			if(obj instanceof Integer)
			{
			   	return new Double(((Integer)obj).doubleValue());
			}
			else if(obj instanceof Long)
			{
			   	return new Double(((Long)obj).doubleValue());
			}
			else if(obj instanceof String)
			{
				return new Double((String) obj);
			}
			else
				return null;
		} 
		catch(Exception e)
		{
			System.out.println("Exception in StrUtil "+e.getMessage());
		}
		return null;
	}

    /**
     * To return the Integer value for the Object
     * @param o Object to be transformed 
     * @return the int value.
     */

    public static int getInt(Object o)throws NumberFormatException
    {
        return Integer.parseInt(o.toString().trim());
    }

    /**
     * Method getNewName.
     * @param nameList
     * @param nameType
     * @return String
     */
    public static String getNewName(List nameList, String nameType)
    {
		
		if(nameType  ==  null)
		{
    		nameType = "";
		}
    	if(nameList == null || nameList.size() == 0)
		{
			return nameType+"01";
		}
		
		int i = 1;
		String name = nameType + "0" + i;
		
		while(nameList.contains(name))
		{
	    	if(i <=0 || i > 9)
			{
				name = nameType + i++;
			}
	    	else
			{
				name = nameType + "0" + i++;
			}
		}
		return name;
    }
    
    /**
     * Get a String formed by items from the <code>strVal</code> separated by <code>delimiter</code>.
     * 
     * The number of items has to be <code>noOfItems</code>.
     * @param strVal <code>String</code> containing items.
     * @param noOfItems <code>int</code> number of items in the requested <code>String</code>.
     * @param delimiter delimits items in the <code>strVal</code>
     * @return <code>String</code> with <code>noOfItems</code> delimited by <code>delimited</code>.
     */
    public static String getNumberedItems(String strVal, int noOfItems, String delimiter)
    {
        if(strVal == null)
            throw new IllegalArgumentException("Argument cannot be null. strVal "+strVal+" delimiter "+delimiter);

        int i = 1;

        StringTokenizer st = new StringTokenizer(strVal, delimiter);
        String tmpStr = "";
        while(st.hasMoreElements())
        {
            tmpStr += st.nextToken() + delimiter;
            if (++i > noOfItems)
	        break;
        }
        if(tmpStr.endsWith(delimiter))
            tmpStr = tmpStr.substring(0, tmpStr.length() -1);

        return tmpStr;
    }

    /**
     * To Get the position in an array
     * @param str String to be search 
     * @param arr String 	Array in which the search is to be done
     * @return int return the position of the string  
     */
    public static int getPositionInArray(String str,String[] arr)
    {
       if((str == null)||(arr == null)||str.equals(""))
	    {
		    return -1;
	    }
		str = str.trim();  
	    int length = arr.length;
	    for (int i = 0; i < length; i++)
	    {
	        if (str.equals(arr[i].trim()))
		    {
		        return i;
		    }
	    }
	    return -1;
    }

    /**
     * To return the String array for the Delimiated String passed
     * @param delimitedString Input string
     * @param delimiter String containing the delimiter string. The string can have
     * only one character.
     * @return String[] returns a String array
     */

    public static String [] getStringArrFromDelimitedString(String delimitedString, String delimiter)
    {
        StringTokenizer st = new StringTokenizer(delimitedString, delimiter);
    	String[] s = new String[st.countTokens()];
	    int i = 0;
	    while(st.hasMoreElements())
    		s[i++] = st.nextToken();
	    return s;
    }

    public static String[] getStringArrayFromVector (Vector strVect)
	{
		String[] arr = null;

		if(strVect == null)
			return null;
		int size = strVect.size();
		arr = new String[size];
		for(int i=0;i<size;i++)
		{
			arr[i] = strVect.elementAt(i).toString();
		}
	
		return (arr);
	}

    /**
     * To return the given StringArray as String
     * @param srr Input Array
     * @return String returns a String normal format containing the quotes and commas.
     */

    public static String getStringFromArray(String[]srr)
    {
        StringBuffer buff=new StringBuffer();
	    int srr_length=srr.length;
	    for(int i=0;i<srr_length;i++)
        {
            buff.append("\""+srr[i]+"\"");
	        if(i!=srr_length-1)
        	    buff.append(",");
        }
	    return buff.toString();
    }

    /**
     * Method getStringFromDate
     * @param date 
     * @return String Returns the date in String
     */
    public static String getStringFromDate(Date date)
    {
	    DateFormat dateFormat=DateFormat.getDateTimeInstance();
    	return dateFormat.format(date);
    }

    /**
     * Return a modified delimited string.
     * 
     * The the resulting string has unique (using <code>equals()</code>) elements and has only first <code>maxAllowed</code>
     * elements.
     * <code>StringTokenizer</code> to demarcate the elements. Also strips off
     * trailing <code>delimiter</code>.
     * 
     * @param initialValue may have duplicates. It cannot be null.
     * @param delimiter String containing the delimiter string. The string can
     *            have only one character.
     * @param maxAllowed is the maximum item count allowed.
     * @return updated delimited string.
     */
    public static String getStrippedString(String initialValue,String delimiter,int maxAllowed)
    {
        return getStrippedString(initialValue, delimiter, maxAllowed, true);
    }
    
    /**
     * Return a modified delimited string.
     * 
     * The resulting string has only first maxAllowed elements. Uses
     * StringTokenizer to demarcate the elements. Also strips off
     * trailing delimiter.
     * 
     * @param initialValue the input string
     * @param delimiter String containing the delimiter string. The string can have
     * only one character.
     * @param maxAllowed maximum elements allowed in the output string
     * @param uniqueEntries if true, duplicate elements (using equals()) are removed
     * from <code>initialValue</code> first.
     * @return updated delimited string.
     */
    public static String getStrippedString(String initialValue,String delimiter,int maxAllowed, boolean uniqueEntries)
    {
        StringTokenizer st = new StringTokenizer(initialValue, delimiter);
        String retVal = initialValue;
        Vector tempVect = new Vector(st.countTokens());

        if (uniqueEntries)
        {
            //return Unique Delimited String
            retVal = getUniqueDelimitedString(retVal,delimiter);
        }

        retVal = getNumberedItems(retVal,maxAllowed,delimiter);
	return retVal;
    }

    /**
     * Return a Unique delimited string.
     * 
     * The the resulting string has unique (using <code>equals()</code>) elements. The fullStr, to be modified (if needed), must be delimited by a single character as <code>String</code> mentioned in
     * in <code>delimiter</code>. Also strips off trailing <code>delimiter</code>.
     *
     * @param fullStr input String which may be full of duplicates.
     * @param delimiter String containing the delimiter string. The string can have
     * only one character. Cannot be <code>null</code>.
     * In the returned string, the elements will be delimited by this.
     */
    public static String getUniqueDelimitedString(String fullStr, String delimiter)
    {
        if(fullStr == null || delimiter == null )
	        throw new IllegalArgumentException("Argument cannot be null. fullStr "+fullStr+" delimiter "+delimiter);

        StringTokenizer st = new StringTokenizer(fullStr, delimiter);
        Vector tempVect = new Vector(st.countTokens());
        String tmpStr = "";
        String retStr = "";
        while( st.hasMoreTokens() )
        {
            tmpStr = st.nextToken();
            if( !(tempVect.contains(tmpStr)) )
            {
                tempVect.addElement(tmpStr);
                retStr += tmpStr + delimiter;
            }
        }
        if(retStr.endsWith(delimiter))
			retStr = retStr.substring(0,retStr.length()-1);
        return retStr;
    }

    /**
     * To check whether the String conains any Digit or number
     * @param text Input string
     * @return boolean true if contains number otherwise return false
     */
	public static boolean isContainsDigit(String text)
	{
        if (text == null)
            return false;

		int count = 0;
        for(int i=0; i < text.length();i++)
        {	
			if(Character.isDigit(text.charAt(i)))
			{
				count++;
				}
		}
		if(count == 0)
			return false;
		return true; 
	}	
	
	/**
	     * To check whether the String conains any Letter or alphabetic
	     * @param text Input string
	     * @return boolean true if contains letter otherwise return false
	*/
	public static boolean isContainsLetter(String text)
	{
        if (text == null)
            return false;
		int count = 0; 
        for(int i=0; i < text.length();i++)
        {
			if(Character.isLetter(text.charAt(i)))
			{
				count++;
					
			}
        }
     	if(count == 0)
			return false;
		else		
			return true; 
	}	

	/**
	     * To check whether the first Character is Alphabetic or Digit
		* @param str String
	     * @return boolean true if Digit otherwise return false
	*/
	public static boolean isFirstCharAlbhaNumeric(String str)
	{
		if(str == null)
	    	return false;
		str = str.trim();
		if(str.equals(""))
			return false;
		String temp = str.substring(0,1);
		try
		{
			Integer.valueOf(temp);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		return true;
	}
    public static boolean isInArray (String strs[], String str)
	{
		for(int i=0;i<strs.length;i++)
		{	
			if((str.equalsIgnoreCase(strs[i])) == true)
			{				
				return true;
			}						
		}
		return false;
	}
    public static boolean isStringInArray(String str,String[] arr)
    {
       if((str == null)||(arr == null)||str.equals(""))
	    {
		    return false;
	    }
		str = str.trim();
	    int length = arr.length;
	    for (int i = 0; i < length; i++) {
	        if (arr[i] != null && str.equals(arr[i].trim()))
		    {
		        return true;
		    }
	    }
	    return false;
    }	
    /**
     * Prints sample output of a few of the utility methods.
     * @param arg unused.
     */
    public static void main(String arg[])
    {
		String a="adventnet";		
        System.out.println("stringFirstCharToUpper\n");
		System.out.println(a+" stringFirstCharToUpper :"+StrUtil.stringFirstCharToUpper(a));
        System.out.println("\nwrapWord");
		System.out.println(wrapWord("AdventNet ManageEngine AppManager",5,"~"));		
		System.out.println("\nfindReplace");
		System.out.println(findReplace("AdventNet ManageEngine AppManager","App","Applications "));
		int i=getInt("234");
		System.out.println("\ngetInt");
		System.out.println("getInt(234) : " + i);		
	}



	/**
     * To add the string to the string if it does not exists
     * @param mainString String original string. 
     * @param text String to be added
     * @return String returns the new String with the added text
     */

    public static String addText(String mainString, String text)
    {	
		if(mainString.indexOf(text.trim()) == -1)
		   mainString += text;
		return mainString;
    }
   /**
     * To cut the string from the string
     * @param mainString String original string. 
     * @param text String to be removed
     * @return String returns the New String after removal
     */

    public static String removeText(String mainString, String text)
    {
		int index = mainString.indexOf(text.trim());
		if(index != -1)
		{
			String endString;
			String cutText = text;
			String befString = mainString.substring(0,index);
			if(mainString.length() < (index+cutText.length()))
				cutText = cutText.trim();
			endString = mainString.substring(index+cutText.length());
			mainString = befString + endString;
		}
		return mainString;
    }

 	/**
     * Returns the stack trace of the throwable as a string, with tabs replaced by spaces.
     * @param e Throwable whose stack trace is wanted. 
     * @return String returns stackTrace
     */

    public static String stackTrace(Throwable e)
    {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		String msg = findReplace(sw.toString(),"\t","    ");
                pw.close();
                try{sw.close();}catch(IOException ioe){System.out.println(ioe);}
                return msg;
    }

   
    public static String stringFirstCharToLower(String toChange)
	{
		String firstChar=toChange.substring(0,1);
		String temp=toChange.substring(1);
		String toSend=firstChar.toLowerCase();
		return toSend+temp;
	}
	
	
	public static String stringFirstCharToUpper(String toChange)
	{
		String firstChar = toChange.substring(0,1);
		String temp=toChange.substring(1);
		String toSend = firstChar.toUpperCase();
		return toSend+temp;
	}

   
    public static String[] toStringArray(Collection objects)
    {
        return toStringArray(objects.toArray());
    }
   
    public static String[] toStringArray(Object[] objects)
    {
        String[] toRet=new String[objects.length];
        for(int i=0;i<objects.length;i++)
        {
            toRet[i] = String.valueOf(objects[i]);
        }
        return toRet;
    }
    /**
     * To wrap the text into lines of the given length
     * @param wrapString_pm String text. 
     * @param wrapLen_pm integer specifying the length of the text
     * @return String returns the String after wraping the text
     */

    public static String wrapWord(String wrapString_pm,int wrapLen_pm) 
	{
        return wrapWord(wrapString_pm, wrapLen_pm, "");
    }

    public static String wrapWord(String wrapString_pm,int wrapLen_pm,String breakString_pm) 
	{
        if(wrapString_pm == null || breakString_pm == null)
            return null;
        int wrapLen_lv=0;
        if(wrapLen_pm < 2)
            return wrapString_pm;
        wrapLen_lv=wrapLen_pm;
        String m ="";
        String wrapLenText_lv="";
        String remainingText_lv="";
        while(wrapString_pm.length()!=0)
        {
            if(wrapString_pm.length()>wrapLen_lv)
            {
                wrapLenText_lv=wrapString_pm.substring(0,wrapLen_lv);
                remainingText_lv=wrapString_pm.substring(wrapLen_lv);
                if(wrapLenText_lv.endsWith(" ")||remainingText_lv.startsWith(" "))
                {
                    m+=wrapLenText_lv+"\n";
                    if(remainingText_lv.startsWith(" "))
                        wrapString_pm=wrapString_pm.substring(wrapLen_lv+1);
                    else
                        wrapString_pm=wrapString_pm.substring(wrapLen_lv);
                }
                else 
                {
                    if(wrapLenText_lv.indexOf(" ")!=-1)
                    {
                        wrapLenText_lv=wrapString_pm.substring(0,wrapLenText_lv.lastIndexOf(" "));
                        wrapString_pm=wrapString_pm.substring(wrapLenText_lv.length()+1);
                        m+=wrapLenText_lv+"\n";
                    }
                    else
                    {
                        wrapLenText_lv=wrapString_pm.substring(0,wrapLen_lv-1);
                        wrapString_pm=wrapString_pm.substring(wrapLenText_lv.length());
                        m+=wrapLenText_lv+breakString_pm+"\n";
                    }
                }
            }
            else 
            {
                m+=wrapString_pm;
                wrapString_pm="";
            }
        }
        return m;
    }
}
