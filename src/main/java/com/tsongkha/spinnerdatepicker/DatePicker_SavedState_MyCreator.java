/*
 * Parcelable.Creator whose two methods forward to native methods of a managed type, which the
 * static block registers under its managed name. The no-argument constructor activates the managed
 * peer only for exact instances of this class. DatePicker_SavedState fills its CREATOR from a
 * native call declared to return this type. refList keeps Java objects reachable for the managed
 * side until monodroidClearReferences empties it.
 */
package com.tsongkha.spinnerdatepicker;

import mono.android.IGCUserPeer;

public class DatePicker_SavedState_MyCreator
	implements
		android.os.Parcelable.Creator,
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Unlike DatePicker_SavedState's list, these entries also name the invoker type that
		// supplies each handler.
		__md_methods = 
			"n_createFromParcel:(Landroid/os/Parcel;)Ljava/lang/Object;:GetCreateFromParcel_Landroid_os_Parcel_Handler:Android.OS.IParcelableCreatorInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_newArray:(I)[Ljava/lang/Object;:GetNewArray_IHandler:Android.OS.IParcelableCreatorInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Tsongkha.SpinnerDatePicker.DatePicker+SavedState+MyCreator, SpinnerDatePicker", DatePicker_SavedState_MyCreator.class, __md_methods);
	}


	public DatePicker_SavedState_MyCreator ()
	{
		super ();
		// An empty signature string matches the constructor having no arguments; subclasses skip
		// activation here.
		if (getClass () == DatePicker_SavedState_MyCreator.class)
			mono.android.TypeManager.Activate ("Tsongkha.SpinnerDatePicker.DatePicker+SavedState+MyCreator, SpinnerDatePicker", "", this, new java.lang.Object[] {  });
	}


	public java.lang.Object createFromParcel (android.os.Parcel parcel)
	{
		// The declared type is Object, so the caller casts the result; what gets built is decided
		// by native code.
		return n_createFromParcel (parcel);
	}

	private native java.lang.Object n_createFromParcel (android.os.Parcel parcel);


	public java.lang.Object[] newArray (int size)
	{
		// The array's length and element type come from native code, not from this method.
		return n_newArray (size);
	}

	private native java.lang.Object[] n_newArray (int size);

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
