package com.adventnet.utilities.file;

import com.adventnet.utilities.data.ByteVector;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Vector;

/** 
 * 
 * This class provides some common utility methods on files and directories
 * like copying & deleting files, etc.
 */

public class FileUtils
{
	/**
	 * 
	 * Signifies ordering by name.
	 *
	 */
	public static final int BY_NAME=1;
	/**
	 * 
	 * Signifies ordering by size.
	 *
	 */
	public static final int BY_SIZE=2;
	/**
	 * 
	 * Signifies order.
	 *
	 */
	public static final int INCREASING=1;
	/**
	 * 
	 * Signifies order.
	 *
	 */
	public static final int DECREASING=2;

	/**
	 * This method appends the File.separator to the specified directory path.
	 * 
	 * @param dir directory path
	 * @return String directory path with a File.separator appended
	 */
	public static String appendFileSeparator(String dir)
	{
		if(dir == null)
		{
			return File.separator;
		}
	
		if(!dir.endsWith(File.separator))
		{
			return dir+File.separator;
		}
	
		return dir;
	}
	
	/** 
	 * 
	 * This method copies a directory and all its sub directories & files to the
	 * specified destination directory, maintaining the directory structure.
	 * 
	 * @param source String source directory name
	 * @param destination String destination directory name
	 * @return boolean true if the Copying is successful, else return false
	 *
	 * @see copyingFilesToDirectory method
	 */
	public static boolean copyDirectory(String source,String destination)
	{
		//check if source is a directory
		//If yes then copy all the file & directories in the 
		//source directory to the destination directory
		File src = new File(source);
		
		if(src.exists() && src.isDirectory())
		{
			//destination is a collection of directory path
			File dest = new File(destination);
			
			File destsrc = new File(dest.getPath() + File.separator + src.getName());
			
			copyRecursively(FileUtils.getListOfFiles(src),destsrc.getPath());
			
			return(true);
		}
		
		return(false);
		
	}
	
	/** 
	 * 
	 * This method copies a file to the specified destination directory.
	 * 
	 * @param sourceFile File source file to be copied
	 * @param destFile File destination directory
	 * @return boolean true if copy was successfull, else return false
	 *
	 * @see copyRecursively 
	 */
	public static boolean copyFile(File sourceFile,File destFile)
	{
		try
		{
			if((sourceFile != null)&&(destFile != null))
			{
				String parentPath = destFile.getParent();
				
				File parentDestFile = (parentPath != null) ? new File(parentPath) : null;
				
				if (parentDestFile != null)
				{
					if (!parentDestFile.exists())
					{
						parentDestFile.mkdirs();
					}
				}
				
				//check if destFile is a file or a directory
				//If directory, then append the source file name and make it a file
				if(destFile.isDirectory())
				{
					String absFile = FileUtils.appendFileSeparator(destFile.getAbsolutePath());
					
					destFile = new File(absFile + sourceFile.getName());
				}
			
				PrintStream ps = 
						new PrintStream(new FileOutputStream(destFile));
				
				BufferedOutputStream bos = new BufferedOutputStream(ps);
					
				FileInputStream fis = new FileInputStream(sourceFile);
					
				BufferedInputStream bis= new BufferedInputStream(fis);
					
				int i;
				
				while((i = bis.read()) != -1)
				{
					bos.write(i);		
				}
				
				bos.flush();
				
				//close all the streams opened
				fis.close();
				
				bis.close();
				
				ps.close();
				
				bos.close();
				
				return(true);
			}
			
		}
		catch(IOException io)
		{
			io.printStackTrace();
		}
	
		return(false);
				    		    		
	}
	
	/** 
	 * 
	 * This method copies files to the specified destination directory.
	 * This is a supporting method for the copyDirectory and 
	 * copyingFilesToDirectory methods
	 * 
	 * @param files File[] source collection of files to be copied
	 * @param dest String destination directory
	 *
	 * @see copyFile
	 */
	public static void copyRecursively(File[] files,String dest)
	{
		File f = new File(dest);
		
		if(!f.exists())
		{
			f.mkdirs();
		}
		
		for(int i=0;i<files.length;i++)
		{			
			f = files[i];
			
			if(f.isDirectory())
			{
				copyRecursively(FileUtils.getListOfFiles(f),FileUtils.appendFileSeparator(dest)+ f.getName());
			}
			else
			{
				FileUtils.copyFile(f,new File(dest));
			}
			
		}
	}		

