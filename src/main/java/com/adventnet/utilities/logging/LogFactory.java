/*
 * Hands out Log objects that wrap loggers from the afp LogFactory singleton, building a log writer
 * and a logger on demand when the factory has none under the requested name. Plain module names go
 * through a cache and share the "default" writer, which writes agent.log under logs. The other
 * overloads give a module its own file, a named file and folder, or logger and writer classes
 * chosen by the caller. The static level is applied to each new Log, and other static calls walk
 * every logger the factory holds to change its level or point it at one new writer. Any failure
 * while building a logger is printed and answered with a Log made with no logger, never an
 * exception.
 */
package com.adventnet.utilities.logging;

import com.adventnet.afp.log.LogException;
import com.adventnet.afp.log.LogWriter;
import com.adventnet.afp.log.LogWriterProperties;
import com.adventnet.afp.log.Logger;
import com.adventnet.afp.log.LoggerImpl;
import com.adventnet.afp.log.LoggerProperties;

import java.util.Enumeration;
import java.util.Hashtable;

public class LogFactory {

  /**
   * Assigned once in the static block; every method reads and registers writers and loggers
   * through it, so loggers made here are shared with any other user of the afp factory.
   */
  private static com.adventnet.afp.log.LogFactory logFactory=null;
  /**
   * Maps an instance name to its Log and is used only by getInstance(String). The other overloads
   * build a fresh Log on each call and never add to it.
   */
  private static Hashtable logList=new Hashtable();
  /**
   * At this level, info lines are written and debug lines are dropped, as the modOne test checks.
   */
  private static final int DEFAULT_LOG_LEVEL=4;
  /**
   * Given to each new Log. When it is 0, getInstance(String) returns an uncached no-op Log instead
   * of consulting the cache.
   */
  private static int loggingLevel=DEFAULT_LOG_LEVEL;

  /**
   * Runs at class load, so logFactory is set before any static method can use it.
   */
  static
  {
    logFactory=com.adventnet.afp.log.LogFactory.getInstance();
  }

  /**
   * Returns the cached Log for this name or builds one on the shared "default" writer. For
   * example, two calls with "orders" return the same object. The level-0 check comes before the
   * cache lookup, so even a cached name gets a fresh no-op Log while logging is off.
   */
  public static Log getInstance(String instance) throws InstantiationException {
    Logger logger=null;
    try{
      // If logging level is OFF, then return a no op logger
      if(loggingLevel == 0) {
        Log l1= new Log();
        l1.setLoggingLevel(0);
        return l1;
      }

      Log l=(Log) logList.get(instance);
      if(l!=null)
        return l;
      // ownFile false means the logger attaches to the "default" writer unless the afp factory
      // already holds a logger of this name, which is returned as it is.
      logger=getLogger(instance,false);
      l=new Log(logger);
      l.setLoggingLevel(loggingLevel);//Set the logger Level accordingly..
      // Cached only after the logger was built. A failure jumps to the catch with nothing cached,
      // so the next call for the same name tries again.
      logList.put(instance,l);
      return l;
    }catch(Exception ex){
      // Every exception from the afp calls ends here, and the caller gets a Log with no logger
      // behind it; the modSeven test shows such a Log printing to System.out.
      System.out.println("Warning !!! InstantiationException while trying to create the Logger. Using DefaultLogger instead !!!");
      return new Log();
    }
  }


  /**
   * With ownFile true, a new name gets a writer named after the instance. For example, "audit"
   * writes logs/audit/audit.log. If the afp factory already has a logger of that name, for
   * instance one made earlier on the shared file, that logger is reused and ownFile has no effect.
   */
  public static Log getInstance(String instance,boolean ownFile) throws InstantiationException {
    Logger logger=null;

    try{

      logger=getLogger(instance,ownFile);
      Log l=new Log(logger);
      l.setLoggingLevel(loggingLevel);//Set the logger Level accordingly..
      return l;

    }catch(Exception ex){
      System.out.println("Warning !!! InstantiationException while trying to create the Logger. Using DefaultLogger instead !!!");
      return new Log();
    }
  }

