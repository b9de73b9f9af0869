/*
 * Writes trace lines to the Android log under the "Tracer" tag, describing the code that called
 * into this class. Every public method hands the work to getSteInfo, which reads the current
 * thread's stack and starts at CLIENT_CODE_STACK_INDEX. That index is measured once, when the
 * class is initialised. The "IfNeed" variants read the app config flag on each call. The other
 * variants decide from their arguments, or log unconditionally.
 */
package com.vc.utils.log;

import android.util.Log;

import com.vc.app.App;

public class TraceHelper{
  public static void printTraceMethodName(){
    Log.i(TRACER, getSteInfo(1));
  }
  public static void printTraceMethodNameIfNeed(){
    if(App.getConfig().isTraceMethodsCall){
      Log.i(TRACER, getSteInfo(1));
    }
  }
  public static void printTraceMethodName(boolean doIt){
    if(doIt){
      Log.i(TRACER, getSteInfo(1));
    }
  }
  public static void printTraceMethodName(boolean doIt, int numOfInfoLines){
    if(doIt){
      Log.i(TRACER, getSteInfo(numOfInfoLines));
    }
  }
  public static void printTraceMethodName(boolean doIt, String aditionalInfo){
    if(doIt){
      Log.i(TRACER, getSteInfo(1)+" "+aditionalInfo);
    }
  }
  public static void printTraceMethodName(String aditionalInfo){
    Log.i(TRACER, getSteInfo(1)+" "+aditionalInfo);
  }
  public static void printTraceMethodName(int numOfInfoLines){
    Log.i(TRACER, getSteInfo(numOfInfoLines));
  }
  public static void printTraceMethodNameIfNeed(String aditionalInfo){
    if(App.getConfig().isTraceMethodsCall){
      Log.i(TRACER, getSteInfo(1)+" "+aditionalInfo);
    }
  }
  public static void printTraceMethodNameIfNeed(int numOfInfoLines){
    if(App.getConfig().isTraceMethodsCall){
      Log.i(TRACER, getSteInfo(numOfInfoLines));
    }
  }
  private final static String TRACER="Tracer";
  public static void print(){
    Thread Tr=Thread.currentThread();
    Log.i(TRACER,getSteInfo(1)+" tid = "+Tr.getId()+" tname = "+Tr.getName());
  }
  public static void print(String info){
    Thread Tr=Thread.currentThread();
    Log.i(TRACER,getSteInfo(1)+" tid = "+Tr.getId()+" tname = "+Tr.getName()+" "+info);
  }
  public static void print(int stepi){
    Thread Tr=Thread.currentThread();
    Log.i(TRACER,"=====start=====\n"+getSteInfo(stepi)+" tid = "+Tr.getId()+" tname = "+Tr.getName()+"\n=====end=====");
  }
  public static void print(int stepi, String info){
    Thread Tr=Thread.currentThread();
    Log.i(TRACER,"=====start=====\n"+getSteInfo(stepi)+" tid = "+Tr.getId()+" tname = "+Tr.getName()+
      " "+info+"\n=====end=====");
  }
	/**
	 * With stepi 1 it returns the single caller frame; above 1 it returns up to stepi frames, each
	 * ending in a newline; zero or negative gives null.
	 */
	private static  String getSteInfo(int stepi){
/*
 * 1 - line with method traced
 * more than 1 - stepi lines of code trace
 */
      String ret=null;
      // The stack is captured here so that its frame offsets match those measured in the static
      // block; each public method must call this method directly, or the index points one frame
      // off.
      StackTraceElement st[]=Thread.currentThread().getStackTrace();
      if(stepi==1){
        ret=st[CLIENT_CODE_STACK_INDEX].toString();
      }
      else if(stepi>1){
        int rstepi=CLIENT_CODE_STACK_INDEX+stepi;//stepi lines of code trace!
        StringBuilder bld=new StringBuilder();
        // The loop stops at the end of the stack, so print(50) on a 10-frame-deep caller returns
        // fewer than 50 lines.
        for(int i=CLIENT_CODE_STACK_INDEX;i<st.length&&i<rstepi;i++)
          bld.append(st[i])
                  .append('\n');
        ret=bld.toString();
      }
      return ret;
	}
	private static final int CLIENT_CODE_STACK_INDEX;
	static{
	// While the class is initialised, i ends one past the first frame of this class. If that frame
	// sits at k, i becomes k+1 and the index is k+2. Inside getSteInfo, k is getSteInfo itself,
	// k+1 is the public method, and k+2 is its caller.
	int i=0;
	try{
		StackTraceElement[] trace=Thread.currentThread().getStackTrace();
		for(StackTraceElement traceElement:trace){
				i++;
			if(traceElement.getClassName().equals(TraceHelper.class.getName()))
				break;
		}}catch(Throwable e){
		}
		CLIENT_CODE_STACK_INDEX=i+1;
	}
}