	/**
	 * 
	 * This method copies files and directories in the source directory
	 * to the destination directory.
	 * 
	 * @param source String source directory name
	 * @param destination String destination directory name
	 * @return boolean true if source is a directory and
	 * 					the copying is done else return false
	 *
	 * @see copyDirectory method
	 */	public static boolean copyingFilesToDirectory(String source,String destination)
	{
		//check if source is a directory
		//If yes then copy all the file & directories in the 
		//source directory to the destination directory
		File src = new File(source);
		
		if(src.exists() && src.isDirectory())
		{
			//destination is a collection of directory path
			File dest = new File(destination);
			
			copyRecursively(FileUtils.getListOfFiles(src),dest.getPath());				

			return(true);
		}
		
		return(false);
		
	}
		
	/**
	 * 
	 * This method creates a new file
	 *
	 * @param file - the file object representing the file to be created
	 * @exception IOException
	 */
	public static void createFile(File file) throws IOException
	{
		if(!new File(file.getParent()).exists())
		{
			new File(file.getParent()).mkdirs();	
		}
		
		FileWriter fw = null;
			
		fw = new FileWriter(file);
			
		fw.close();
	}
	
	/**
	 * 
	 * This method deletes the specified directory, all files in the 
	 * directory & sub directories beneath it, if the specified parameter is a
	 * directory else deletes the specified file.
	 *
	 * @param tempDir File the directory to be deleted
	 * @return boolean always true
	 *
	 */
	public static boolean deleteDir(File tempDir)
	{
		//check if the directory to be deleted exists
		//If yes remove all the file & directories present
		//beneath it and delete the directory
		if(!tempDir.exists())
		{
			return(true);
		}
		else if(tempDir.isDirectory())
		{
			File[] files = FileUtils.getListOfFiles(tempDir);
				
			for(int i=0,len=files.length;i<len;i++)
			{
				deleteDir(files[i]);
			}
				    		    	
			tempDir.delete();
			
			return(true);
		}
		else
		{
			//this is a file.
			tempDir.delete();	
			
			return(true);
		}	
		    
    }		

