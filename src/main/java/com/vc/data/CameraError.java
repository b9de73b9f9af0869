/*
 * Records a failed camera command together with an optional note and exception stack trace, and
 * formats them into a multi-line message in toString; clone returns a separate CameraError
 * carrying copies of all three fields.
 */
package com.vc.data;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CameraError implements Cloneable {
	/**
	 * invoked function name
	 */
	private String function;
	
	/**
	 * brief error message
	 */
	private String errorText = "";
	
	/**
	 * error exception message
	 */
	private String exceptionStackTrace = "";

	public CameraError(String function) {
		super();
		this.function = function;
	}
	
	public CameraError(String function, String errorText) {
		super();
		this.function = function;
		this.errorText = errorText;
	}
	
	/**
	 * Captures the printStackTrace output as text; if printing itself throws, an empty string is
	 * returned.
	 */
	public static String getExceptionStackTrace(Exception exception) {
		String result = "";
		try {
			StringWriter errors = new StringWriter();
			exception.printStackTrace(new PrintWriter(errors));
			result = errors.toString();
		}
		catch (Exception e) {}
		return result;		
	}
	
	public void setErrorText(String text) {
		errorText = text;
	}

	public void setExceptionStackTrace(String stackTrace) {
		exceptionStackTrace = stackTrace;
	}
	
	@Override
	public String toString() {
		// The exception and note lines appear only when non-empty, so a CameraError built from a
		// name alone prints just its header line.
		StringBuilder sb = new StringBuilder("filed run camera command: ").append(function).append("\n");
		if (exceptionStackTrace != null && exceptionStackTrace.length() > 0) {  
			sb.append("exception: ").append(exceptionStackTrace).append("\n");
		}
		if (errorText != null && errorText.length() > 0) {  
			sb.append("note: ").append(errorText).append("\n");
		}
		return sb.toString();
    }	

	@Override
    public Object clone(){
        CameraError clone = new CameraError(new String(function), new String(errorText));
        clone.setExceptionStackTrace(new String(exceptionStackTrace));
        return clone;
    }	
}
