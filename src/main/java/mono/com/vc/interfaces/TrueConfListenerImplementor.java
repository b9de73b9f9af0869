/*
 * Implements the com.vc listener interface by passing every one of its eleven callbacks to a
 * managed .NET object. Each public callback calls its private native twin with the same arguments,
 * so login, logout, invitation, accept and reject replies, conference start and end, server state
 * and user presence events all reach the managed side unchanged. The static block binds the eleven
 * natives at class load, the constructor creates the paired managed object, and refList holds Java
 * objects that must stay reachable.
 */
package mono.com.vc.interfaces;

public class TrueConfListenerImplementor
	extends java.lang.Object
	implements
		com.vc.interfaces.TrueConfListener,
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// Each line names one native method, its JNI signature, the managed handler getter and the
		// managed invoker type, separated by colons and ended by a newline; the eleven lines match
		// the eleven native declarations below one to one. For example, (ZLjava/lang/String;I)V
		// for n_onServerStatus means a boolean, a String and an int with a void return.
		__md_methods = 
			"n_onAccept:(Ljava/lang/String;Ljava/lang/String;)V:GetOnAccept_Ljava_lang_String_Ljava_lang_String_Handler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onConferenceEnd:()V:GetOnConferenceEndHandler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onConferenceStart:()V:GetOnConferenceStartHandler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onInvite:(Ljava/lang/String;Ljava/lang/String;)V:GetOnInvite_Ljava_lang_String_Ljava_lang_String_Handler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onLogin:(ZLjava/lang/String;)V:GetOnLogin_ZLjava_lang_String_Handler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onLogout:()V:GetOnLogoutHandler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onReject:(Ljava/lang/String;Ljava/lang/String;)V:GetOnReject_Ljava_lang_String_Ljava_lang_String_Handler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onRejectTimeout:(Ljava/lang/String;Ljava/lang/String;)V:GetOnRejectTimeout_Ljava_lang_String_Ljava_lang_String_Handler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onServerStateChanged:()V:GetOnServerStateChangedHandler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onServerStatus:(ZLjava/lang/String;I)V:GetOnServerStatus_ZLjava_lang_String_IHandler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"n_onUserStatusUpdate:(Ljava/lang/String;Lcom/vc/data/enums/tUserPresStatus;)V:GetOnUserStatusUpdate_Ljava_lang_String_Lcom_vc_data_enums_tUserPresStatus_Handler:Com.VC.Interfaces.ITrueConfListenerInvoker, TrueConfSDKBindingAndroid_1.3.3\n" +
			"";
		mono.android.Runtime.register ("Com.VC.Interfaces.ITrueConfListenerImplementor, TrueConfSDKBindingAndroid_1.3.3", TrueConfListenerImplementor.class, __md_methods);
	}


	public TrueConfListenerImplementor ()
	{
		super ();
		// Only create the managed peer for this exact type, not for subclasses
		if (getClass () == TrueConfListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.VC.Interfaces.ITrueConfListenerImplementor, TrueConfSDKBindingAndroid_1.3.3", "", this, new java.lang.Object[] {  });
	}


	public void onAccept (java.lang.String userId, java.lang.String userName)
	{
		n_onAccept (userId, userName);
	}

	private native void n_onAccept (java.lang.String userId, java.lang.String userName);


	/**
	 * Takes no arguments, so the managed side learns only that the event happened.
	 */
	public void onConferenceEnd ()
	{
		n_onConferenceEnd ();
	}

	private native void n_onConferenceEnd ();


	public void onConferenceStart ()
	{
		n_onConferenceStart ();
	}

	private native void n_onConferenceStart ();


	public void onInvite (java.lang.String userId, java.lang.String userName)
	{
		n_onInvite (userId, userName);
	}

	private native void n_onInvite (java.lang.String userId, java.lang.String userName);


	/**
	 * Both values are passed on as received; a null userId is forwarded without a check, whatever
	 * the value of success.
	 */
	public void onLogin (boolean success, java.lang.String userId)
	{
		n_onLogin (success, userId);
	}

	private native void n_onLogin (boolean success, java.lang.String userId);


	public void onLogout ()
	{
		n_onLogout ();
	}

	private native void n_onLogout ();


	public void onReject (java.lang.String userId, java.lang.String userName)
	{
		n_onReject (userId, userName);
	}

	private native void n_onReject (java.lang.String userId, java.lang.String userName);


	public void onRejectTimeout (java.lang.String userId, java.lang.String userName)
	{
		n_onRejectTimeout (userId, userName);
	}

	private native void n_onRejectTimeout (java.lang.String userId, java.lang.String userName);


	public void onServerStateChanged ()
	{
		n_onServerStateChanged ();
	}

	private native void n_onServerStateChanged ();


	/**
	 * The connection flag, server name and port are forwarded as they are; the port is not
	 * range-checked here, so any int, including zero or a negative number, reaches the managed
	 * side.
	 */
	public void onServerStatus (boolean connected, java.lang.String serverName, int serverPort)
	{
		n_onServerStatus (connected, serverName, serverPort);
	}

	private native void n_onServerStatus (boolean connected, java.lang.String serverName, int serverPort);


	/**
	 * The status enum constant is forwarded without a null check.
	 */
	public void onUserStatusUpdate (java.lang.String userId, com.vc.data.enums.tUserPresStatus status)
	{
		n_onUserStatusUpdate (userId, status);
	}

	private native void n_onUserStatusUpdate (java.lang.String userId, com.vc.data.enums.tUserPresStatus status);

	/**
	 * Starts as null and is created lazily by monodroidAddReference; monodroidClearReferences
	 * empties it but keeps the list object for reuse.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
