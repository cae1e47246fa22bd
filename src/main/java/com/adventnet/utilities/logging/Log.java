/*
 * Wraps a Logger so each call prefixes the message with a level tag and passes a number from 1 for
 * fatal to 6 for trace. Info and plain trace go through out; all other calls go through err. The
 * threshold lives in the wrapped Logger, which the level methods read and write directly.
 */
package com.adventnet.utilities.logging;

import com.adventnet.afp.log.DefaultLogger;
import com.adventnet.afp.log.Logger;

public class Log {
    /**
     * Every method uses this, so a null passed to the one-argument constructor fails on the first
     * call.
     */
    Logger logger;

    Log(){
        //Use the DefaultLogger,if no one is specified
        this.logger=new DefaultLogger();
    }

    Log(Logger logger){
        this.logger=logger;
    }

    public void trace(String msg){
        logger.out("TRACE: "+msg,6);
    }

    public void trace(String msg,Throwable ex){
        logger.err("TRACE: "+msg,ex,6);
    }

    public void info(String msg){
        logger.out("INFO: "+msg,4);
    }

    public void debug(String msg){
        logger.err("DEBUG: "+msg,5);
    }
    public void debug(String msg,Throwable ex){
        logger.err("DEBUG: "+msg,ex,5);
    }


    public void warn(String msg){
        logger.err("WARN: "+msg,3);
    }
    public void warn(String msg,Throwable ex){
        logger.err("WARN: "+msg,ex,3);
    }


    public void error(String msg){
        logger.err("ERROR: "+msg,2);
    }
    public void error(String msg,Throwable ex){
        logger.err("ERROR: "+msg,ex,2);
    }

    public void fatal(String msg){
        logger.err("FATAL : "+msg,1);
    }
    public void fatal(String msg,Throwable ex){
        logger.err("FATAL: "+msg,ex,1);
    }

    public void setLoggingLevel(int logLevel){
        logger.setLogLevel(logLevel);
    }

    public int getLoggingLevel(){

        return logger.getLogLevel();
    }

    public void disable(){
        // Zero is below 1, the lowest level any method here passes.
        logger.setLogLevel(0);
    }

    public Logger getLogger(){

        return this.logger;
    }

}