	/**
	 * Looks for the specified file in the input directory and its subdirectories
	 * and does a recursive search.
	 *
	 * @param fileName - File Name
	 * @param startDir - Directory under which search should be done
	 *
	 * @return - The absolute path of the specified file
	 */
	public static String findFile(String fileName,String startDir)
	{
		try
		{
			File f = new File(startDir);				
		
			String filePath = null;
					
			if(f.isDirectory())
			{
				File [] files = f.listFiles();				
				for(int i=0;i<files.length;i++)
				{					
					String temp = findFile(fileName,files[i].getAbsolutePath());
					
					if(temp != null)
					{
						return(temp);
					}				
				}
				
				return filePath;
			}
			else
			{
				if(fileName.equalsIgnoreCase(f.getName()))
				{
					filePath = f.getAbsolutePath();
				}			
			
				return filePath;
			}
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		
		return null;
	}


	/**
 	 * 
	 * This method returns the directory name for the specified full path name 
	 * for a file or directory.
	 * 
	 * @param path String full path name for a file or directory
	 * @return String returns the directory name, which is the parent 
	 * 			of the specified file or directory 
	 *
	 * @see getFileName method
	 */
	public static String getDirectory(String path)
	{
		if(path == null)
		{
			return null;
		}
		
		char fs = File.separator.toCharArray()[0];
		
		path = path.replace('/',fs);
		path = path.replace('\\',fs);
	
		String dirName = null;
		
		dirName = path.substring(0,path.lastIndexOf(fs));	
		
		return dirName;
	
	}

	/** 
	 * <p>Method to accept a vector with Files(objects) and returns a file array.
	 *  
	 * @param v- vector of File objects.
	 *  
	 * @return returns File[] with the elements from the vector.
	 *
	 * @see getVectorOfFiles method
	 */
	public static File[] getFileArray(Vector v)
	{
		if(v==null)
		{
			return null;
		}
		
		File[] f = new File[v.size()];
		
		if(v.size()>0)
		{
			for(int i=0;i<v.size();i++)
			{
				f[i] = (File) v.elementAt(i);
			}
			
			return f;
		}
		
		return f;
	}

	/**
	 * 
	 * This method returns the contents of the specified file in a String
	 * 
	 * @param f File whose contents are to be returned in a String
	 * @return String containing the contents of the file, or null if the file is a directory
	 * @throws Exception if an IOException occurs.
	 *
	 */
	public static String getFileContents(File f) throws Exception
	{
		if(f.isDirectory())
		{
		    return null;
		}
		else
		{
		    FileInputStream fis = new FileInputStream(f);
		    BufferedInputStream bis= new BufferedInputStream(fis);
			
		    int i;
		
		    StringBuffer buffy = new StringBuffer(10000);
		
		    while((i=bis.read())!=-1)
		    {	
					char c = (char)i;
					buffy.append(c);
			}
	    
			try
			{
			    fis.close();
				
			    bis.close();
				
			}
			catch(Exception e)
			{
				return buffy.toString();
			}
			return buffy.toString();
		 }
	 }
	 /** 
	  * 
	  * This method returns all the contents of the specified InputStream
	  * as a byte array. The specified size is used as the initial
	  * capacity of the buffer that collects the contents.
	  * 
	  * @param isr InputStream
	  * @param size expected number of bytes
	  * @return byte array containing the contents read from the InputStream
	  *
	  */
	 public static byte[] getFileContents(InputStream isr, long size) throws IOException{
		 byte[] toRet = null;
		 ByteVector bv = null;
		 bv = new ByteVector ((int)size);
		 try{
		 int i;
		  while((i = isr.read())!=-1)
		  {
			bv.add ((byte)i );
		  } 
		 }
		 catch (EOFException e)
		 {
			
		 }
		 toRet = bv.getBytes();
	     bv.clear();
		 return toRet;
	 }
	 
	 /**
	 * 
	 * This method returns the contents of the bytes
	 * 
	 * @param fileName the name of the file whose contents are to be returned
	 * @return byte array containing the contents of the file
	 * @throws Exception
	 *
	 * @see getFileContents(File)
	 */
	public static byte[] getFileContents(String fileName) throws Exception
	{
		File fi = new File(fileName);
		FileInputStream fis = null;
		BufferedInputStream bis = null;

		fis = new FileInputStream(fi);
		bis = new BufferedInputStream(fis);
		byte[] cont = null;
		cont = getFileContents(bis,fi.length());
		if(fis != null) fis.close();
		if(bis != null) bis.close();
		return cont;
	}

	/**
	 *
	 * This method returns the file name from the specified full path name
	 * of the file or directory.
	 *
	 * @param path String full path name for a file or directory
	 * @return String file name, which is the specified path name with trailing
	 * 			path characters removed
	 *
	 */
	public static String getFileName(String path)
	{
		if(path == null)
		{
			return null;
		}

		char fs = File.separator.toCharArray()[0];

		path = path.replace('/',fs);
		path = path.replace('\\',fs);

		String fileName = null;

		fileName = path.substring(path.lastIndexOf(fs)+1);

		return fileName;
	}

	/**
	 * This method returns the list of all elements under the specified 
	 * directory.
	 * 
	 * @param src File specified directory
	 * @return File[] returns an array of all elements of the specified directory
	 *
	 * @see listFiles
	 */
	public static File[] getListOfFiles(File src)
	{
		String tmpStr = src.getAbsolutePath() + File.separator;
		
		String[] fileArr = src.list();
		File[] file = new File[fileArr.length];
	
		for(int i=0,len=fileArr.length;i<len;i++)
		{
			file[i] = new File(tmpStr+fileArr[i]);
		}
		
		return file;
	}

	/**
	 * 
	 * This method returns the relative path for the specified file
	 * for the currently executing directory path.
	 * 
	 * @param path String full path name for a file or directory
	 * @return String relative path name for the specified file
	 *
	 * @see getAbsolutePath()
	 */
	public static String getRelativePath(String path)
	{
		File currentFile = new File(".");
		
		File file = new File(path);
		
		String currentStr = currentFile.getAbsolutePath();
		
		//the above str will contain . in the last eg c:\comeng\.
		
		currentStr = currentStr.substring(0,currentStr.length()-1);
		
		int currentStrLength = currentStr.length();
		
		String fileStr = file.getAbsolutePath();
		
		int index = fileStr.indexOf(currentStr);
		
		if(index != -1)
		{
			fileStr = fileStr.substring(currentStrLength);
		}
		
		return fileStr;
	}

	/**
	 * 
	 * This method returns a collection of all relative path of files
	 * present in the Vector for the currently executing directory path.
	 * 
	 * @param vectOfFiles Vector containing absolute path of all files for which
	 * 						the relative path is asked for
	 * @return Vector containing all relative path of files specified in the
	 *					 vectOfFiles Vector
	 *
	 * @see getRelativePath method
	 * @see getAbsolutePath()
	 */
	public static Vector getRelativePathVector(Vector vectOfFiles)
	{
		if(vectOfFiles == null)
		{
			return null;
		}
		
		int vectOfFilesSize = vectOfFiles.size();
		
		Vector vectOfRelFiles = new Vector(vectOfFilesSize);
		
		File currentFile = new File(".");
		
		String currentStr = currentFile.getAbsolutePath();
		
		//the above str will contain . in the last eg c:\comeng\.
		
		currentStr = currentStr.substring(0,currentStr.length()-1);
		
		int currentStrLength = currentStr.length();

		for(int i=0;i<vectOfFilesSize;i++)
		{
			File file = new File((String) vectOfFiles.elementAt(i));
			
			String fileStr = file.getAbsolutePath();
			
			int index = fileStr.indexOf(currentStr);
			
			if(index != -1)
			{
				fileStr = fileStr.substring(currentStrLength);
			}
			
			vectOfRelFiles.addElement(fileStr);
		}
		
		return vectOfRelFiles;
	}    

	/** 
	 * Method to accept a File array and returns a vector
	 *  
	 * @param file - Array of File objects.
	 *  
	 * @return Vector with the elements from the file[].
	 *
	 * @see getFileArray method
	 */
	public static Vector getVectorOfFiles(File[] file)
	{
		if(file == null)
		{
			return null;
		}
		
		Vector v = new Vector();
		
		if(file.length > 0)
		{
			for(int i=0;i<file.length;i++)
			{
				v.addElement(file[i]);
			}
			
			return v;
		}

		return new Vector();
	}    

	/**
	 * This method returns a collection of File objects from the sub-directories
	 * of the specified directory as a Vector.
	 * 
	 * @param src File specified directory
	 * @return Vector containing the all files from specified directories and
	 * 			all its sub-directories
	 *
	 * @see listFiles
	 * @see getListOfFiles
	 */
	public static Vector listFiles(File src)
	{
		return listFiles(src, new Vector());
	}
	
	/**
	 * This method returns a collection of File objects from the sub-directories
	 * of the specified directory as a Vector.
	 * 
	 * @param src specified directory
	 * @param retV Vector used during recursive calls
	 * @return Vector containing the all files from specified directories and
	 * 			all its sub-directories
	 *
	 * @see listFiles
	 * @see getListOfFiles
	 */
	public static Vector listFiles(File src, Vector retV)
	{
		String tmpStr = src.getAbsolutePath() + File.separator;
		
		String[] fileArr = src.list();
		
		for(int i=0;i<fileArr.length;i++)
		{
			File tmpFile = new File(tmpStr+fileArr[i]);
			
			if(tmpFile.isDirectory())
			{
				listFiles(tmpFile, retV);
			}

			retV.addElement(tmpFile);
		}
		
		return retV;
	}
	/**
	 * Main
	 *
	 * @param s
	 * @throws Exception
	 */
	public static void main(String[] s) throws Exception
	{
		System.out.println("Created Test Directory:"+makeDirectory("Test"));
		
		if(s.length < 2) 
		{
			System.out.println("Enter source and destination files");
		}
		else
		{
			long start = System.currentTimeMillis();
			
			System.out.println("Copying files recursively... wait");
					
			FileUtils.copyDirectory(s[0],s[1]);
			
			System.out.println(
					"Diff "+(System.currentTimeMillis() - start));							
		}
	}
	
	/**
	 *  This method used to create directory.
	 *  
	 *  @param name the name of the directory to be created
	 *  @return boolean true if the directory exists or was created.
	 */
	public static boolean makeDirectory(String name)
	{
		File dir=new File(name);

		if(!dir.exists())
		{		
			return dir.mkdirs();
		}
	
		return true;

	}		

	
	/**
	 * Order collection of files by name
	 *
	 * @param retFile File[] file to be ordered
	 * @param whichOrder int Static variables INCREASING & DECREASING
	 * @return File[] return array containing ordered Files
	 */
	public static File [] orderFileByName(File [] retFile,int whichOrder)
	{
		if(retFile == null)
		{
			return null;
		}
		
		Collator myCollator=Collator.getInstance();		
		
		CollationKey[] keys = new CollationKey[retFile.length];
			
		for(int i=0;i<retFile.length;i++)
		{
			keys[i]=myCollator.getCollationKey(retFile[i].toString());
		}
			
		boolean oneSwaped = false;
			
		if(whichOrder == FileUtils.INCREASING)
		{						
			for(int i=0;i<keys.length-1;i++)
			{
				oneSwaped = false;
									
				for(int j=0;j<keys.length-1;j++)
				{
					if(keys[j].compareTo(keys[j+1]) > 0)
					{
						CollationKey tmpKey = keys[j];
						keys[j]=keys[j+1];
						keys[j+1] = tmpKey;
							
						//now for the file ordering
						File tmpFile = retFile[j];
						retFile[j] = retFile[j+1];
						retFile[j+1] = tmpFile;
						oneSwaped = true;
					}
				}

				if(!oneSwaped)
				{
					return retFile;
				}
				else
				{
					continue;
				}			
			}
						
			return retFile;
		}
			
		//any other order value sorts decreasing
		for(int i=0;i<keys.length-1;i++)
		{
			oneSwaped = false;
			
			for(int j=0;j<keys.length-1;j++)
			{
				if(keys[j].compareTo(keys[j+1]) < 0)
				{
					CollationKey tmpKey = keys[j];
					keys[j]=keys[j+1];
					keys[j+1] = tmpKey;
					
					//now for the file ordering
					File tmpFile = retFile[j];
					retFile[j] = retFile[j+1];
					retFile[j+1] = tmpFile;
					oneSwaped = true;
				}
			}

			if(!oneSwaped)
			{
				return retFile;	
			}
			else
			{
				continue;
			}			
		}
	
		return retFile;
	}

	
	/** 
	 *<p> Method to order File[] by size.
	 *  
	 * @param retFile - File[] with the elements that has to be ordered.
	 * @param whichOrder- Static final variable INCREASING/DECREASING
	 *  
	 * @return file[] of File objects ordered by size.
	 *
	 * @see orderFileByName method
	 */
	public static File [] orderFileBySize(File [] retFile,int whichOrder)
	{
		if(retFile == null)
		{
			return null;
		}
		
		long[] keys = new long[retFile.length];
			
		for(int i=0;i<keys.length;i++)
		{
			keys[i] = retFile[i].length();	
		 }
			
		boolean oneSwaped = false;
			
		if(whichOrder == FileUtils.INCREASING)
		{						
			for(int i=0;i<keys.length-1;i++)
			{
				oneSwaped = false;
									
				for(int j=0;j<keys.length-1;j++)
				{
					if(keys[j]>keys[j+1])
					{
						long tmpKey = keys[j];
						keys[j]=keys[j+1];
						keys[j+1] = tmpKey;
							
						//now for the file ordering
						File tmpFile = retFile[j];
						retFile[j] = retFile[j+1];
						retFile[j+1] = tmpFile;
						oneSwaped = true;
					}
				}

				if(!oneSwaped)
				{
					return retFile;
				}
				else
				{
					continue;
				}			
			}
						
			return retFile;
		}
			
		//any other order value sorts decreasing
		for(int i=0;i<keys.length-1;i++)
		{
			oneSwaped = false;
			
			for(int j=0;j<keys.length-1;j++)
			{
				if(keys[j] < keys[j+1])
				{
					long tmpKey = keys[j];
					keys[j]=keys[j+1];
					keys[j+1] = tmpKey;
						
					//now for the file ordering
					File tmpFile = retFile[j];
					retFile[j] = retFile[j+1];
					retFile[j+1] = tmpFile;
					oneSwaped = true;
				}
			}

			if(!oneSwaped)
			{
				return retFile;	
			}
			else
			{
				continue;
			}			
		}
		
		return retFile;
	}

	/**
	 * 
	 * Method ordering a list of File objects organized as Vector. 
	 *  
	 * @param v is the File Objects in an Vector.
	 * @param criteria is either Static Variable BY_SIZE/BY_NAME
	 * @param whichOrder - Static variable INCREASING/DECREASING
	 *  
	 * @return Vector of the ordered file objects.
	 */
	public static Vector orderFiles(Vector v,int whichOrder,int criteria)
	{
		Vector v1 = null;
		if(criteria == FileUtils.BY_SIZE)
		{
			File[] f = orderFileBySize(getFileArray(v),whichOrder);
		
			if(f!=null)
			{
				v1 = getVectorOfFiles(f);
			}
	
			if(v1 == null)
			{
				v1 = new Vector();
			}	
			return v1;
		}
	
		File[] f = orderFileByName(getFileArray(v),whichOrder);
	
		if(f!=null)
		{
			v1 = getVectorOfFiles(f);
		}
	
		if(v1==null)
		{
			v1 = new Vector();
		}

		return v1;
	}

	/**
	 *
	 * Method to return the Relative Path for the Absolute Path.
	 * The relative path for this absolute path shall be relative to the
	 * current directory.
	 *
	 * @param s- Absolute path.
	 *
	 * @return the relative path.
	 *
	 */
	public static String relativePath(String s) throws Exception
	{
		File curr = new File(".");

		File full = new File(s);

		String fullPath = full.getAbsolutePath();

		return relativePath(fullPath,curr.getAbsoluteFile().getParent());
	}


	/**
	 *
	 * Method to return the relative path of the absolutePath with respect to
	 * the basePath.
	 *
	 * @param absPath- absolute path.
	 * @param basePath- path with respect to which we find the relative path.
	 *
	 * @return the relative path of the absolutePath
	 *
	 */
	public static String relativePath(String absPath,String basePath)
	{
		return absPath.substring(basePath.length() + 1);
	}

	/**
	 * 
	 * This method writes the specifies String into the file represented by the specified
	 *name.
	 *
	 * @param fileContents String containing the contents to be written in the file
	 * @param fname String name of the file in which the fileContents need to be written
	 * @exception IOException if the specified file cannot be found 
	 *
	 * @see writeIntoFile(byte[],String) method
	 */
	public static void writeIntoFile(String fileContents,String fname) throws IOException
	{
		writeIntoFile(fileContents.getBytes(),fname);
	}
	
	
	/**
	 * 
	 * This method writes the specified byte array into the specified file
	 * represented by fname
	 * 
	 * @param contents byte[] containing all the data to be written to the file
	 * @param fname String name of the specified file
	 * @exception IOException if the specified file cannot be found
	 *
	 * @see writeIntoFile method
	 */
	public static void writeIntoFile(byte[] contents,String fname) throws IOException
	{
		FileOutputStream fos = new FileOutputStream(fname);
		fos.write(contents);
		if(fos != null) fos.close();
		
	}

	/**
	 * This method writes the contents of the given object to a file
	 * 
	 * @param fileContents - Object containing the contents to be written in the file
	 * @param fileName - String name of the file in which the fileContents need to be written
	 * @exception IOException if the specified file cannot be found and other
	 * 			Exceptions
	 */
	public static void writeToFile(Object fileContents, String fileName)  throws Exception
	{
		DataOutputStream out = new DataOutputStream(new FileOutputStream(fileName));

		out.writeBytes(fileContents.toString());

		out.close();
	}
}