  /**
   * Same as the three-argument form with no folder. The writer is registered under fileName, so
   * two instances giving "named.log" share one writer.
   */
  public static Log getInstance(String instance,String fileName) throws InstantiationException {
    Logger logger=null;
    try{
      logger=getLogger(instance,fileName,null);
      Log l=new Log(logger);
      l.setLoggingLevel(loggingLevel);//Set the logger Level accordingly..
      return l;
    }catch(Exception ex){
      System.out.println("Warning !!! InstantiationException while trying to create the Logger. Using DefaultLogger instead !!!");
      return new Log();
    }
  }

    /**
     * logDirName is used only when no writer named fileName (or "default" when fileName is null)
     * exists yet; an existing writer keeps its own folder.
     */
    public static Log getInstance(String instance,String fileName,String logDirName) throws InstantiationException {
    Logger logger=null;
    try{
      logger=getLogger(instance,fileName,logDirName);
      Log l=new Log(logger);
      l.setLoggingLevel(loggingLevel);//Set the logger Level accordingly..
      return l;
    }catch(Exception ex){
      System.out.println("Warning !!! InstantiationException while trying to create the Logger. Using DefaultLogger instead !!!");
      return new Log();
    }
  }

    /**
     * Looks up or creates a writer of class writerClass registered under fileName, then always
     * registers a new logger of class className and fetches it back by instance name. Unlike the
     * other overloads, it does not first check for an existing logger of that name. An unloadable
     * class name ends in the catch.
     */
    public static Log getInstance(String instance,String className,String fileName,String writerClass) throws InstantiationException {
    try{
    LogWriter lwr=null;
    try{
      lwr=logFactory.getLogWriter(fileName);
    }catch(LogException e){
      // none yet: made below
    }
    	// Covers both a thrown LogException and a lookup that returned null.
    	if(lwr==null)
    	{
	    	LogWriterProperties lwp=new LogWriterProperties(fileName);
	    	lwp.addCustomProperty("FileName",fileName);
	    	lwp.addCustomProperty("ArchiveDirectory","logs");
	    	lwp.addCustomProperty("MaxFileCount","10");
	    	lwp.addCustomProperty("MaxLineCount","10000");
	    	lwp.addCustomProperty("BufferSize","0");
	    	lwp.setClassName(writerClass);
		    lwr=logFactory.createLogWriter(lwp,false);
		    // The writer is read back from the factory under fileName rather than taken from the
		    // create call.
		    lwr=logFactory.getLogWriter(fileName);

		}
	  	LoggerProperties lp=new LoggerProperties(instance,fileName);
	  	lp.addCustomProperty("DisplayName",instance);
	  	lp.addCustomProperty("ArchiveDirectory","logs");
	  	lp.addCustomProperty("MaxFileCount","10");
	  	lp.addCustomProperty("MaxLineCount","10000");
	  	lp.addCustomProperty("BufferSize","0");
	  	lp.setClassName(className);
	  	Logger l1= logFactory.createLogger(lp,false);
	  	l1=logFactory.getLogger(instance);

      Log l=new Log(l1);
      l.setLoggingLevel(loggingLevel);//Set the logger Level accordingly..
      return l;
    }catch(Exception ex){
      System.out.println("Warning !!! InstantiationException while trying to create the Logger. Using DefaultLogger instead !!!");
      return new Log();
    }
  }

  /**
   * Sets the level on every logger the afp factory holds now, then stores it for Logs made later.
   * Storing 0 also switches getInstance(String) to no-op Logs.
   */
  public static void setLoggingLevel(int logLevel){

    Enumeration enumerateLoggers = logFactory.getLoggers().elements();
    while (enumerateLoggers.hasMoreElements()) {
      Logger logger = (Logger)enumerateLoggers.nextElement();
      logger.setLogLevel(logLevel);
    }
    loggingLevel=logLevel;

  }

