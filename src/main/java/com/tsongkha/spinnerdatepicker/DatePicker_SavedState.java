/*
 * Java-side saved state whose work is handed to a managed type registered with the mono.android
 * runtime. The static block registers the class with its native method list and then fills CREATOR
 * through InitializeCreator, which native code answers. Both constructors first run the
 * View.BaseSavedState constructor, then activate the managed peer, but only when the object is
 * exactly this class. writeToParcel passes straight to native code, and refList holds Java objects
 * for the managed side until they are cleared.
 */
package com.tsongkha.spinnerdatepicker;

import android.view.View;

import mono.android.IGCUserPeer;

public class DatePicker_SavedState
	extends View.BaseSavedState
	implements
		IGCUserPeer
{
/**
 * Set only by the static block, so it is non-null once registration and InitializeCreator have
 * both run; Android reads a Parcelable's static CREATOR field when it rebuilds the object from a
 * Parcel.
 */
public static DatePicker_SavedState_MyCreator CREATOR;

	public static final String __md_methods;
	static {
		// Each newline-separated entry gives a native method name, its JNI signature and the
		// managed handler for it.
		__md_methods = 
			"n_InitializeCreator:()Lcom/tsongkha/spinnerdatepicker/DatePicker_SavedState_MyCreator;:__export__\n" +
			"n_writeToParcel:(Landroid/os/Parcel;I)V:GetWriteToParcel_Landroid_os_Parcel_IHandler\n" +
			"";
		mono.android.Runtime.register ("Tsongkha.SpinnerDatePicker.DatePicker+SavedState, SpinnerDatePicker", DatePicker_SavedState.class, __md_methods);
		// Registration comes first because n_InitializeCreator is one of the native methods named
		// in the list passed to register.
		com.tsongkha.spinnerdatepicker.DatePicker_SavedState.CREATOR = com.tsongkha.spinnerdatepicker.DatePicker_SavedState.InitializeCreator ();
	}


	public DatePicker_SavedState (android.os.Parcel parcel)
	{
		super (parcel);
		// A subclass instance skips this activation, so only exact instances are activated with
		// the Parcel constructor signature.
		if (getClass () == DatePicker_SavedState.class)
			mono.android.TypeManager.Activate ("Tsongkha.SpinnerDatePicker.DatePicker+SavedState, SpinnerDatePicker", "Android.OS.Parcel, Mono.Android", this, new java.lang.Object[] { parcel });
	}


	public DatePicker_SavedState (android.os.Parcelable superState)
	{
		super (superState);
		if (getClass () == DatePicker_SavedState.class)
			mono.android.TypeManager.Activate ("Tsongkha.SpinnerDatePicker.DatePicker+SavedState, SpinnerDatePicker", "Android.OS.IParcelable, Mono.Android", this, new java.lang.Object[] { superState });
	}

	public static DatePicker_SavedState_MyCreator InitializeCreator ()
	{
		return n_InitializeCreator ();
	}

	private static native DatePicker_SavedState_MyCreator n_InitializeCreator ();


	public void writeToParcel (android.os.Parcel parcel, int flags)
	{
		n_writeToParcel (parcel, flags);
	}

	private native void n_writeToParcel (android.os.Parcel parcel, int flags);

	/**
	 * Created lazily on the first added reference; clearing empties it but keeps the list object.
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