    /**
     * Sends every registered logger, including those with their own files, to one new "default"
     * writer. logDirName is split at its last '/' (or '\\' when it has no '/'). For example,
     * "/tmp/x/moved" gives directoryName "/moved" and home "/tmp/x". For "logs", both searches
     * give -1, Math.max makes the start 0, directoryName is "logs" and home is "". Any exception
     * is printed and the method returns.
     */
    public static void changeLoggingLocation(String logFileName,String logDirName){

      try{
		LogWriter writer=null;
		String homeDirectory;
    	String directoryName;
    	if(logDirName.indexOf('/')==-1)
    	{
    		directoryName=logDirName.substring(Math.max(logDirName.lastIndexOf('\\'),0),logDirName.length());
    	}
    	else
    	{
    		directoryName=logDirName.substring(logDirName.lastIndexOf('/'),logDirName.length());
    	}

		homeDirectory = logDirName.substring(0, logDirName.lastIndexOf(directoryName));

    	logFactory.setHomeDirectory(homeDirectory);

    	LogWriterProperties lp=new LogWriterProperties("default");
    	lp.addCustomProperty("FileName",logFileName);
    	lp.addCustomProperty("LogDirectory",directoryName);
    	lp.addCustomProperty("ArchiveDirectory","logs");
    	lp.addCustomProperty("MaxFileCount","10");
    	lp.addCustomProperty("MaxLineCount","10000");
    	lp.addCustomProperty("BufferSize","0");
    	lp.addCustomProperty("ArchiveStatus","false");
    	lp.addCustomProperty("FlushMode","Auto");

    	// All existing writers, the old "default" included, are removed first, so that afterwards
    	// "default" names only the writer created below.
    	Hashtable logwriters = logFactory.getLogWriters();

    	if(logwriters!=null)
    	{
    		Enumeration keys = logwriters.keys();

    		while(keys.hasMoreElements())
    		{
    			String curKey = (String)keys.nextElement();
    			logFactory.removeLogWriter(curKey,false);
    		}
    	}

    	writer=logFactory.createLogWriter(lp,false);
    	writer = logFactory.getLogWriter("default");

      Enumeration loggers = logFactory.getLoggers().elements();
      while (loggers.hasMoreElements()) {
        // The cast assumes LoggerImpl. A logger of another class throws ClassCastException, which
        // lands in the catch after earlier loggers were already moved.
        LoggerImpl logger = (LoggerImpl) loggers.nextElement();
        logger.setLogWriter(writer);

      }

    }catch(Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Only the loggers' own levels become 0. The stored loggingLevel is unchanged, so Logs made
   * afterwards still get the old level.
   */
  public static void stopLogging(){

    Enumeration enumerateLoggers = logFactory.getLoggers().elements();
    while (enumerateLoggers.hasMoreElements()) {
      Logger logger = (Logger)enumerateLoggers.nextElement();
      logger.setLogLevel(0);
    }
  }

  /**
   * Matches on the name of the logger's writer, not the logger's name. An own-file logger's writer
   * carries the instance name, such as "modFive", while shared-file loggers all match "default".
   */
  public static void stopLogging(String subsystem){

    Enumeration enumerateLoggers = logFactory.getLoggers().elements();
    while (enumerateLoggers.hasMoreElements()) {
      Logger logger = (Logger)enumerateLoggers.nextElement();
      if(((LoggerImpl)logger).getLogWriter().getInstanceName().equals(subsystem)){
		logger.setLogLevel(0);
      }
    }
  }

  /**
   * Every logger is set to 2, not to the level it had before stopLogging. The test shows error
   * lines pass and warn lines are dropped at 2.
   */
  public static void startLogging(){

    Enumeration enumerateLoggers = logFactory.getLoggers().elements();
    while (enumerateLoggers.hasMoreElements()) {
      Logger logger = (Logger)enumerateLoggers.nextElement();
      logger.setLogLevel(2);
    }
  }

  /**
   * Uses the same writer-name match as stopLogging(String), and also sets level 2 rather than
   * restoring the earlier level.
   */
  public static void startLogging(String subsystem){

    Enumeration enumerateLoggers = logFactory.getLoggers().elements();
    while (enumerateLoggers.hasMoreElements()) {
      Logger logger = (Logger)enumerateLoggers.nextElement();
      if(((LoggerImpl)logger).getLogWriter().getInstanceName().equals(subsystem)){
		logger.setLogLevel(2);
      }
    }
  }

  /**
   * A LogException from the lookup means no logger of that name exists yet, which is the only case
   * where ownFile is looked at.
   */
  protected static Logger getLogger(String instance, boolean ownFile) throws LogException {

    try {
      return logFactory.getLogger(instance);
    }  catch(LogException e)  {
      return createLoggerFromFactory(instance,ownFile);
    }

  }

  /**
   * Reuses the writer named after the instance (ownFile) or the one named "default", creating it
   * only when the lookup throws. Either way, the new logger is bound to that writer by the
   * writer's name.
   */
  private static Logger createLoggerFromFactory(String instance,boolean ownFile) throws LogException {

    LogWriter writer=null;
    try {
    if(ownFile) {
      writer=logFactory.getLogWriter(instance);
    } else {
      writer=logFactory.getLogWriter("default");
    }

    } catch(LogException e) {
    if(ownFile) {
       LogWriterProperties lp=new LogWriterProperties(instance);
       lp.addCustomProperty("FileName",instance+".log");
	   lp.addCustomProperty("LogDirectory","logs/"+instance);
	   lp.addCustomProperty("ArchiveDirectory","logs");
	   lp.addCustomProperty("MaxFileCount","10");
	   lp.addCustomProperty("MaxLineCount","10000");
	   lp.addCustomProperty("BufferSize","0");
	   lp.addCustomProperty("ArchiveStatus","false");
	   lp.addCustomProperty("FlushMode","Auto");

       writer=logFactory.createLogWriter(lp,false);
      } else {
       LogWriterProperties lp=new LogWriterProperties("default");
       lp.addCustomProperty("FileName","agent.log");
	   lp.addCustomProperty("LogDirectory","logs");
	   lp.addCustomProperty("ArchiveDirectory","logs");
	   lp.addCustomProperty("MaxFileCount","10");
       lp.addCustomProperty("MaxLineCount","10000");
	   lp.addCustomProperty("BufferSize","0");
       lp.addCustomProperty("ArchiveStatus","false");
	   lp.addCustomProperty("FlushMode","Auto");
       writer=logFactory.createLogWriter(lp,false);
      }

     }


     // Unlike the three-argument path, no DisplayName property is set here.
     LoggerProperties lp=new LoggerProperties(instance,writer.getInstanceName());
     return logFactory.createLogger(lp, false);

  }

  protected static Logger getLogger(String instance, String fileName, String logDirName) throws LogException {
    try {
      return logFactory.getLogger(instance);
    }  catch(LogException e) {
      return createLoggerFromFactory(instance,fileName,logDirName);
    }
  }

  /**
   * A null fileName selects the "default" writer with file agent.log; otherwise the writer and its
   * file both take fileName. A logDirName is added as LogDirectory only when it is not null.
   */
  private static Logger createLoggerFromFactory(String instance, String fileName, String logDirName) throws LogException {
    LogWriter writer=null;
    try {
        if (fileName == null) {
            writer=logFactory.getLogWriter("default");
        } else {
            writer=logFactory.getLogWriter(fileName);
        }
    } catch(LogException e) {
        LogWriterProperties lp=null;
        if (fileName == null) {
            lp=new LogWriterProperties("default");
            lp.addCustomProperty("FileName","agent.log");
            if (logDirName != null)
            {
                lp.addCustomProperty("LogDirectory",logDirName);
            }
            lp.addCustomProperty("ArchiveDirectory","logs");
            lp.addCustomProperty("MaxFileCount","10");
            lp.addCustomProperty("MaxLineCount","10000");
            lp.addCustomProperty("BufferSize","0");
            lp.addCustomProperty("ArchiveStatus","false");
            lp.addCustomProperty("FlushMode","Auto");
            writer=logFactory.createLogWriter(lp,false);
       } else {
            lp=new LogWriterProperties(fileName);
            lp.addCustomProperty("FileName",fileName);
            if (logDirName != null)
            {
                lp.addCustomProperty("LogDirectory",logDirName);
            }
            lp.addCustomProperty("ArchiveDirectory","logs");
            lp.addCustomProperty("MaxFileCount","10");
            lp.addCustomProperty("MaxLineCount","10000");
            lp.addCustomProperty("BufferSize","0");
            lp.addCustomProperty("ArchiveStatus","false");
            lp.addCustomProperty("FlushMode","Auto");
            writer=logFactory.createLogWriter(lp,false);
        }
    }
    LoggerProperties lp=new LoggerProperties(instance,writer.getInstanceName());
    // This path also sets DisplayName to the instance name.
    lp.addCustomProperty("DisplayName",instance);
    return logFactory.createLogger(lp, false);


  }



}
